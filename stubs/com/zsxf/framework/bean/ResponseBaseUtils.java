package com.zsxf.framework.bean;

/**
 * Replacement for the framework's answer unwrapping (com.zsxf.framework, not served): the server
 * replacement answers plain JSON, so the body is handed on as it is.
 */
public class ResponseBaseUtils {

    public static String getRealResponse(String response) {
        return response;
    }
}
