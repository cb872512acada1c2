/*
 * Holds the code, message and alert that each reply carries; isSuccess compares code with
 * CODE_SUCCESS, so a reply without a code keeps 0 and counts as failed.
 */
package com.dalberix.library.bean;

/**
 * 接口返回的基本结构: {"code":10000,"msg":"...","alert":{...}}. Code 10000 means success.
 */
public class ResBaseBean extends NoProguard {
    public static final int CODE_SUCCESS = 10000;

    private int code;
    private String msg;
    private AlertBean alert;

    public int getCode() {
        return code;
    }

    /**
     * ResBean.setException calls this with -1, so a reply that fails while parsing is no longer a
     * success.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AlertBean getAlert() {
        return alert;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
