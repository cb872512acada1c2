/*
 * Wraps a ListView-style BaseAdapter as a RecyclerView.Adapter. Count and view type are read live
 * from the wrapped adapter, and the observer registered in the constructor turns each of its
 * change signals into a full notifyDataSetChanged, with no range-level notifications. A
 * BaseCommonAdapter has its create and bind steps mapped straight onto the holder callbacks. Any
 * other adapter gets a FrameLayout container per holder, and getView is called on each bind with
 * the container's current child as convertView. The attached RecyclerView is remembered between
 * attach and detach so that it can be passed to onBindView as the parent.
 */
package com.dalberix.dxw.base.ui.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 把ListView风格的适配器转成RecyclerView.Adapter：数量与类型取自被包装的适配器，被包装的适配器数据变化时同步刷新。
 * BaseCommonAdapter 按类型创建视图、再绑定；其他适配器的 getView 结果放在一个容器里，能复用时复用。
 */
public class BaseLvToRVConvertAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseAdapter mAdapter;
    private RecyclerView mRecyclerView;

    public BaseLvToRVConvertAdapter(BaseAdapter adapter) {
        this.mAdapter = adapter;
        // Registered once, for the life of this wrapper; both callbacks lead to a full refresh of
        // the RecyclerView.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetChanged();
            }
        });
    }

    public BaseAdapter getRealAdapter() {
        return mAdapter;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared only when the RecyclerView being detached is the one recorded, so a detach from
        // some other RecyclerView leaves the reference in place.
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (mAdapter instanceof BaseCommonAdapter) {
            view = ((BaseCommonAdapter) mAdapter).onCreateViewByType(parent, viewType);
        } else {
            view = new FrameLayout(parent.getContext());
            // The container fills the width and wraps its content's height, so the row's size
            // comes from the view getView puts inside it.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; no extra state is held.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mAdapter instanceof BaseCommonAdapter) {
            ViewGroup parent = mRecyclerView;
            // When the adapter is not attached, the item view's current parent is used instead; if
            // neither exists, onBindView receives null.
            if (parent == null && holder.itemView.getParent() instanceof ViewGroup) {
                parent = (ViewGroup) holder.itemView.getParent();
            }
            ((BaseCommonAdapter) mAdapter).onBindView(position, holder.itemView, parent);
            return;
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        // The container's first child, if any, is what getView returned last time and is offered
        // as the recycled view.
        View old = container.getChildCount() > 0 ? container.getChildAt(0) : null;
        View view = mAdapter.getView(position, old, container);
        // When getView reuses the old view there is nothing to swap. Otherwise the new view is
        // first removed from any parent it still has, because addView fails for a child that
        // already has one.
        if (view != old) {
            container.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getCount();
    }
}
