/*
 * Robolectric tests of the home page's three lists and the screen each row leads to. openHome
 * stores consent and starts a fresh main screen before every test. tapRow clicks a row's item
 * view, and textOf reads a text view inside a bound row. Tests then read the next started intent
 * to see which screen opens and with which extras. For paid videos this depends on whether the
 * user is a member and on the "app.pay.switch" setting.
 */
package com.zaltevio.embroidery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.zaltevio.embroidery.ui.activity.CourseDetailActivity;
import com.zaltevio.embroidery.ui.activity.DetailActivity;
import com.zaltevio.embroidery.ui.activity.MainActivity;
import com.zaltevio.embroidery.ui.activity.MembershipCenterActivity;
import com.zaltevio.embroidery.util.ResponseUtils;

import org.junit.Before;
import org.junit.Test;

public class HomeTest extends AppTest {
    private MainActivity main;

    @Before
    public void openHome() {
        // Storing consent first keeps the consent dialog from covering the page.
        SPUtils.getInstance().put("ysxy", "1");
        main = start(MainActivity.class, null);
    }

    /**
     * Only rows already bound on screen work: findViewHolderForAdapterPosition gives null for
     * others, and the itemView read would then throw.
     */
    private void tapRow(int listId, int position) {
        RecyclerView list = main.findViewById(listId);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String textOf(RecyclerView list, int position, int viewId) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void showsTheThreeListsFromTheServer() {
        RecyclerView cross = main.findViewById(R.id.wholeView);
        RecyclerView latest = main.findViewById(R.id.latestView);
        RecyclerView hottest = main.findViewById(R.id.hottestView);
        // The counts are 6 cross-stitch rows, 6 latest and 4 hottest, and the first row of each
        // shows its own title text.
        assertEquals(6, cross.getAdapter().getItemCount());
        assertEquals(6, latest.getAdapter().getItemCount());
        assertEquals(4, hottest.getAdapter().getItemCount());
        assertEquals("十字绣入门：认识绣布与绣线", textOf(cross, 0, R.id.txtWholeTitle));
        assertEquals("06:17", textOf(cross, 0, R.id.txtWholeType));
        assertEquals("苏绣平针绣一朵玉兰", textOf(latest, 0, R.id.txtLatest));
        assertEquals("零基础刺绣全套课", textOf(hottest, 0, R.id.txtSecondTitle));
    }

    @Test
    public void aCrossStitchRowOpensItsCourseOnThatItem() {
        // Row 1 opens course 3136 with mPosition "1", the row index as a string, and that row's
        // title.
        tapRow(R.id.wholeView, 1);
        Intent course = nextStarted(main);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3136", course.getStringExtra("sourceId"));
        assertEquals("1", course.getStringExtra("mPosition"));
        assertEquals("十字绣基础针法：全针与半针", course.getStringExtra("sourceTitle"));
    }

    @Test
    public void paidVideosOpenTheMembershipCentreForANonMemberWhilePayIsOn() {
        // For a non-member, each paid entry opens the membership centre: a latest row, a hottest
        // row and the imageVideoS view.
        tapRow(R.id.latestView, 0);
        assertEquals(MembershipCenterActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tapRow(R.id.hottestView, 1);
        assertEquals(MembershipCenterActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main.findViewById(R.id.imageVideoS));
        assertEquals(MembershipCenterActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // With "app.pay.switch" set to "1", the same latest row opens the video detail instead.
        SPUtils.getInstance().put("app.pay.switch", "1");
        tapRow(R.id.latestView, 0);
        assertEquals(DetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void paidVideosOpenTheDetailForAMember() {
        // User type "1" with an expiry far in the future makes the user a member. Paid rows then
        // open the detail with the video's id and title.
        ResponseUtils.setUserType("1");
        ResponseUtils.setExpiresDate("2099-01-01 00:00:00");
        tapRow(R.id.hottestView, 1);
        Intent detail = nextStarted(main);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("320113", detail.getStringExtra("sourceId"));
        assertEquals("刺绣配色入门", detail.getStringExtra("sourceTitle"));
        click(main.findViewById(R.id.imageVideoS));
        assertEquals("323664", nextStarted(main).getStringExtra("sourceId"));
    }
}
