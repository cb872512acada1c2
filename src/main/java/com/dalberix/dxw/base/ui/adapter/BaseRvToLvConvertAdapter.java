/*
 * Wraps a RecyclerView.Adapter as a ListView-style BaseAdapter. Each RecyclerView data callback
 * becomes a full notifyDataSetChanged. RecyclerView view types, which can be any int, are mapped
 * to the 0-based indexes ListView expects in the order they are first seen. getView keeps the
 * ViewHolder in the row view's tag, reuses it when its type matches, and otherwise creates one
 * through createViewHolder before binding with bindViewHolder.
 */
package com.dalberix.dxw.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把RecyclerView.Adapter转成ListView风格的适配器，供ListLinearLayout等按行添加视图的控件使用。
 * viewTypeCount 为被包装适配器的视图类型数量。
 */
public class BaseRvToLvConvertAdapter extends BaseAdapter {

    private final RecyclerView.Adapter mAdapter;
    private final int mViewTypeCount;
    // 被包装适配器的视图类型，按出现顺序映射为 0..viewTypeCount-1
    private final List<Integer> mRvTypes = new ArrayList<>();

    public BaseRvToLvConvertAdapter(RecyclerView.Adapter adapter, int viewTypeCount) {
        this.mAdapter = adapter;
        // ListView needs at least one view type, so 0 or a negative count becomes 1.
        this.mViewTypeCount = viewTypeCount < 1 ? 1 : viewTypeCount;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public Object getItem(int position) {
        // No item object is available from a RecyclerView.Adapter, so the position itself is
        // returned.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Uses the wrapped adapter's ids only when it declares them stable; otherwise the position
        // serves as the id.
        return mAdapter.hasStableIds() ? mAdapter.getItemId(position) : position;
    }

    @Override
    public int getViewTypeCount() {
        return mViewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        int rvType = mAdapter.getItemViewType(position);
        // Example: types 100 then 7 map to 0 then 1. With viewTypeCount 1, type 7 gets index 1 and
        // is returned as IGNORE_ITEM_VIEW_TYPE, so ListView never recycles those rows. The list
        // only grows, so a type keeps its index for the life of the wrapper.
        int index = mRvTypes.indexOf(rvType);
        if (index == -1) {
            mRvTypes.add(rvType);
            index = mRvTypes.size() - 1;
        }
        // 超出声明数量的类型不参与回收
        return index < mViewTypeCount ? index : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        int rvType = mAdapter.getItemViewType(position);
        RecyclerView.ViewHolder holder = null;
        // Only views this method created carry a ViewHolder tag, so any other convertView is
        // ignored.
        if (convertView != null && convertView.getTag() instanceof RecyclerView.ViewHolder) {
            holder = (RecyclerView.ViewHolder) convertView.getTag();
            // The holder's type is the raw RecyclerView type set by createViewHolder, so it is
            // compared with rvType rather than with the mapped index.
            if (holder.getItemViewType() != rvType) {
                holder = null;
            }
        }
        if (holder == null) {
            holder = mAdapter.createViewHolder(parent, rvType);
            holder.itemView.setTag(holder);
        }
        mAdapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
