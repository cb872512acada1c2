/*
 * Adapter for a list of recharge amounts where one item is highlighted at a time. Each bound row
 * shows the amount for the payType plus a unit label, or a blank amount with a fixed label when
 * there is none. A click resets the previously highlighted container and indicator, highlights the
 * clicked one, and reports the position and integer amount to the listener inherited from the base
 * adapter. clearSelectState removes the highlight without reporting anything.
 */
package com.dalberix.dxw.uc.accountrecharge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.BaseChooseMoneyAdapter;
import com.dalberix.dxw.uc.accountrecharge.bean.RechargePayListData;

import java.util.List;

public class RechargeAdapter extends BaseChooseMoneyAdapter<RechargePayListData.DataBean.MoneyListBean> {

    /**
     * Passed to getAmountString and compared with "2" to choose between the two unit strings.
     */
    private String payType;
    /**
     * Container and check indicator of the highlighted item; both are null when nothing is
     * selected.
     */
    private View selectedView;
    private View selectedIndicator;

    public RechargeAdapter(Context context, String payType, List<RechargePayListData.DataBean.MoneyListBean> data) {
        super(context, data);
        this.payType = payType;
        if(TextUtils.isEmpty(payType)) {

        }
    }

    /**
     * Restores the normal background and hides the indicator, then forgets both views so the next
     * click has nothing to reset.
     */
    public void clearSelectState() {
        if (selectedView != null) {
            selectedView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_type_shape_normal));
            selectedView  = null;
        }
        if (selectedIndicator != null) {
            selectedIndicator.setVisibility(View.GONE);
            selectedIndicator = null;
        }
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_recharge_amount_item;
    }

    @Override
    public View bindConvertView(final int position, View convertView, final RechargePayListData.DataBean.MoneyListBean bean) {
        RelativeLayout itemContainer = (RelativeLayout) BaseAdapter.ViewHolder.get(convertView, R.id.adapter_item_container);
        final ImageView numberSelected = (ImageView) BaseAdapter.ViewHolder.get(convertView, R.id.pay_number_selected);
        TextView tvNumber = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.pay_number);
        TextView tvYuan = (TextView) BaseAdapter.ViewHolder.get(convertView, R.id.pay_yuan);

        // An empty amount string makes this the free-entry item: a blank number and a fixed label
        // in place of a unit.
        if(TextUtils.isEmpty(bean.getAmountString(payType))) {
            tvNumber.setText("");
            tvYuan.setText("其他金额");
        }
        else {
            tvNumber.setText(bean.getAmountString(payType));
            if("2".equals(payType)) {
                tvYuan.setText(R.string.string_hubi_unit);
            }
            else {
                tvYuan.setText(R.string.string_longbi_unit);
            }
        }

        itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old selection is reset before the new one is stored, so at most one item is
                // shown as selected.
                if (selectedView != null) {
                    selectedView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_type_shape_normal));
                }
                if (selectedIndicator != null) {
                    selectedIndicator.setVisibility(View.GONE);
                }

                selectedView = v;
                selectedIndicator = numberSelected;
                v.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_type_shape_selected));
                numberSelected.setVisibility(View.VISIBLE);
                // The listener comes from the base adapter and may be null; when it is set, it
                // receives the row position and the integer amount from getAmountint.
                if(listener != null) {
                    listener.choseMoney(position, bean.getAmountint());
                }
            }
        });
        return convertView;
    }
}
