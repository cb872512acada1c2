/*
 * A LinearLayout that shows every row of a ListAdapter as a child, for short lists that sit inside
 * a scrolling parent. Setting an adapter, and every notifyDataSetChanged of it, rebuilds the
 * children: row i is made by adapter.getView(i, convertView, this), where the convertView is the
 * view that showed a row of the same type at i before. Each row goes through onAddView, which lets
 * the Event listener or a subclass adjust its layout params before it is added.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListLinearLayout extends LinearLayout {

    /**
     * Called for each row before it is added; params may be changed in place.
     */
    public interface Event {
        void onAddView(View view, LinearLayout.LayoutParams params, int position);
    }

    private ListAdapter mAdapter;
    private Event mEventListener;
    /**
     * The rows currently shown and the view type each was made for, index by index.
     */
    private final List<View> mRowViews = new ArrayList<>();
    private final List<Integer> mRowTypes = new ArrayList<>();

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshViews();
        }

        @Override
        public void onInvalidated() {
            refreshViews();
        }
    };

    /** Built in code (a holder's row, a list header): its rows stack, as those callers' margins between rows mean. */
    public ListLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ListLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mRowViews.clear();
        mRowTypes.clear();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        refreshViews();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setmEventListener(Event eventListener) {
        this.mEventListener = eventListener;
    }

    /**
     * Adds one row. Subclasses may change params before calling super; the Event listener, if any,
     * sees them first.
     */
    protected void onAddView(View itemView, LinearLayout.LayoutParams params, int index) {
        if (mEventListener != null) {
            mEventListener.onAddView(itemView, params, index);
        }
        addView(itemView, params);
    }

    private void refreshViews() {
        removeAllViews();
        if (mAdapter == null) {
            mRowViews.clear();
            mRowTypes.clear();
            return;
        }

        List<View> oldViews = new ArrayList<>(mRowViews);
        List<Integer> oldTypes = new ArrayList<>(mRowTypes);
        mRowViews.clear();
        mRowTypes.clear();

        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            View convertView = null;
            // A row view is handed back only for a row of the same type, as a ListView would.
            if (i < oldViews.size() && oldTypes.get(i) == type) {
                convertView = oldViews.get(i);
            }
            View itemView = mAdapter.getView(i, convertView, this);
            if (itemView == null) {
                continue;
            }
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            mRowViews.add(itemView);
            mRowTypes.add(type);
            onAddView(itemView, createParams(itemView), i);
        }
    }

    /**
     * Starts from the row's own params (from its layout file when it was inflated against this
     * view), else fills the width of a vertical list or wraps in a horizontal one.
     */
    private LinearLayout.LayoutParams createParams(View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp);
        } else if (lp instanceof MarginLayoutParams) {
            return new LinearLayout.LayoutParams((MarginLayoutParams) lp);
        } else if (lp != null) {
            return new LinearLayout.LayoutParams(lp);
        }
        if (getOrientation() == HORIZONTAL) {
            return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
