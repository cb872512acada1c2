/*
 * Extends the subscription box with two date text views that are filled after the base data. The
 * item view must therefore contain tv_date_top and tv_date_bottom besides the base views.
 */
package com.dalberix.dxw.common.wrap;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.pay.bean.PayBoxData;

public class DateStockListSubscribeWrap extends CommonSubscribeWrap {
    @BindView(R.id.tv_date_top)
    public TextView tvDateTop;
    @BindView(R.id.tv_date_bottom)
    public TextView tvDateBottom;

    public DateStockListSubscribeWrap(Context context, View itemView) {
        super(context, itemView);
    }

    public void setData(PayBoxData data, String top, String bottom) {
        // The base setData runs first, and then both date views are set even if top or bottom is
        // null.
        setData(data);
        this.tvDateTop.setText(top);
        this.tvDateBottom.setText(bottom);
    }
}
