/*
 * Left column of an event filter, one row per StockEventFilterBean showing its t text. Selected
 * rows are blue and bold on white, and others are black on the menu background. Rows with
 * non-empty text are tagged with their position and forward clicks to the listener from the
 * three-argument constructor; rows with empty text have no listener.
 */
package com.dalberix.dxw.stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.bean.StockEventFilterBean;

import java.util.List;

public class StockFilterEventLeftAdapter extends BaseAdapter<StockEventFilterBean> {
    private View.OnClickListener clickListener;
    /**
     * This constructor leaves clickListener null, so row clicks do nothing.
     */
    public StockFilterEventLeftAdapter(Context context, List<StockEventFilterBean> modelList) {
        super(context, modelList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_filter_stock_event_left;
    }


    public StockFilterEventLeftAdapter(Context context, List<StockEventFilterBean> modelList, View.OnClickListener listener) {
        super(context, modelList);
        this.modelList = modelList;
        this.clickListener =listener;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockEventFilterBean item) {

        TextView tvCondi = ViewHolder.get(convertView, R.id.txt_content_stock_left);
        if (item.isSelected) {
            tvCondi.setTextColor(ContextCompat.getColor(context,R.color.blue_2371e9));
            tvCondi.getPaint().setFakeBoldText(true);
            tvCondi.setBackgroundColor(ContextCompat.getColor(context,R.color.white_bg));
        } else {
            tvCondi.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvCondi.getPaint().setFakeBoldText(false);
            tvCondi.setBackgroundColor(ContextCompat.getColor(context,R.color.inner_menu_bg));
        }
        if (!TextUtils.isEmpty(item.t)){
            // The position tag lets the shared listener tell which row was tapped.
            tvCondi.setTag(position);
            tvCondi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!=null){
                        clickListener.onClick(v);
                    }
                }
            });
        }else {
            // Clearing the listener keeps a recycled view from keeping an earlier row's handler.
            tvCondi.setOnClickListener(null);
        }
        tvCondi.setText(item.t);
        return convertView;
    }

}
