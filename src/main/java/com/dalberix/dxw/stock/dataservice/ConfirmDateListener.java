/*
 * Handles OK in the tips dialog: it closes the dialog, then starts payment through the activity
 * with a date that depends on the alert's history list. With no history dates, whether the list is
 * null or empty, the alert's newest day is used. Otherwise the date selected in the dialog is
 * passed, read from the same dialog object after it has been dismissed.
 */
package com.dalberix.dxw.stock.dataservice;

import android.view.View;

import com.dalberix.dxw.stock.dataservice.bean.DataAlertInfo;
import com.dalberix.dxw.stock.dataservice.bean.DataServiceInfo;

class ConfirmDateListener implements View.OnClickListener {
    final BuyClickHandler buyClickHandler;
    final DataAlertInfo alert;
    final DataServiceInfo item;

    ConfirmDateListener(BuyClickHandler handler, DataAlertInfo alert, DataServiceInfo item) {
        this.buyClickHandler = handler;
        this.alert = alert;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        DataExportServiceActivity activity = buyClickHandler.activity;
        activity.tipsDialog.dismiss();
        if (alert.history_date_list == null) {
            activity.showPayDialog3(item.alert, item.alert.newest_day, buyClickHandler.type);
        } else if(alert.history_date_list.size() == 0) {
            activity.showPayDialog3(item.alert, item.alert.newest_day, buyClickHandler.type);
        } else {
            activity.showPayDialog3(item.alert, activity.tipsDialog.getSelectDate(), buyClickHandler.type);
        }
    }
}
