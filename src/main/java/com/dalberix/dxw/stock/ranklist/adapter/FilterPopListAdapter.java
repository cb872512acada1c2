/*
 * Lists the options of one dropdown filter, one row per option from adapter_stocks_filter. The row
 * whose value equals the filter's current value is drawn in blue, and the rest use the main font
 * color. One click listener can serve every row and every filter, so the clicked view carries its
 * filter position and option value as tags for that listener to read.
 */
package com.dalberix.dxw.stock.ranklist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetOptionsBean;

import java.util.List;

/**
 * 下拉筛选的选项列表：当前值高亮；点击时把筛选项的位置和选中的值作为 tag 放到被点的 view 上，再交给 listener
 */
public class FilterPopListAdapter extends BaseAdapter<RankListSetOptionsBean> {
    private View.OnClickListener clickListener;
    private int externalIndex;
    private String selectedValue;

    /**
     * @param externalIndex 所属筛选项在筛选列表中的位置
     * @param selectedValue 筛选项当前的值
     */
    public FilterPopListAdapter(Context context, List<RankListSetOptionsBean> options, View.OnClickListener listener,
                                int externalIndex, String selectedValue) {
        super(context, options);
        this.clickListener = listener;
        this.externalIndex = externalIndex;
        this.selectedValue = selectedValue;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stocks_filter;
    }

    @Override
    public View bindConvertView(int position, View convertView, final RankListSetOptionsBean option) {
        TextView txt = ViewHolder.get(convertView, R.id.txt);
        txt.setText(option.text);
        // A null current value highlights no row, and an option with a null value never matches.
        if (selectedValue != null && selectedValue.equals(option.value)) {
            txt.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
        } else {
            txt.setTextColor(ContextCompat.getColor(context, R.color.font_main_1));
        }
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tags are written at click time from the option this row was last bound to,
                // because converted views are reused for other positions.
                v.setTag(R.id.filter_selected_index_external, externalIndex);
                v.setTag(R.id.filter_selected_value_internal, option.value);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return convertView;
    }
}
