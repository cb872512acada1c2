/*
 * An adapter for a row of filter tabs, built from a list of TabItem and styled as one segmented
 * bar. The base adapter asks for the count and for holders. onBindHolderData passes each item with
 * its position and the total count. The holder's fillData uses these to pick a left-end, right-end
 * or middle background, while the text and selected state come from the item itself.
 */
package com.dalberix.dxw.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.holder.ButterCommonHolder;

import java.util.List;

/**
 * tab顶部筛选
 */

public class TabTopFilterAdapter extends BaseNewHolderAdapter<List<TabItem>, TabTopFilterAdapter.TabHolder> {
    public TabTopFilterAdapter(Context context, List<TabItem> list) {
        super(context, list);
    }

    @Override
    protected int getItemCount(List<TabItem> data) {
        // A null list counts as zero tabs rather than throwing.
        return null != data ? data.size() : 0;
    }

    @Override
    protected void onBindHolderData(TabHolder holder, int position) {
        // Position and total count are passed so the holder can tell where it sits in the bar.
        holder.setData(mData.get(position), position, getCount());
    }

    @Override
    protected TabHolder onCreateHolder(ViewGroup parent, int viewType) {
        return TabHolder.getHolder(mInflater, parent);
    }

    public static class TabHolder extends ButterCommonHolder<TabItem> {
        @BindView(R.id.tv_tab)
        public TextView tvTab;

        public static TabHolder getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new TabHolder(view);
        }

        public TabHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvTab.setText(mBean.t);
            tvTab.setSelected(mBean.isSelected());
            // When a position is both first and last, this first branch wins and the left-end
            // background is used.
            if (isFirstPosition()) {
                tvTab.setBackgroundResource(R.drawable.sel_tab_red_left);
            } else if (isLastPosition()) {
                tvTab.setBackgroundResource(R.drawable.sel_tab_red_right);
            } else {
                tvTab.setBackgroundResource(R.drawable.sel_tab_red_mid);
            }
        }

        public static int getLayoutId() {
            return R.layout.adapter_common_tab_top_filter_item;
        }
    }
}
