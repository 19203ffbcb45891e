package com.zsxf.framework.bean;

/**
 * Replacement for the framework's answer head (com.zsxf.framework, not served): "code" is "0" on
 * success, "msg" says why not.
 */
public class RespCommon {
    private String code;
    private String msg;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
}
