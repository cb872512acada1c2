/*
 * Wraps any BaseAdapter and appends one extra row showing the disclaimer layout after the wrapped
 * rows, but only once the wrapped adapter has at least getMinCountWithData() rows. Every position
 * before that row is passed straight through to the wrapped adapter. The extra row is recognised
 * as the last position and given a view type one past the wrapped adapter's own types, and getView
 * branches on that type.
 */
package com.dalberix.dxw.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalberix.dxw.R;

/**
 * @Description 在列表末尾追加免责声明条目的适配器包装
 */

public class BaseDisclaimerAdapterWrap extends BaseAdapter {

    private boolean enabled = true;
    private Context context; // 上下文
    private BaseAdapter adapter; // 被包装的适配器

    public BaseDisclaimerAdapterWrap(Context context,  BaseAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    // 是否可见，只有存在数据，才在最后一条显示免责声明
    private boolean isDisclaimerVisible() {
        return enabled && adapter.getCount() >= getMinCountWithData();
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        // With the default minimum of 1, a wrapped count of 0 stays 0, while a count of 3 becomes
        // 4, with the disclaimer at position 3.
        return count >= getMinCountWithData() ? count + 1 : count;
    }

    @Override
    public Object getItem(int position) {
        if (isDisclaimerVisible() && position == getCount() - 1) {
            return null;
        }
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        if (isDisclaimerVisible() && position == getCount() - 1) {
            return 0;
        }
        return adapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isDisclaimerVisible() && position == getCount() - 1) {
            // This equals the wrapped adapter's type count, so if it uses types 0 and 1 the
            // disclaimer gets 2; the value stays distinct only while the wrapped types are
            // numbered from zero.
            return getViewTypeCount() - 1;
        }
        return adapter.getItemViewType(position);
    }

    //显示免责声明所需的最少数据条数
    protected int getMinCountWithData() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (getViewTypeCount() - 1 == viewType) {
            // The list recycles views per view type, so a non-null convertView here is already a
            // disclaimer row and is returned unchanged.
            return convertView == null ? LayoutInflater.from(context).inflate(R.layout.adapter_data_disclaimer, parent, false) : convertView;
        } else {
            return adapter.getView(position, convertView, parent);
        }
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount() + 1;
    }
}
