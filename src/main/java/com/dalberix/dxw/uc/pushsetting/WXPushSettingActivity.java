/*
 * Reuses the push settings screen with its own title and page-view path, hides the
 * notification-state block and returns true from needPV.
 */
package com.dalberix.dxw.uc.pushsetting;

public class WXPushSettingActivity extends PushSettingActivity {

    @Override
    public String getPVUrl() {
        return "/wd/wxts";
    }

    @Override
    protected String getPageTitle() {
        return "微信推送设置";
    }

    @Override
    protected boolean isShowPushState() {
        return false;
    }

    @Override
    public boolean needPV() {
        return true;
    }
}
