/*
 * Shows the available VideoDpiItem entries as list rows, using the layout and holder type that
 * PlayerDpiHolder provides; the base adapter inflates rows from setViewResource, wraps each in
 * createHolder and fills it through bindConvertView.
 */
package com.dalberix.dxw.player.adapter;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.player.bean.VideoDpiItem;
import com.dalberix.dxw.player.holder.PlayerDpiHolder;

import java.util.List;

public class PlayerDpiAdapter extends BaseHolderAdapter<VideoDpiItem, PlayerDpiHolder> {

    public PlayerDpiAdapter(Context context, List<VideoDpiItem> arrList) {
        super(context, arrList);
    }

    @Override
    protected int setViewResource() {
        return PlayerDpiHolder.getLayoutId();
    }

    @Override
    public View bindConvertView(int nPosition, View convertView, VideoDpiItem item, PlayerDpiHolder holder) {
        // Each holder gets the row position with its item; the third argument is null, and the
        // inflated view is returned unchanged.
        holder.setData(item, nPosition, null);
        return convertView;
    }

    @Override
    public PlayerDpiHolder createHolder(View convertView) {
        return new PlayerDpiHolder(convertView);
    }

}
