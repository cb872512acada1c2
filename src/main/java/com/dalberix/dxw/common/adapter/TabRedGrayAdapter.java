/*
 * A recycler adapter for TabItem rows in a red and gray tab style. onCreateViewHolder inflates a
 * fixed row layout, and Holder binds its TextView with ButterKnife in its constructor.
 * onBindViewHolder then writes each item's text and selected flag straight into that view.
 */
package com.dalberix.dxw.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.holder.BaseHolder;

import java.util.List;

/**
 * 红色 + 灰色标签
 */

public class TabRedGrayAdapter extends BaseRVAdapter<TabRedGrayAdapter.Holder, TabItem> {

    public TabRedGrayAdapter(Context context, List<TabItem> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position, TabItem data) {
        holder.tvContent.setText(data.t);
        // Only the selected state is set here; no color is changed in code.
        holder.tvContent.setSelected(data.isSelected());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.adapter_tab_red_gray_item, parent, false);
        return new Holder(itemView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            // Binding in the constructor means tvContent is ready before the first
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
