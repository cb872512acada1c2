/*
 * Shows SpeedItem entries as list rows, using the layout and holder that PlayerSpeedHolder
 * provides; the base adapter asks for the layout id, builds one holder per inflated view and then
 * binds each item to it.
 */
package com.dalberix.dxw.player.adapter;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.player.bean.SpeedItem;
import com.dalberix.dxw.player.holder.PlayerSpeedHolder;

import java.util.List;

public class PlayerSpeedAdapter extends BaseHolderAdapter<SpeedItem, PlayerSpeedHolder> {


    public PlayerSpeedAdapter(Context context, List<SpeedItem> arrList) {
        super(context, arrList);
    }

    @Override
    protected boolean isInflateParentNull() {
        return super.isInflateParentNull();
    }

    @Override
    protected int setViewResource() {
        return PlayerSpeedHolder.getLayoutId();
    }

    @Override
    public View bindConvertView(int nPosition, View convertView, SpeedItem item, PlayerSpeedHolder holder) {
        // The holder gets the row position with its item and a null third argument; the same view
        // is returned.
        holder.setData(item, nPosition, null);
        return convertView;
    }

    @Override
    public PlayerSpeedHolder createHolder(View convertView) {
        return new PlayerSpeedHolder(convertView);
    }

}
