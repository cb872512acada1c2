/*
 * Password-reset screen built on CommonPwdModifyActivity; it supplies type 3 and its own page
 * path.
 */
package com.dalberix.dxw.uc.view;

/**
 * 重置密码
 */
public class ModifyPwdActivity extends CommonPwdModifyActivity {

    @Override
    protected int getType() {
        return 3;//重置密码
    }

    @Override
    public String getPVUrl() {
        return "/wd/chongzhi_mima";
    }
}
