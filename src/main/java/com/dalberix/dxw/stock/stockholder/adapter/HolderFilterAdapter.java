/*
 * Lists the selectable dates for one holder type as text items: the one marked current is blue and
 * the others use the main font colour. A tap first tags the view with the adapter's holderType and
 * the date's value under the filter_ten_holder_type and filter_ten_holder_value ids. It then
 * passes the view to the shared click listener, which can read both tags to build a filter
 * request.
 */
package com.dalberix.dxw.stock.stockholder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.stockholder.bean.StockHolderBean;

import java.util.List;

public class HolderFilterAdapter extends BaseAdapter<StockHolderBean.HolderBean.DateListBean> {

    private View.OnClickListener clickListener;
    private String holderType;

    public HolderFilterAdapter(Context context, List<StockHolderBean.HolderBean.DateListBean> list, View.OnClickListener clickListener, String holderType){
        super(context, list);

        this.clickListener = clickListener;
        this.holderType = holderType;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_holder_filter;
    }

    @Override
    public View bindConvertView(int position, View convertView, final StockHolderBean.HolderBean.DateListBean dateBean) {

        TextView txt = ViewHolder.get(convertView, R.id.txt);
        txt.setText(dateBean.getText());

        // Only the exact string "1" marks the current date; a null or any other value takes the
        // default colour.
        if("1".equals(dateBean.getCurrent())) {
            txt.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
        } else {
            txt.setTextColor(ContextCompat.getColor(context, R.color.font_main_1));
        }

        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(R.id.filter_ten_holder_type, HolderFilterAdapter.this.holderType);
                v.setTag(R.id.filter_ten_holder_value, dateBean.getValue());
                // The listener may be null; the tags are still set, but nothing else happens.
                if(clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });

        return convertView;
    }
}
