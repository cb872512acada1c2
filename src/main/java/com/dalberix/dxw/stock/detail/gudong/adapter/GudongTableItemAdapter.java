/*
 * Shows a table as a RecyclerView of rows, each inflated from the gudong lift item layout. Every
 * row is a list of TableItem cells, which is handed to a GudongTableTitleContentAdapter inside the
 * row's ListLinearLayout.
 */
package com.dalberix.dxw.stock.detail.gudong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.stock.detail.gudong.bean.TableItem;

import java.util.List;

public class GudongTableItemAdapter extends BaseRVAdapter<GudongTableItemAdapter.Holder, List<TableItem>> {

    public GudongTableItemAdapter(Context mContext, List<List<TableItem>> data) {
        super(mContext, data);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, List<TableItem> item) {
        // A recycled holder keeps the adapter from an earlier row, so refreshListData swaps in
        // this row's cells. Only a holder whose llList has no adapter yet gets a new one.
        BaseHolderAdapter adapter = (GudongTableTitleContentAdapter) holder.llList.getAdapter();
        if (adapter == null) {
            adapter = new GudongTableTitleContentAdapter(mContext, item);
            holder.llList.setAdapter(adapter);
        } else {
            adapter.refreshListData(item);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row view itself.
        return new Holder(mInflater.inflate(R.layout.adapter_stock_gudong_lift_item, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_list)
        ListLinearLayout llList;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
