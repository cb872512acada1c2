/*
 * Wraps a BaseCommonAdapter and appends one footer row, a view supplied by the caller, once the
 * wrapped adapter has at least getMinCountWithData() rows. The count, item, id and type lookups
 * treat the last position as the footer and forward every other position to the wrapped adapter.
 * Creation and binding then branch on the footer type: wrapped types go to the wrapped adapter's
 * onCreateViewByType and onBindView, and the footer type gets the stored view and the
 * onUpdateViewFooter hook.
 */
package com.dalberix.dxw.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.ui.adapter.BaseCommonAdapter;

/**
 * @Description 在列表末尾追加底部布局的适配器包装
 */

public class FooterAdapterWrap extends BaseCommonAdapter {

    private boolean enabled = true;
    private Context context; // 上下文
    private View footerView; // 底部布局
    private BaseCommonAdapter adapter; // 被包装的适配器

    public FooterAdapterWrap(Context context, View footerView, BaseCommonAdapter adapter) {
        this.context = context;
        this.footerView = footerView;
        this.adapter = adapter;
    }

    // 是否可见，只有存在数据，才在最后一条显示底部布局
    private boolean isFooterVisible() {
        return enabled && adapter.getCount() >= getMinCountWithData();
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        return count >= getMinCountWithData() ? count + 1 : count;
    }

    protected int getFooterViewType() {
        // One past the wrapped adapter's types, so with wrapped types 0 and 1 the footer type is
        // 2.
        return getViewTypeCount() - 1;
    }

    @Override
    public Object getItem(int position) {
        if (isFooterVisible() && position == getCount() - 1) {
            return null;
        }
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        if (isFooterVisible() && position == getCount() - 1) {
            return 0;
        }
        return adapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterVisible() && position == getCount() - 1) {
            return getFooterViewType();
        }
        return adapter.getItemViewType(position);
    }

    //显示底部布局所需的最少数据条数
    protected int getMinCountWithData() {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount() + 1;
    }

    @Override
    public void onBindView(int pos, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(pos);
        if (getFooterViewType() == viewType) {
            // Subclasses override onUpdateViewFooter to refresh the footer; by default the footer
            // is left as it was created.
            onUpdateViewFooter(convertView);
        } else {
            adapter.onBindView(pos, convertView, parent);
        }
    }

    protected void onUpdateViewFooter(View footerView) {

    }

    @Override
    public View onCreateViewByType(ViewGroup parent, int viewType) {
        if (viewType == getFooterViewType()) {
            // The same footerView instance is returned on every request, so the footer is one
            // shared view rather than one inflated per call.
            return footerView;
        }
        return adapter.onCreateViewByType(parent, viewType);
    }

}
