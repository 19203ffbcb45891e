/*
 * Opens a fresh SetUpActivity for each check, with no intent, reads its rows' texts, and confirms
 * each dialog by clicking the positive button of the latest alert. The checks cover the version
 * and cache size, clearing the cache after confirmation, the stored value of the recommend switch,
 * the filing number and the page each row opens, signing out, and deleting the account, both when
 * the server accepts the deletion and when it refuses.
 */
package com.zaltevio.embroidery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zaltevio.embroidery.ui.activity.AgreementActivity;
import com.zaltevio.embroidery.ui.activity.SetUpActivity;
import com.zaltevio.embroidery.util.DeviceUtils;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zsxf.framework.ui.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

public class SettingsTest extends AppTest {

    private static SetUpActivity open() {
        return start(SetUpActivity.class, null);
    }

    private static String text(SetUpActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Presses the positive button of the most recently shown alert, so it must follow the
        // click that opens the dialog.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void showsTheVersionAndClearsTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1536 bytes is 1.5 KiB, which the screen shows as "1.50KB".
            out.write(new byte[1536]);
        }
        SetUpActivity settings = open();
        assertEquals("1.0.4", text(settings, R.id.tvBanben));
        assertEquals("1.50KB", text(settings, R.id.tvCleanup));
        click(settings.findViewById(R.id.mCache_cleanup));
        confirm();
        // Advancing the main looper by two seconds lets work posted with a delay up to that time
        // run before the size and the file are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0 MB", text(settings, R.id.tvCleanup));
        assertFalse(cached.exists());

        click(settings.findViewById(R.id.mVersion));
        assertEquals("已经是最新版本了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRecommendSwitchIsStored() {
        Switch switcher = open().findViewById(R.id.switcher);
        assertTrue(switcher.isChecked());
        // The switch starts checked; the first click stores "1" and the second stores "0".
        click(switcher);
        assertEquals("1", SPUtils.getInstance().getString("app.recommend.switch"));
        click(switcher);
        assertEquals("0", SPUtils.getInstance().getString("app.recommend.switch"));
    }

    @Test
    public void theRowsOpenTheFilingSiteAndTheirPages() {
        // The settings screen is opened only after initOssConfig has run and the looper has idled,
        // and the filing number is then expected on it.
        DeviceUtils.initOssConfig();
        idle();
        SetUpActivity settings = open();
        assertEquals("ICP备案号：示例号-1A", text(settings, R.id.txtFilingNumber));
        click(settings.findViewById(R.id.linFilingNumber));
        Intent browser = nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://beian.miit.gov.cn/", browser.getDataString());

        // The rows split between two screens: the SDK and personal-information lists open
        // BaseWebViewActivity, while the privacy policy and the user agreement open
        // AgreementActivity.
        MembershipTest.assertPage(settings, R.id.ll_list_sdk, BaseWebViewActivity.class, "SDK清单", "sdk.html");
        MembershipTest.assertPage(settings, R.id.ll_list_privacy, BaseWebViewActivity.class, "个人信息清单", "personal.html");
        MembershipTest.assertPage(settings, R.id.mPrivacy_Policy, AgreementActivity.class, "隐私政策", "privacy.html");
        MembershipTest.assertPage(settings, R.id.mProblem_User_greement, AgreementActivity.class, "用户协议", "protocol.html");
    }

    @Test
    public void signingOutIsOfferedOnlyToAUserAndLogsOut() {
        SetUpActivity loggedOut = open();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.signOut).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.cancellation).getVisibility());

        login("绣友小绿");
        SetUpActivity settings = open();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.signOut).getVisibility());
        click(settings.findViewById(R.id.signOut));
        confirm();
        assertFalse(ResponseUtils.isLogin());
        assertEquals("1", ResponseUtils.getUserDataUpdate());
        assertTrue(settings.isFinishing());

        // The sign-out row is hidden when logged out, but a click on it is still handled and
        // answers with the not-logged-in toast instead of a dialog.
        click(open().findViewById(R.id.signOut));
        assertEquals("暂未登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheAccountRemovesItFromTheServer() {
        String token = login("绣友小紫");
        SetUpActivity settings = open();
        click(settings.findViewById(R.id.cancellation));
        confirm();
        assertFalse(ResponseUtils.isLogin());
        assertTrue(settings.isFinishing());

        // The old token is put back and checked again, so the login is also gone on the server,
        // not only in local storage.
        ResponseUtils.setUserToken(token);
        ResponseUtils.updateLogin();
        idle();
        assertFalse("the server no longer knows the token", ResponseUtils.isLogin());
    }

    @Test
    public void aDeletionThatTheServerRefusesIsReported() {
        login("绣友小橙");
        // Removing the users entry from the zsxf_server preferences is what makes the deletion
        // fail in this test.
        SPUtils.getInstance("zsxf_server").remove("users");
        click(open().findViewById(R.id.cancellation));
        confirm();
        assertEquals("注销失败", ShadowToast.getTextOfLatestToast());
    }
}
