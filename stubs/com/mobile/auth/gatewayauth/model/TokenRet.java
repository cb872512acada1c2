// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth), shipped only as a local AAR: a result as parsed from the listener's JSON.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
