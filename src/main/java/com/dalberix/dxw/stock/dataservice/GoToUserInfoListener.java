/*
 * Handles the button in the no-email dialog: it opens the user info screen, then dismisses the
 * activity's current tips dialog.
 */
package com.dalberix.dxw.stock.dataservice;

import android.view.View;

import com.dalberix.dxw.uc.view.UserBaseInfoActivity;

class GoToUserInfoListener implements View.OnClickListener {
    final BuyClickHandler buyClickHandler;

    GoToUserInfoListener(BuyClickHandler handler) {
        buyClickHandler = handler;
    }

    @Override
    public void onClick(View v) {
        //去设置邮箱
        buyClickHandler.activity.activitySwitch(UserBaseInfoActivity.class);
        buyClickHandler.activity.tipsDialog.dismiss();
    }
}
