/*
 * Checks rules kept by ResponseUtils and two requests answered by the server these tests reach. A
 * user counts as VIP only with type "1" and an expiry date still ahead. isSuccess accepts only a
 * body whose code is "0". updateLogin with a token the server does not know clears both the login
 * and the name. The video request pages by category and fails through onError without a
 * categoryId. The order request answers code 401 for an unknown token and 1 for an unknown
 * product. ask turns each callback-style request into one string, so the answers can be compared
 * directly.
 */
package com.zaltevio.embroidery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetVideo;

import org.junit.Test;

import okhttp3.Call;

public class RulesTest extends AppTest {

    /**
     * The answer a request gets: its body, or the error's message behind "error:".
     */
    private static String ask(java.util.function.Consumer<StringCallback> request) {
        // A one-element array is used because the anonymous callback can only write to effectively
        // final locals; the slot stays null if neither callback has fired.
        String[] answer = new String[1];
        request.accept(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                answer[0] = "error:" + e.getMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }
        });
        // The answer is read only after idle(); if no callback has run by then, ask returns null.
        idle();
        return answer[0];
    }

    @Test
    public void aMemberIsOfTypeOneUntilTheEndDate() {
        ResponseUtils.setUserType("1");
        ResponseUtils.setExpiresDate("2099-12-31 23:59:59");
        assertTrue(ResponseUtils.isVipUser());
        // The stored expiry is read back in the given pattern, so "2099-12-31 23:59:59" comes out
        // as "2099-12-31".
        assertEquals("2099-12-31", ResponseUtils.getExpiresDate("yyyy-MM-dd"));
        // Each condition fails on its own: first type "1" with an end date in the past, then type
        // "0" with one in the future.
        ResponseUtils.setExpiresDate("2020-01-01 00:00:00");
        assertFalse(ResponseUtils.isVipUser());
        ResponseUtils.setUserType("0");
        ResponseUtils.setExpiresDate("2099-12-31 23:59:59");
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void onlyCodeZeroIsASuccessAndAnUnknownTokenLogsOut() {
        assertTrue(ResponseUtils.isSuccess("{\"code\":\"0\"}"));
        assertFalse(ResponseUtils.isSuccess("{\"code\":\"401\"}"));
        // A body that is not JSON also counts as no success, and no exception reaches the test.
        assertFalse(ResponseUtils.isSuccess("<html>"));

        ResponseUtils.setUserToken("unknown");
        ResponseUtils.setUserName("旧名字");
        ResponseUtils.updateLogin();
        idle();
        assertFalse(ResponseUtils.isLogin());
        assertEquals("", ResponseUtils.getUserName());
    }

    @Test
    public void theServerPagesByCategoryAndRefusesBadRequests() {
        ReqVideoBean page = new ReqVideoBean();
        page.setCategoryId("3137");
        page.setPageIndex("2");
        page.setPageSize("4");
        // Page 2 with page size 4 over a total of 6 holds only rows 5 and 6, hence two rows.
        RespVideoBean second = new Gson().fromJson(ask(cb -> RequestGetVideo.getData(page, cb)), RespVideoBean.class);
        assertEquals("6", second.getTotal());
        assertEquals(2, second.getRows().size());
        assertEquals("锁链绣装饰衣领", second.getRows().get(0).getTitle());

        // A request without a category ends in onError, whose message ask prefixes with "error:".
        assertEquals("error:missing categoryId", ask(cb -> RequestGetVideo.getData(new ReqVideoBean(), cb)));

        ReqOrderBean order = new ReqOrderBean();
        order.setToken("unknown");
        order.setProductId("p_year");
        assertEquals("401", new Gson().fromJson(ask(cb -> RequestGetOrderInfo.getData(order, cb)), RespCommon.class).getCode());
        // With a valid token the refusal moves from 401 to code 1, now for the unknown product
        // p_none.
        order.setToken(login("绣友小白"));
        order.setProductId("p_none");
        assertEquals("1", new Gson().fromJson(ask(cb -> RequestGetOrderInfo.getData(order, cb)), RespCommon.class).getCode());
    }
}
