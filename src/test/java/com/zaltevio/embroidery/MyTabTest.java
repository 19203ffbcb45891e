/*
 * Drives MainActivity under Robolectric with its third tab open: before each test a stored flag
 * ysxy is set to "1", the activity is built and set up, pending work is run, and the third child
 * of the tab row is clicked. The tests then follow the user-name row and the rows beside it.
 * Logged out, the row asks for LoginBaseActivity with request code 2457; a result carrying a token
 * under resultKey, followed by a pause and resume, leads to the stored token and the user's name.
 * The membership row opens MembershipCenterActivity, whose login shows on the tab once main
 * resumes, and the settings row opens SetUpActivity.
 */
package com.zaltevio.embroidery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zaltevio.embroidery.ui.activity.MainActivity;
import com.zaltevio.embroidery.ui.activity.MembershipCenterActivity;
import com.zaltevio.embroidery.ui.activity.SetUpActivity;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class MyTabTest extends AppTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openMyTab() {
        // The flag is stored before buildActivity, so it is already in place when the activity's
        // setup runs.
        SPUtils.getInstance().put("ysxy", "1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        // Child index 2 is the third tab of the row; if the tab order changes, this index has to
        // change with it.
        click(((android.view.ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(2));
    }

    private String userName() {
        return ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString();
    }

    @Test
    public void loggedOutItOffersLoginAndShowsTheUserAfterIt() {
        assertEquals("登录/注册", userName());
        click(main.findViewById(R.id.tv_user_name));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(2457, asked.requestCode);

        String token = login("绣友小红");
        // The login state is cleared again before the result is delivered, so the asserts below
        // check what the screen makes of the token in the result rather than state left over from
        // login.
        ResponseUtils.loginOut();
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("resultKey", token));
        // The pause and resume stand for main coming back to the front after the login screen, and
        // they happen before the name is read.
        controller.pause().resume();
        idle();
        assertEquals(token, SPUtils.getInstance().getString("login_token"));
        assertEquals("绣友小红", userName());
        assertEquals("会员享更多特权", ((TextView) main.findViewById(R.id.tv_vip_desc)).getText().toString());
    }

    @Test
    public void itOpensTheMembershipCentreWhoseLoginShowsOnReturnAndTheSettings() {
        click(main.findViewById(R.id.linVip));
        Intent opened = nextStarted(main);
        assertEquals(MembershipCenterActivity.class.getName(), opened.getComponent().getClassName());
        // main stays paused while the centre is in front and is resumed only after the centre has
        // handled its login result, so the name asserted below is what main shows on coming back.
        controller.pause();
        MembershipCenterActivity centre = start(MembershipCenterActivity.class, opened);
        click(centre.findViewById(R.id.tv_user_name));
        Intent asked = shadowOf(centre).getNextStartedActivityForResult().intent;
        String token = login("刺绣新人乙");
        ResponseUtils.loginOut();
        shadowOf(centre).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("resultKey", token));
        idle();
        controller.resume();
        assertEquals("刺绣新人乙", userName());

        click(main.findViewById(R.id.linSetUp));
        assertEquals(SetUpActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
