package com.zsxf.framework.bean.req;

/**
 * Replacement for the framework's user request (com.zsxf.framework, not served): the user a token
 * names.
 */
public class ReqUser {
    private String appId;
    private String token;

    public void setAppId(String appId) { this.appId = appId; }
    public void setToken(String token) { this.token = token; }
}
