/*
 * Base of the group layout managers: a subclass works out the rectangle of every item in content
 * coordinates, and this class shows the items whose rectangles fall in view and scrolls
 * vertically over the whole content. The rectangles are rebuilt on every layout pass, measuring
 * each item with the size its adapter gave it; scrolling only moves them.
 */
package com.dalberix.dxw.base.view.recycleview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

abstract class ItemRectLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Rectangle of each adapter position, in content coordinates.
     */
    protected final List<Rect> mItemRects = new ArrayList<>();
    protected int mScrollOffset = 0;
    private int mContentHeight = 0;

    /**
     * Fills mItemRects for positions 0 to getItemCount() - 1 and returns the content height.
     */
    protected abstract int computeItemRects(RecyclerView.Recycler recycler, RecyclerView.State state);

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * Measures one item with its own layout params and hands the view back to the recycler.
     * Returns {width, height} including decorations and margins.
     */
    protected int[] measureItem(RecyclerView.Recycler recycler, int position) {
        return measureItem(recycler, position, 0);
    }

    /**
     * Like measureItem, with widthUsed of the list's width taken beside the item (a group cell).
     */
    protected int[] measureItem(RecyclerView.Recycler recycler, int position, int widthUsed) {
        View view = recycler.getViewForPosition(position);
        measureChildWithMargins(view, widthUsed, 0);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int[] size = new int[]{
                getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin,
                getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin};
        recycler.recycleView(view);
        return size;
    }

    /**
     * Like measureItem, but the item takes only the width its content needs (at most the list's
     * width), whatever its layout params ask; for cells whose width is set inside a wrapper.
     */
    protected int[] measureItemContentWidth(RecyclerView.Recycler recycler, int position) {
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(view, insets);
        int available = getWidth() - getPaddingLeft() - getPaddingRight() - insets.left - insets.right
                - lp.leftMargin - lp.rightMargin;
        int widthSpec = available > 0 ? View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                getPaddingTop() + getPaddingBottom() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin,
                lp.height, canScrollVertically());
        view.measure(widthSpec, heightSpec);
        int[] size = new int[]{
                getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin,
                getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin};
        recycler.recycleView(view);
        return size;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mItemRects.clear();
            mContentHeight = 0;
            mScrollOffset = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        mItemRects.clear();
        mContentHeight = computeItemRects(recycler, state);
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, getMaxScroll()));
        fill(recycler);
    }

    private int getVisibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getMaxScroll() {
        return Math.max(0, mContentHeight - getVisibleHeight());
    }

    private void fill(RecyclerView.Recycler recycler) {
        boolean showAll = getHeightMode() == View.MeasureSpec.UNSPECIFIED;
        int top = mScrollOffset;
        int bottom = mScrollOffset + getVisibleHeight();
        for (int i = 0; i < mItemRects.size() && i < getItemCount(); i++) {
            Rect rect = mItemRects.get(i);
            if (rect.isEmpty()) {
                continue;
            }
            if (!showAll && (rect.bottom <= top || rect.top >= bottom)) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            Rect insets = new Rect();
            calculateItemDecorationsForChild(view, insets);
            int width = rect.width() - lp.leftMargin - lp.rightMargin - insets.left - insets.right;
            int height = rect.height() - lp.topMargin - lp.bottomMargin - insets.top - insets.bottom;
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + rect.left + lp.leftMargin;
            int itemTop = getPaddingTop() + rect.top - mScrollOffset + lp.topMargin;
            layoutDecorated(view, left, itemTop, left + getDecoratedMeasuredWidth(view),
                    itemTop + getDecoratedMeasuredHeight(view));
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 && mItemRects.isEmpty()) {
            return 0;
        }
        int target = Math.max(0, Math.min(mScrollOffset + dy, getMaxScroll()));
        int consumed = target - mScrollOffset;
        if (consumed == 0) {
            return 0;
        }
        mScrollOffset = target;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < mItemRects.size()) {
            mScrollOffset = mItemRects.get(position).top;
            requestLayout();
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return Math.min(getVisibleHeight(), mContentHeight);
    }
}
