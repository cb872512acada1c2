/*
 * Renders each event filter option as a text row in a list. An option whose ac is "1" is shown in
 * bold blue, and any other option in plain black. An option with a non-empty value v gets v as the
 * row's tag, and a tap on the row is passed to the listener given to the constructor.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.StockEventFilterList;

import java.util.List;

public class StockFilterEventRightAdapter extends BaseAdapter<StockEventFilterList> {

    private View.OnClickListener clickListener;

    public StockFilterEventRightAdapter(Context context, List<StockEventFilterList> modelList) {
        super(context, modelList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_filter_stock_event_right;
    }

    public StockFilterEventRightAdapter(Context context, List<StockEventFilterList> modelList, View.OnClickListener clickListener) {
        super(context, modelList);
        this.modelList = modelList;
        this.clickListener = clickListener;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockEventFilterList item) {
        TextView tvDesc = (TextView) ViewHolder.get(convertView, R.id.txt_content_stock_right);
        // Both branches set the colour and the bold flag, because a recycled row may still carry
        // the styling of the option it showed before.
        if ("1".equals(item.ac)) {
            tvDesc.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
            tvDesc.getPaint().setFakeBoldText(true);
        } else {
            tvDesc.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvDesc.getPaint().setFakeBoldText(false);
        }
        if (!TextUtils.isEmpty(item.v)) {
            tvDesc.setTag(item.v);
            // The wrapper reads clickListener at tap time, so a tap does nothing when the adapter
            // was built without a listener; the listener can read the option value from the view's
            // tag.
            tvDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
        } else {
            // Clearing the listener keeps a recycled row that has no value from firing the
            // previous option's click.
            tvDesc.setOnClickListener(null);
        }
        tvDesc.setText(item.t);
        return convertView;
    }
}
