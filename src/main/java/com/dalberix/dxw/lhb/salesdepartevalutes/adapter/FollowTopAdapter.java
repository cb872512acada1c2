/*
 * Binds each EvalFiltersText to one row of the adapter_follow_top layout, putting its title in the
 * left text view and its value_text in the right one, for the rows and data list the base adapter
 * supplies.
 */
package com.dalberix.dxw.lhb.salesdepartevalutes.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.salesdepartevalutes.bean.EvalFiltersText;

import java.util.List;

public class FollowTopAdapter extends BaseAdapter<EvalFiltersText>{

    public FollowTopAdapter(Context context, List<EvalFiltersText> data) {
        super(context, data);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_follow_top;
    }

    @Override
    public View bindConvertView(int position, View convertView, EvalFiltersText item) {
        View view = convertView.findViewById(R.id.line_header_prd);
        TextView txtLeft = (TextView) convertView.findViewById(R.id.txt_left);
        TextView txtRight = (TextView) convertView.findViewById(R.id.txt_right);
        // Both fields default to empty strings, so a bean that was never filled in shows blank
        // text instead of failing.
        txtLeft.setText(item.title);
        txtRight.setText(item.value_text);
        return convertView;
    }
}
