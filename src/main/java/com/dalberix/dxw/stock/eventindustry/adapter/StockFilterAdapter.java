/*
 * Shows filter options as text labels. The option whose current flag is "1" is coloured blue and
 * the others take the main font colour. A tap stores the row position and the option's value as
 * tags on the tapped view, then hands that view to the listener given at construction so it can
 * read them.
 */
package com.dalberix.dxw.stock.eventindustry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.eventindustry.bean.FilterListBean;

import java.util.List;

public class StockFilterAdapter extends BaseAdapter<FilterListBean> {
    /**
     * May be null. Taps then only set the tags.
     */
    private View.OnClickListener clickListener;
    public StockFilterAdapter(Context context, List<FilterListBean> datas, View.OnClickListener listener) {
        super(context, datas);
        clickListener = listener;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stocks_filter;
    }

    @Override
    public View bindConvertView(int position, View convertView, FilterListBean data) {
        final FilterListBean bean = data;
        TextView txt = ViewHolder.get(convertView, R.id.txt);
        txt.setText(bean.t);
        // Both branches set a colour, so a recycled row never keeps an earlier option's highlight.
        if ("1".equals(bean.current)) {
            txt.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
        } else {
            txt.setTextColor(ContextCompat.getColor(context, R.color.font_main_1));
        }
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tags are written before the callback, so the listener sees this row's
                // position and value under R.id.filter_selected_index and
                // R.id.filter_selected_value.
                v.setTag(R.id.filter_selected_index, position);
                v.setTag(R.id.filter_selected_value, bean.v);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return convertView;
    }


}
