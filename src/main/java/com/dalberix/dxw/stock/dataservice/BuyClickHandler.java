/*
 * Reacts to a buy tap on a data-service item by opening the activity's tips dialog in one of two
 * forms, chosen by the loaded data's email status. With no email set, the dialog only offers a
 * button that leads to the user info page. Otherwise it shows the item's alert text, price and
 * history dates, with a link to change the email, and its OK button hands off to
 * ConfirmDateListener for payment. The dialog is stored in the activity's shared tipsDialog field,
 * so the listeners and onDestroy can reach it.
 */
package com.dalberix.dxw.stock.dataservice;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.pay.DataExportTipsDialog;
import com.dalberix.dxw.stock.dataservice.adapter.DataPayItemAdapter;
import com.dalberix.dxw.stock.dataservice.bean.DataAlertInfo;
import com.dalberix.dxw.stock.dataservice.bean.DataExportData;
import com.dalberix.dxw.stock.dataservice.bean.DataServiceInfo;
import com.dalberix.library.utils.SpanUtils;

/**
 * type is the text of the tab that was marked current when the page was drawn, or empty if no tab
 * was.
 */
class BuyClickHandler implements DataPayItemAdapter.BuyListener {
    final DataExportServiceActivity activity;
    final DataExportData data;
    final String type;

    BuyClickHandler(DataExportServiceActivity activity, DataExportData data, String type) {
        this.activity = activity;
        this.data = data;
        this.type = type;
    }

    @Override
    public void onBuy(final DataServiceInfo item) {
        DataAlertInfo alert = item.alert;
        View.OnClickListener infoListener = new GoToUserInfoListener(this);
        // Only status 0 counts as having no email; any other value takes the second branch.
        if (data.email_status == 0) {
            //没有设置邮箱
            SpannableStringBuilder span = new SpannableStringBuilder("您尚未设置接收邮箱! 不能订阅该服务");
            activity.tipsDialog = new DataExportTipsDialog(activity.getContext(), null, span,
                    null, "", "", "",
                    "去设置", infoListener);
            activity.tipsDialog.show();
        } else {
            //设置了邮箱了
            View.OnClickListener emailListener = new SetEmailListener(this);
            int color = activity.getResources().getColor(R.color.font_blue);
            activity.tipsDialog = new DataExportTipsDialog(activity.getContext(), alert.history_date_list,
                    SpanUtils.rightLineColor(alert.text, "修改邮箱", color), emailListener,
                    alert.price_desc, alert.price, alert.unit, "确定", null);
            //选择日期之后.去支付
            ConfirmDateListener listener = new ConfirmDateListener(this, alert, item);
            // The OK click is attached after construction, which is why the constructor's own
            // trailing listener argument is null here.
            activity.tipsDialog.setOkClick(listener);
            activity.tipsDialog.show();
        }
    }

}
