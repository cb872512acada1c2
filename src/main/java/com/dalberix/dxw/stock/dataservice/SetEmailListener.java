/*
 * Handles the change-email link in the tips dialog: it opens the email edit screen through the
 * activity, then dismisses the tips dialog if it is still showing.
 */
package com.dalberix.dxw.stock.dataservice;

import android.view.View;

class SetEmailListener implements View.OnClickListener {
    final BuyClickHandler buyClickHandler;

    SetEmailListener(BuyClickHandler handler) {
        this.buyClickHandler = handler;
    }

    @Override
    public void onClick(View v) {
        //修改邮箱
        buyClickHandler.activity.openEmailModify();
        if (buyClickHandler.activity.tipsDialog != null && buyClickHandler.activity.tipsDialog.isShowing()) {
            buyClickHandler.activity.tipsDialog.dismiss();
        }
    }
}
