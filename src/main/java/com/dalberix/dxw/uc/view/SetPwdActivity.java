/*
 * Reuses the shared password screen, selecting variant 2 through getType.
 */
package com.dalberix.dxw.uc.view;

public class SetPwdActivity extends CommonPwdModifyActivity {
    @Override
    protected int getType() {
        return 2;
    }

    @Override
    public String getPVUrl() {
        return "/wd/set_mima";
    }
}
