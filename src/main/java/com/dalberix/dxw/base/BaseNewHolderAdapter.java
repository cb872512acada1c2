/*
 * Adapter over a single data object, whose row count comes from the subclass's getItemCount(data).
 * onCreateViewByType asks the subclass for a holder and tags its item view with it. onBindView
 * reads that tag back, attaches a click listener if enabled, and passes binding to
 * onBindHolderData.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.ui.adapter.BaseCommonAdapter;

/**
 * 通用adapter
 */
public abstract class BaseNewHolderAdapter<T, H extends BaseHolder> extends BaseCommonAdapter {
    protected Context mContext;
    protected T mData;
    protected BaseOnItemClickListener<T, H> mItemClickListener;
    protected LayoutInflater mInflater;

    public BaseNewHolderAdapter(Context context, T data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    protected abstract int getItemCount(T data);

    protected abstract H onCreateHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHolderData(H holder, int position);

    public T getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return getItemCount(mData);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not an element of mData.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindView(final int position, View view, ViewGroup parent) {
        try {
            // The tag was set in onCreateViewByType. Any exception here or during binding,
            // including a holder of the wrong type, is printed and the row is left as it is.
            H holder = (H) view.getTag();
            if(isEnableItemClickListener()){
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            // mData is read at click time, so after refreshListData a click
                            // reports the new data together with the position from the last bind.
                            mItemClickListener.onItemClick(holder, mData, position);
                        }
                    }
                });
            }
            onBindHolderData(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isEnableItemClickListener() {
        return true;
    }

    @Override
    public View onCreateViewByType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = onCreateHolder(parent, viewType);
        holder.itemView.setTag(holder);

        return holder.itemView;
    }

    /**
     * With isSync false the data is swapped but the adapter is not notified, even though getCount
     * already reflects the new data.
     */
    public void refreshListData(T data, boolean isSync) {
        this.mData = data;

        if(isSync) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(BaseOnItemClickListener<T, H> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface BaseOnItemClickListener<T, H>{
        void onItemClick(H holder, T data, int position);
    }
}
