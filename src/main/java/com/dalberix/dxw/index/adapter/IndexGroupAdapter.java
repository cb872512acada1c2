/*
 * Shows index groups as rows, each with a title, a "more" link and a nested three-column grid of
 * index tiles. Each bind builds a fresh IndexItemAdapter over the group's items. Both the "more"
 * link and every tile pass navigation to ActivitySwitchCenter, using the Param targets carried by
 * the beans.
 */
package com.dalberix.dxw.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.index.bean.IndexGroupItem;
import com.dalberix.dxw.index.bean.IndexItem;
import com.dalberix.library.bean.Param;

import java.util.ArrayList;
import java.util.List;

public class IndexGroupAdapter extends BaseRVAdapter<IndexGroupAdapter.Holder, IndexGroupItem> {
    public IndexGroupAdapter(Context context, List<IndexGroupItem> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position, final IndexGroupItem groupItem) {
        holder.tvIndexTitle.setText(groupItem.title);
        holder.tvIndexMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(groupItem.target);
            }
        });

        // A new inner adapter is made on every bind, so a recycled row shows only the current
        // group's items.
        BaseRVAdapter<IndexItemAdapter.Holder, IndexItem> itemAdapter = new IndexItemAdapter(mContext, groupItem.list);
        itemAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<IndexItem>() {
            @Override
            public void onItemClick(View view, int position, IndexItem data) {
                // Tapping a tile sends the targets of all items in the group plus the tapped
                // position. For example, tapping the second of three tiles sends three params and
                // position 1.
                ArrayList<Param> params = new ArrayList<>();
                for (int i = 0; i < groupItem.list.size(); i++) {
                    params.add(groupItem.list.get(i).target);
                }
                ActivitySwitchCenter.switchToStockDetailByParams(params, position);
            }
        });
        holder.rvIndexList.setAdapter(itemAdapter);
        // A recycled holder keeps the grid it already has, so only a holder that has no layout
        // manager yet gets a 3-column GridLayoutManager.
        if(null == holder.rvIndexList.getLayoutManager()) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            holder.rvIndexList.setLayoutManager(layoutManager);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adapter_index_group, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index_title)
        TextView tvIndexTitle;
        @BindView(R.id.tv_index_more)
        TextView tvIndexMore;
        @BindView(R.id.rv_index_list)
        RecyclerView rvIndexList;

        public Holder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; a missing id makes the holder's
            // construction fail.
            ButterKnife.bind(this, itemView);
        }
    }
}
