/*
 * Wraps a list adapter and, while it has no items, shows a single row holding emptyView instead.
 * Every call checks the wrapped adapter's count again, so the switch between the empty view and
 * real rows follows the wrapped data without extra state.
 */
package com.dalberix.dxw.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * 空view显示
 */

public class EmptyViewAdapter<Adapter extends android.widget.BaseAdapter> extends android.widget.BaseAdapter {

    private Context context;
    private Adapter adapter;
    private View emptyView;

    public EmptyViewAdapter(Context context, Adapter adapter, View emptyView){
        this.context = context;
        this.adapter = adapter;
        this.emptyView = emptyView;
    }

    public EmptyViewAdapter(Context context, Adapter adapter,@LayoutRes int layoutId){
        this.context = context;
        this.adapter = adapter;
        // Inflated once without a parent; the same view is returned for the empty row every time.
        emptyView = View.inflate(context,layoutId,null);
    }

    private boolean isAdapterEmpty(){
        return adapter.getCount() == 0;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public int getCount() {
        // Example: a wrapped count of 0 reports 1 row, and a count of 5 reports 5.
        return isAdapterEmpty() ? 1 : adapter.getCount();
    }

    @Override
    public Object getItem(int i) {
        return isAdapterEmpty()? null: adapter.getItem(i);
    }

    @Override
    public long getItemId(int i) {
        return isAdapterEmpty()? 0: adapter.getItemId(i);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int i) {
        // The empty row is kept out of view recycling.
        return isAdapterEmpty() ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(isAdapterEmpty()){
            // Position and convertView are ignored while the wrapped adapter is empty.
            return emptyView;
        }
        return adapter.getView(i,view,viewGroup);
    }
}
