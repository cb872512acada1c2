/*
 * Shows cash-flow label/value pairs from CashflowInfoBean in a grid-cell layout, with each value
 * colored by its sign. bindConvertView sets both texts and picks the value color through
 * getValueColor. The Holder's views come from ButterKnife.
 */
package com.dalberix.dxw.stock.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.bean.CashflowInfoBean;
import com.dalberix.dxw.utils.ResUtils;

import java.util.List;

public class CashGridItemAdapter extends BaseHolderAdapter<CashflowInfoBean, CashGridItemAdapter.Holder> {


    public CashGridItemAdapter(Context context, List<CashflowInfoBean> items) {
        super(context, items);
    }

    /**
     * Decides the color from the text alone. Null or empty gives font_main_1, a leading "-" gives
     * font_green, and anything else gives font_red. For example, "-3.2" is green, "1.5" is red and
     * "" is the main font color. "0" and non-numeric text also fall to red, since nothing is
     * parsed as a number.
     */
    private int getValueColor(String value) {
        int color;
        if (TextUtils.isEmpty(value)) {
            color = ResUtils.getColorResource(R.color.font_main_1);
        } else if (value.startsWith("-")) {
            color = ResUtils.getColorResource(R.color.font_green);
        } else {
            color = ResUtils.getColorResource(R.color.font_red);
        }
        return color;
    }

    @Override
    protected int setViewResource() {
        // This layout must provide tv_cash_t and tv_cash_v.
        return R.layout.adapter_grid_cash_flow;
    }

    @Override
    public View bindConvertView(int position, View convertView, CashflowInfoBean item, Holder holder) {
        holder.tvCashT.setText(item.t);
        holder.tvCashV.setText(item.v);
        // The color is set on every bind so a reused cell drops the previous value's color.
        holder.tvCashV.setTextColor(getValueColor(item.v));
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_cash_t)
        TextView tvCashT;
        @BindView(R.id.tv_cash_v)
        TextView tvCashV;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
