/*
 * Password-retrieval screen built on CommonPwdModifyActivity; it supplies type 1 and its own page
 * path.
 */
package com.dalberix.dxw.uc.view;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends CommonPwdModifyActivity {

    @Override
    protected int getType() {
        return 1;//找回密码
    }

    @Override
    public String getPVUrl() {
        return "/wd/zhaohui_mima";
    }
}
