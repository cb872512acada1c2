/*
 * Adapter for the risk event list. It binds each RiskEventItem into a RiskEventHolder inflated
 * from the holder's layout; each holder in turn builds the nested table for its item.
 */
package com.dalberix.dxw.event.risk.adapter;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.event.risk.bean.RiskEventItem;
import com.dalberix.dxw.event.risk.holder.RiskEventHolder;

import java.util.List;

public class RiskEventAdapter extends BaseHolderAdapter<RiskEventItem, RiskEventHolder> {

    public RiskEventAdapter(Context context, List<RiskEventItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return RiskEventHolder.getLayoutId();
    }

    @Override
    protected boolean isInflateParentNull() {
        return true;
    }

    @Override
    public View bindConvertView(int position, View convertView, RiskEventItem bean, RiskEventHolder holder) {
        // Passes null as the third argument, where the table adapter passes its item count.
        holder.setData(bean, position, null);
        return convertView;
    }

    @Override
    public RiskEventHolder createHolder(View convertView) {
        return new RiskEventHolder(convertView);
    }
}
