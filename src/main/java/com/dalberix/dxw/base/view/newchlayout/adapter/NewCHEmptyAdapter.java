/*
 * The empty page of NewCHLayout: the table's header row, when the table has titles, above the
 * empty placeholder of AdjustHeaderViewEmptyAdapter. The header is drawn by the table's own
 * adapter, so it shows the current columns.
 */
package com.dalberix.dxw.base.view.newchlayout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.adapter.AdjustHeaderViewEmptyAdapter;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;

import java.util.List;

public class NewCHEmptyAdapter extends AdjustHeaderViewEmptyAdapter {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_HEADER = 1;

    private final NewCHLayoutAdapter mAdapter;

    public NewCHEmptyAdapter(Context context, List<String> items, EmptyType type, boolean show, NewCHLayoutAdapter adapter) {
        super(context, items, type, show);
        this.mAdapter = adapter;
    }

    /**
     * The table adapter that draws the header row.
     */
    public NewCHLayoutAdapter getAdapter() {
        return mAdapter;
    }

    private boolean hasHeader() {
        // The header appears only when the table adapter shows its header and has at least one
        // title. These fields are read on every call, so the header follows later refreshData
        // calls.
        return mAdapter != null && mAdapter.mIsShowHeader && mAdapter.mHeadInfo != null && !mAdapter.mHeadInfo.isEmpty();
    }

    private int getHeaderCount() {
        return hasHeader() ? 1 : 0;
    }

    @Override
    public int getCount() {
        return super.getCount() + getHeaderCount();
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the header, which has no item; all later positions shift down by one onto
        // the base adapter.
        if (hasHeader() && position == 0) {
            return null;
        }
        return super.getItem(position - getHeaderCount());
    }

    @Override
    public int getItemViewType(int position) {
        return hasHeader() && position == 0 ? TYPE_HEADER : TYPE_EMPTY;
    }

    @Override
    public int getViewTypeCount() {
        // Two types: the header and the base adapter's empty view, which this adapter treats as a
        // single type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // A recycled view is reused only if its tag is a header holder; otherwise the table
            // adapter inflates a new header. mAdapter is non-null here because hasHeader checked
            // it.
            if (convertView == null || !(convertView.getTag() instanceof StickHeaderViewHolder)) {
                convertView = mAdapter.onCreateViewByType(parent, NewCHLayoutAdapter.TYPE_HEADER);
            }
            mAdapter.renderHeader((StickHeaderViewHolder) convertView.getTag());
            return convertView;
        }
        // Shifts the position so the base adapter sees its own indices; with a header, list
        // position 1 is base position 0.
        return super.getView(position - getHeaderCount(), convertView, parent);
    }
}
