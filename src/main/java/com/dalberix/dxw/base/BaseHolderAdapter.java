/*
 * ListView adapter over a list of models that reuses row views through a holder kept in each
 * view's tag. getView inflates the subclass's layout only when no row is recycled and creates the
 * holder once per view. It then attaches a click listener that reports the row's position and
 * model, and hands binding to bindConvertView.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.holder.BaseHolder;

import java.util.List;

public abstract class BaseHolderAdapter<T, H extends BaseHolder> extends android.widget.BaseAdapter {
    protected Context context;
    protected List<T> modelList;
    protected BaseOnItemClickListener<T> itemClickListener;
    protected LayoutInflater inflater;
    protected abstract int setViewResource();
    public abstract H createHolder(View view);
    public abstract View bindConvertView(int position, View view, T model, H holder);
    /**
     * Layout id from setViewResource; getView reads it again on every call.
     */
    protected int resource = 0;

    public BaseHolderAdapter(Context context, List<T> modelList) {
        this.context = context;
        this.modelList = modelList;
        inflater = LayoutInflater.from(context);

        resource = setViewResource();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return modelList == null ? 0 : modelList.size();
    }

    public List<T> getData() {
        return modelList;
    }

    @Override
    public T getItem(int position) {
        int count = modelList == null ? 0 : modelList.size();
        // Returns null for a null list or for a position outside 0..size-1, instead of throwing.
        if(position >= 0 && position < count)
            return modelList.get(position);

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        resource = setViewResource();
        BaseHolder holder = null;
        if(convertView == null) {
            // When isInflateParentNull returns true, inflation gets no parent, so the layout
            // root's layout parameters are not resolved against the list.
            convertView = inflater.inflate(resource,
                    isInflateParentNull() ? null : parent,
                    false);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        }

        else {
            holder = (BaseHolder) convertView.getTag();
        }

        final T item = getItem(position);
        final View clickedView = convertView;
        // Set on every bind, so even a recycled view holds this position's model;
        // itemClickListener is checked at click time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(clickedView, position, item);
                }
            }
        });

        // An exception from bindConvertView is printed and the unbound or partly bound view is
        // returned, so one failing row does not stop the list.
        try {
            return bindConvertView(position, convertView, item, (H)holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    protected boolean isInflateParentNull() {
        return false;
    }

    /**
     * 更新数据
     */
    public void refreshListData(List<T> dataList) {
        this.modelList = dataList;
        this.notifyDataSetChanged();
    }

    /**
     * 设置Item点击事件
     */
    public void setOnItemClickListener(BaseOnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface BaseOnItemClickListener<T> {
        public void onItemClick(View item, int pos, T model);
    }
}
