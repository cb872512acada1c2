/*
 * Binds a list of items to RecyclerView rows. Subclasses draw each row in the three-argument
 * onBindViewHolder, while this class supplies the item and a whole-row click that reports the
 * view, position and item to an optional listener. refreshData swaps in a new list and redraws
 * everything.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRVAdapter<H extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<H> {
    protected Context mContext;
    protected List<T> mDataList;
    protected BaseOnItemClickListener<T> mOnClickListener;
    protected LayoutInflater mInflater;

    public BaseRVAdapter(Context context, List<T> data) {
        mContext = context;
        mDataList = data;
        mInflater = LayoutInflater.from(context);
    }

    public BaseRVAdapter(Context context, List<T> data,
                         BaseOnItemClickListener<T> aOnItemClickListener) {
        this(context, data);
        mOnClickListener = aOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void justNotifyData() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final H holder, final int position) {
        try {
            // Passes null when the list is missing or the position is beyond its end, so
            // subclasses must allow a null item.
            T t = mDataList != null && position < mDataList.size() ? mDataList.get(position) : null;
            onBindViewHolder(holder, position, t);
            if (holder == null) {
                return;
            }
            // The listener is read at click time, so one set later still applies; the position and
            // item are those captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(holder.itemView, position, t);
                    }
                }
            });
        } catch (Exception aE) {
            aE.printStackTrace();
        }
    }

    public abstract void onBindViewHolder(H holder, int position, T data);

    public void refreshData(List<T> dataList) {
        // Keeps the given list itself, so later changes to that list appear after the next notify.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseOnItemClickListener<T> onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }

    public interface BaseOnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }
}
