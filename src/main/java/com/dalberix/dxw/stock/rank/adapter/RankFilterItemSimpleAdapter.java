/*
 * Lists filter entries that show only a title: each RankTabItem's name goes into a single text
 * view, and nothing else about the item is bound.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.stock.rank.bean.RankTabItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 简单的筛选Item(只有标题)
 */
public class RankFilterItemSimpleAdapter extends BaseRVAdapter<RankFilterItemSimpleAdapter.Holder, RankTabItem> {
    public RankFilterItemSimpleAdapter(Context context, List<RankTabItem> mData) {
        super(context, mData);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, RankTabItem item) {
        holder.tvContent.setText(item.name);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is given to inflate, so layout parameters on the XML root are dropped and the
        // RecyclerView supplies default ones.
        return new Holder(View.inflate(mContext, R.layout.adapter_simple_stock_filter_item, null));
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_content)
        TextView tvContent;
        public Holder(@NonNull @NotNull View itemView) {
            super(itemView);
            // Views are bound once, in the constructor, so onBindViewHolder only has to set the
            // text.
            ButterKnife.bind(this,itemView);
        }
    }
}
