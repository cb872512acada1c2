/*
 * Seven strings with plain getters and setters and no checks. PayManager.wxPay copies each one
 * into the PayReq field of the same meaning: noncestr goes to nonceStr and timestamp to timeStamp,
 * nulls included.
 */
package com.dalberix.dxw.pay;

/**
 * The server-signed fields of a WeChat Pay order, handed unchanged to the WeChat SDK by
 * PayManager.wxPay.
 */
public class WxPayBean {
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Named packageValue, like the PayReq field it fills, because package is a Java keyword.
     */
    private String packageValue;
    /**
     * Lower-case s here but nonceStr in PayReq; getNoncestr is the bridge.
     */
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
