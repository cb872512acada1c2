/*
 * Shows secondary rank tabs as a list of text labels. Each label carries its tab's name and takes
 * the selected state that the tab item reports.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.stock.rank.bean.RankTabItem;

import java.util.List;

/**
 * 蓝色的二级Tab
 */
public class RankBlueTabAdapter extends BaseRVAdapter<RankBlueTabAdapter.Holder, RankTabItem> {
    public RankBlueTabAdapter(Context context, List<RankTabItem> mData) {
        super(context, mData);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, RankTabItem item) {
        holder.tvText.setText(item.name);
        // Selected state is set on every bind, so a reused view takes the current tab's state
        // instead of keeping a previous tab's.
        holder.tvText.setSelected(item.isSelect());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters declared on the XML root are not applied
        // and the RecyclerView supplies default ones.
        return new Holder(View.inflate(mContext, R.layout.adapter_sub_tab_blue, null));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;

        public Holder(View itemView) {
            super(itemView);
            // Binding runs once per holder, at creation, so onBindViewHolder only updates text and
            // selection.
            ButterKnife.bind(this, itemView);
        }
    }
}
