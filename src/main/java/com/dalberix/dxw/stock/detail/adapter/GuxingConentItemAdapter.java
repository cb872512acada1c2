/*
 * Lists GuxingContentItem rows by handing all layout and binding work to GuxingContentHolder. The
 * layout id comes from the holder's static getLayoutId, which keeps the layout and holder paired
 * in one place.
 */
package com.dalberix.dxw.stock.detail.adapter;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.stock.detail.bean.GuxingContentItem;
import com.dalberix.dxw.stock.detail.holder.GuxingContentHolder;

import java.util.List;

public class GuxingConentItemAdapter extends BaseHolderAdapter<GuxingContentItem, GuxingContentHolder> {
    public GuxingConentItemAdapter(Context context, List<GuxingContentItem> items) {
        super(context, items);
    }

    @Override
    protected int setViewResource() {
        return GuxingContentHolder.getLayoutId();
    }

    @Override
    public View bindConvertView(int position, View convertView, GuxingContentItem item, GuxingContentHolder holder) {
        // The holder fills the whole row from the item and position, and its third setData
        // argument is passed as null here.
        holder.setData(item, position, null);
        return convertView;
    }

    @Override
    public GuxingContentHolder createHolder(View convertView) {
        return new GuxingContentHolder(convertView);
    }
}
