/*
 * Fills a list of header labels from HeadLableItem objects. HeaderLableHolder supplies the row
 * layout id and does all the binding, so this adapter only creates the holder and passes each item
 * and its position to it.
 */
package com.dalberix.dxw.kline.extern.adapter;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.kline.extern.bean.HeadLableItem;
import com.dalberix.dxw.kline.extern.holder.HeaderLableHolder;

import java.util.List;

public class HeaderLableAdapter extends BaseHolderAdapter<HeadLableItem, HeaderLableHolder> {
    public HeaderLableAdapter(Context context, List<HeadLableItem> data) {
        super(context, data);
    }

    @Override
    protected int setViewResource() {
        return HeaderLableHolder.getLayoutId();
    }

    @Override
    public View bindConvertView(int pos, View convertView, HeadLableItem data, HeaderLableHolder holder) {
        // Passes null as the holder's third argument.
        holder.setData(data, pos, null);
        return convertView;
    }

    @Override
    public HeaderLableHolder createHolder(View convertView) {
        return new HeaderLableHolder(convertView);
    }
}
