/*
 * Holds the access token, expiry, openid and return code from a QQ login, read and written through
 * plain getters and setters.
 */
package com.dalberix.dxw.uc.bean;

import com.dalberix.library.bean.NoProguard;

public class QQLoginBean extends NoProguard {

    private String access_token;
    private String expires_in;
    private String openid;
    /**
     * A primitive int, so an unset ret reads as 0, while the string fields stay null until they
     * are set.
     */
    private int ret;

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }

    public int getRet() {
        return ret;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        // Prints all four fields, with ret first; null string fields appear as null.
        return "QQLoginBean{" +
                "ret=" + ret +
                ", expires_in='" + expires_in + '\'' +
                ", openid='" + openid + '\'' +
                ", access_token='" + access_token + '\'' +
                '}';
    }
}
