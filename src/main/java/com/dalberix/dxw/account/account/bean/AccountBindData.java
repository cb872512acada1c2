/*
 * Holds an account's bind state for the password, mobile, qq, wx and device entries, plus the
 * allowDestory flag, which isCanUnRegister treats as true only at 1.
 */
package com.dalberix.dxw.account.account.bean;

import com.dalberix.dxw.account.utils.PhoneDecodeUtils;
import com.dalberix.library.bean.NoProguard;

/**
 * 账号绑定参数bean
 */
public class AccountBindData extends NoProguard {
    public PwdState     password; //是否有密码
    public AccountBindItem mobile; //手机号
    public AccountBindItem qq; //QQ
    public AccountBindItem wx; //微信号
    public AccountBindItem device; //设备号
    public int allowDestory; //是否可以注销
    public String destoryStr;

    public boolean isCanUnRegister() {
        return allowDestory == 1;
    }

    /**
     * Decodes mobile.text only when that entry exists and is bound; the text is replaced in place,
     * so each call decodes the current value again.
     */
    public void process() {
        if (mobile != null && mobile.isBind()) {
            mobile.text = PhoneDecodeUtils.decode(mobile.text);
        }
    }
}
