/*
 * Adapter for the rows of a risk event's table. It pairs each MarketForbiddenItem with a
 * MarketForbiddenItemHolder whose layout comes from the holder's static getLayoutId.
 */
package com.dalberix.dxw.event.risk.adapter;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.event.risk.bean.MarketForbiddenItem;
import com.dalberix.dxw.event.risk.holder.MarketForbiddenItemHolder;

import java.util.List;

/**
 * 风险事件表格行列表
 */
public class MarketForbiddenItemAdapter extends BaseHolderAdapter<MarketForbiddenItem, MarketForbiddenItemHolder> {

    public MarketForbiddenItemAdapter(Context context, List<MarketForbiddenItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return MarketForbiddenItemHolder.getLayoutId();
    }

    @Override
    public View bindConvertView(int position, View convertView, MarketForbiddenItem bean, MarketForbiddenItemHolder holder) {
        // Passes the total row count so the holder can tell whether this row is the last one and
        // hide its bottom divider.
        holder.setData(bean, position, getCount());
        return convertView;
    }

    @Override
    public MarketForbiddenItemHolder createHolder(View convertView) {
        return new MarketForbiddenItemHolder(convertView);
    }
}
