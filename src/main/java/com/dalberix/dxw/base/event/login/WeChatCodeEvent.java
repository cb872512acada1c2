/*
 * Carries a status int, a code string and a tag, all set by the constructor and read only through
 * getters.
 */
package com.dalberix.dxw.base.event.login;

public class WeChatCodeEvent {
    //微信返回状态
    public static final int WX_STATUS_SUCCESS = 0; //成功
    public static final int WX_STATUS_FAILED = -1; //失败
    public static final int WX_STATUS_CANCEL = 1;

    private String code;
    private int status;
    private String tag;//区分操作

    /**
     * The argument order is status, code, tag; status is stored as given, without any check
     * against the constants above.
     */
    public WeChatCodeEvent(int status, String code, String tag) {
        this.code = code;
        this.status = status;
        this.tag = tag;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }
}
