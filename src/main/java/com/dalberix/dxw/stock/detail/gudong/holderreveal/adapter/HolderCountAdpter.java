/*
 * Fills rows of a list from SimpleKeyValue entries: each row shows the entry's v value as a count
 * tinted with its color string and the t value as a description.
 */
package com.dalberix.dxw.stock.detail.gudong.holderreveal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class HolderCountAdpter extends BaseHolderAdapter<SimpleKeyValue, HolderCountAdpter.CountHolder>{

    public HolderCountAdpter(Context c, List<SimpleKeyValue> list) {
        super(c, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_share_holder_count_desc_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, SimpleKeyValue item, HolderCountAdpter.CountHolder h) {
        h.countText.setText(item.v);
        h.countText.setTextColor(ColorUtils.parseColor(item.color));
        h.descText.setText(item.t);
        return convertView;
    }

    @Override
    public HolderCountAdpter.CountHolder createHolder(View view) {
        return new HolderCountAdpter.CountHolder(view);
    }

    /**
     * Looks up both TextViews once, when the holder is created, so each rebind can skip the view
     * lookups.
     */
    class CountHolder extends BaseHolder {
        TextView countText;
        TextView descText;

        public CountHolder(View view) {
            super(view);
            countText = (TextView)view.findViewById(R.id.tv_hold_count);
            descText = (TextView)view.findViewById(R.id.tv_hold_desc);
        }
    }
}
