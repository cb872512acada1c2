/*
 * Adapter that shows each search result as one row holding its name, for the popup list in
 * DialogBkSelect; its data may be null, in which case it shows no rows.
 */
package com.dalberix.dxw.stock.rank.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.stock.bean.SearchBkItem;
import com.dalberix.dxw.stock.bean.StockBase;

import java.util.List;

/**
 * 板块搜索结果列表
 */
class StockAdapter extends BaseNewHolderAdapter<List<SearchBkItem>, StockAdapter.Holder> {
    public StockAdapter(Context context, List<SearchBkItem> data) {
        super(context, data);
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    @Override
    protected int getItemCount(List<SearchBkItem> data) {
        // The dialog creates this adapter with null data, so a null list counts as empty.
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        // Passing a SearchBkItem to a StockBase holder requires SearchBkItem to be a StockBase, so
        // only the name from that base type is displayed.
        holder.setData(mData.get(position));
    }

    public static class Holder extends ButterCommonHolder<StockBase> {
        TextView nameView;
        public Holder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_bk_select_item, parent, false));
            nameView = itemView.findViewById(R.id.tv_name);
        }

        @Override
        protected void fillData() {
            super.fillData();
            nameView.setText(mBean.name);
        }
    }
}
