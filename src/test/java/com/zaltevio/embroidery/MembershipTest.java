/*
 * Tests of the membership centre: the user header, the product list with its first product chosen,
 * the payment channels, the paid-orders flipper, and the agreement links. Paying is checked in
 * order: a channel must be chosen, then the agreement box ticked, then a user logged in; without a
 * login the user is sent to the login screen. Once the test logs in, orders on either channel end
 * unpaid. assertPage follows one link and checks the opened page's title and loaded address.
 */
package com.zaltevio.embroidery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.embroidery.ui.activity.AgreementActivity;
import com.zaltevio.embroidery.ui.activity.MembershipCenterActivity;
import com.zaltevio.embroidery.ui.activity.RenewalActivity;
import com.zaltevio.embroidery.ui.activity.ServiceProtocolActivity;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MembershipTest extends AppTest {

    private static MembershipCenterActivity open() {
        return start(MembershipCenterActivity.class, null);
    }

    private static String text(MembershipCenterActivity centre, int id) {
        return ((TextView) centre.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserTheProductsWithTheFirstChosenAndThePaidOrders() {
        MembershipCenterActivity centre = open();
        // While logged out, the header offers login or sign-up.
        assertEquals("登录/注册", text(centre, R.id.tv_user_name));
        assertEquals(3, ((RecyclerView) centre.findViewById(R.id.rechage_rec_view)).getAdapter().getItemCount());
        // The first of the 3 products, the annual plan at 98, is chosen at start, and both WeChat
        // and Alipay are offered.
        assertEquals("年度会员", text(centre, R.id.textIdentification));
        assertEquals("98", text(centre, R.id.textPrice));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.linBoxWixi).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.linBoxZfb).getVisibility());
        ViewFlipper flipper = centre.findViewById(R.id.flipper);
        assertEquals(View.VISIBLE, flipper.getVisibility());
        assertEquals(3, flipper.getChildCount());
        // The flipper cycles 3 recent orders, each naming a masked user and the plan they bought.
        assertEquals("绣友1***8 开通了 年度会员", ((TextView) flipper.getChildAt(0)).getText().toString());
    }

    @Test
    public void aRenewalProductLeavesOnlyAlipayAndShowsItsTerms() {
        MembershipCenterActivity centre = open();
        RecyclerView products = centre.findViewById(R.id.rechage_rec_view);
        // Product 1 is a renewal plan: choosing it hides WeChat, keeps Alipay, and shows the
        // renewal terms.
        click(products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemContainer));
        assertEquals("连续包月", text(centre, R.id.textIdentification));
        assertEquals(View.GONE, centre.findViewById(R.id.linBoxWixi).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.linBoxZfb).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.textRenewal).getVisibility());
        assertTrue(text(centre, R.id.txtRenewalContent).startsWith("体验结束后18元/月"));
    }

    @Test
    public void payingAsksForTheAgreementAChannelAndALogin() {
        MembershipCenterActivity centre = open();
        // With no channel chosen, the buy button only asks for one. Choosing Alipay without the
        // agreement ticked asks for the box and starts nothing.
        click(centre.findViewById(R.id.linActivateNow));
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        click(centre.findViewById(R.id.linBoxZfb));
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(centre));

        // Once the box is ticked, Alipay goes on to the login screen because no user is logged in.
        // Its "resultKey" extra carries its own name as the value.
        click(centre.findViewById(R.id.linRenewBox));
        click(centre.findViewById(R.id.linBoxZfb));
        Intent login = nextStarted(centre);
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("resultKey", login.getStringExtra("resultKey"));
    }

    @Test
    public void anOrderWithEitherChannelEndsUnpaid() {
        login("绣友小蓝");
        MembershipCenterActivity centre = open();
        assertEquals("绣友小蓝", text(centre, R.id.tv_user_name));
        click(centre.findViewById(R.id.linRenewBox));
        click(centre.findViewById(R.id.linBoxZfb));
        // Both channels report a failed payment, so no membership is granted.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        click(centre.findViewById(R.id.linBoxWixi));
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());

        // Refreshing the login keeps the user logged in but not a VIP, and the header keeps the
        // non-member text.
        ResponseUtils.updateLogin();
        idle();
        assertTrue(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
        assertEquals("会员享更多特权", text(centre, R.id.tv_vip_desc));
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        MembershipCenterActivity centre = open();
        assertPage(centre, R.id.textPrivacy, AgreementActivity.class, "隐私政策", "privacy.html");
        assertPage(centre, R.id.textProtocol, AgreementActivity.class, "用户协议", "protocol.html");
        assertPage(centre, R.id.textVipProtocol, ServiceProtocolActivity.class, "会员服务协议", "vip.html");
        assertPage(centre, R.id.textRenewal, RenewalActivity.class, "自动续费协议", "renewal.html");
    }

    /**
     * The link opens the page, which shows the title over the address that the server's config
     * holds for it.
     */
    static void assertPage(Activity from, int link, Class<? extends Activity> page, String title, String address) {
        click(from.findViewById(link));
        Intent intent = nextStarted(from);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The page is started from the recorded intent, so it receives the same extras the link
        // sent.
        View shown = start(page, intent).getWindow().getDecorView();
        assertNotNull(findText(shown, title));
        WebView web = (WebView) find(shown, v -> v instanceof WebView);
        assertEquals("https://www.example.com/embroidery/" + address, shadowOf(web).getLastLoadedUrl());
    }
}
