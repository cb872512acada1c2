/*
 * Binds one nested same-city row: it sets the name and value texts and applies `item.color` to the
 * value only when that string is non-empty.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.main.fragment1.bean.SameCityListItem;

import java.util.List;

public class SameCityItemHomeAdapter extends BaseAdapter<SameCityListItem> {

    public SameCityItemHomeAdapter(Context context, List<SameCityListItem> mList) {
        super(context, mList);
    }

    @Override
    protected int setViewResource() {
        // Layout inflated for each nested row; it must contain `txt_same_item_name` and
        // `txt_same_item_value`.
        return R.layout.adapter_home_same_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, SameCityListItem item) {
        TextView sameName = ViewHolder.get(convertView, R.id.txt_same_item_name);
        TextView sameValue = ViewHolder.get(convertView, R.id.txt_same_item_value);

        sameName.setText(item.name);
        sameValue.setText(item.value);
        if (!TextUtils.isEmpty(item.color)) {
            sameValue.setTextColor(Color.parseColor("" + item.color));
        }
        return convertView;
    }

}
