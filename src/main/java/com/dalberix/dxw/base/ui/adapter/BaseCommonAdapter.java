/*
 * Splits ListView's getView into a create step and a bind step so subclasses write each once: a
 * view is created only when there is no usable recycled view, and binding runs on every call. The
 * same two steps are what BaseLvToRVConvertAdapter calls directly from onCreateViewHolder and
 * onBindViewHolder.
 */
package com.dalberix.dxw.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 列表适配器基类：按类型创建视图、再绑定数据，缓存视图类型不匹配时重新创建。
 * 也可以经BaseLvToRVConvertAdapter用在RecyclerView中。
 */
public abstract class BaseCommonAdapter extends BaseAdapter {

    /**
     * 按类型创建行视图
     */
    public abstract View onCreateViewByType(ViewGroup parent, int viewType);

    /**
     * 绑定行数据
     */
    public abstract void onBindView(int position, View view, ViewGroup parent);

    /**
     * 缓存视图是否可用于该类型，默认交给ListView按类型回收
     */
    protected boolean isCacheViewMatchType(View view, int type) {
        // Returning true accepts any recycled view; ListView already recycles by getItemViewType
        // when getViewTypeCount is set.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View view = convertView;
        // A null convertView or one rejected by isCacheViewMatchType leads to a new view. Binding
        // runs for both new and recycled views, so onBindView must reset any state a previous row
        // left behind.
        if (view == null || !isCacheViewMatchType(view, type)) {
            view = onCreateViewByType(parent, type);
        }
        onBindView(position, view, parent);
        return view;
    }
}
