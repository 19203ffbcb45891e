package com.zaltevio.embroidery.util;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * The signed-in user as stored on the device, and how server answers are read.
 */
public class ResponseUtils {
    private static final String TAG = "ResponseUtils";
    /**
     * How the server gives a member's end date.
     */
    private static final String EXPIRES_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A body is a success when its code is "0".
     */
    public static boolean isSuccess(String response) {
        try {
            RespCommon common = new Gson().fromJson(response, RespCommon.class);
            return common != null && "0".equals(common.getCode());
        } catch (JsonParseException e) {
            return false;
        }
    }

    public static boolean isLogin() {
        return !StringUtils.isEmpty(getUserToken());
    }

    /**
     * A member is of user type "1" with an end date that has not passed yet.
     */
    public static boolean isVipUser() {
        if (!"1".equals(SPUtils.getInstance().getString("user_type"))) {
            return false;
        }
        Date end = DateUtils.parseDate(SPUtils.getInstance().getString("expires_date"), EXPIRES_PATTERN);
        return end != null && end.after(new Date());
    }

    public static void updateLogin() {
        updateLogin(null);
    }

    /**
     * Refreshes the stored user from the server when logged in; a token the server no longer
     * knows logs the user out. done runs once the stored user is current.
     */
    public static void updateLogin(Runnable done) {
        if (!isLogin()) {
            if (done != null) {
                done.run();
            }
            return;
        }
        ReqUser user = new ReqUser();
        user.setAppId("cross_stitch");
        user.setToken(getUserToken());
        RequestGetUserInfo.getUserInfo(user, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "updateLogin: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String realResponse = ResponseBaseUtils.getRealResponse(response);
                if (isSuccess(realResponse)) {
                    RespUserInfoBean.UserInfo userInfo = new Gson().fromJson(realResponse, RespUserInfoBean.class).getData();
                    setUserName(userInfo.getUserName());
                    setUserAvatar(userInfo.getAvatar());
                    setUserType(userInfo.getUserType());
                    setExpiresDate(userInfo.getEndDate());
                } else {
                    loginOut();
                }
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put("login_token", token);
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString("login_token");
    }

    /**
     * "1" tells the "my" page to show the user afresh.
     */
    public static void setUserDataUpdate(String flag) {
        SPUtils.getInstance().put("user_data_update", flag);
    }

    public static String getUserDataUpdate() {
        return SPUtils.getInstance().getString("user_data_update");
    }

    public static void loginOut() {
        SPUtils sp = SPUtils.getInstance();
        sp.remove("login_token");
        sp.remove("user_name");
        sp.remove("user_avatar");
        sp.remove("user_type");
        sp.remove("expires_date");
    }

    public static void setUserName(String name) {
        SPUtils.getInstance().put("user_name", name);
    }

    public static String getUserName() {
        return SPUtils.getInstance().getString("user_name");
    }

    public static void setUserAvatar(String avatar) {
        SPUtils.getInstance().put("user_avatar", avatar);
    }

    public static String getUserAvatar() {
        return SPUtils.getInstance().getString("user_avatar");
    }

    public static void setUserType(String type) {
        SPUtils.getInstance().put("user_type", type);
    }

    public static void setExpiresDate(String date) {
        SPUtils.getInstance().put("expires_date", date);
    }

    /**
     * The member's end date in the given pattern, or "" when there is none.
     */
    public static String getExpiresDate(String pattern) {
        Date end = DateUtils.parseDate(SPUtils.getInstance().getString("expires_date"), EXPIRES_PATTERN);
        return end == null ? "" : new SimpleDateFormat(pattern).format(end);
    }
}
