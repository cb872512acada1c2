/*
 * Lays out a grouped grid: each group's cell on the left, and the group's items in rows of a fixed
 * number of columns to its right, starting groupWidth pixels from the left edge. Items keep the
 * sizes their adapter gives them. A group takes items from the item positions, in order, row by
 * row until its rows are as tall as its cell, so the cell's height decides how many rows it owns;
 * the next group starts below the taller of the two. Items left after the last group follow in
 * rows of their own.
 *
 * setPositionInfo starts again from the top; getState before it and setRestore after it keep the
 * scroll position across a data change.
 */
package com.dalberix.dxw.base.view.recycleview;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupGridLayoutManager extends ItemRectLayoutManager {

    /**
     * A saved scroll position.
     */
    public static class State {
        int scrollOffset;
    }

    private List<Integer> mGroupPositions = new ArrayList<>();
    private List<Integer> mSectionPositions = new ArrayList<>();
    private int mColumnCount = 1;
    private int mGroupWidth = 0;

    public GroupGridLayoutManager() {
    }

    /**
     * @param groupPositions   adapter positions of the group cells, in display order
     * @param sectionPositions adapter positions of the items, in display order
     * @param columnCount      items per row
     * @param groupWidth       left offset of the items, the width of the group column
     */
    public void setPositionInfo(List<Integer> groupPositions, List<Integer> sectionPositions, int columnCount, int groupWidth) {
        mGroupPositions = groupPositions == null ? new ArrayList<Integer>() : groupPositions;
        mSectionPositions = sectionPositions == null ? new ArrayList<Integer>() : sectionPositions;
        mColumnCount = Math.max(1, columnCount);
        mGroupWidth = groupWidth;
        mScrollOffset = 0;
        requestLayout();
    }

    public State getState() {
        State state = new State();
        state.scrollOffset = mScrollOffset;
        return state;
    }

    public void setRestore(State state) {
        if (state != null) {
            mScrollOffset = state.scrollOffset;
            requestLayout();
        }
    }

    @Override
    protected int computeItemRects(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            mItemRects.add(new Rect());
        }

        int y = 0;
        int sectionCursor = 0;
        for (Integer groupPosition : mGroupPositions) {
            if (groupPosition == null || groupPosition < 0 || groupPosition >= itemCount) {
                continue;
            }
            int[] groupSize = measureItem(recycler, groupPosition);
            mItemRects.get(groupPosition).set(0, y, groupSize[0], y + groupSize[1]);

            int rowsHeight = 0;
            // At least one row per group, then more until the rows are as tall as the cell.
            do {
                int rowHeight = layoutRow(recycler, sectionCursor, y + rowsHeight, itemCount);
                sectionCursor = Math.min(sectionCursor + mColumnCount, mSectionPositions.size());
                rowsHeight += rowHeight;
            } while (rowsHeight < groupSize[1] && sectionCursor < mSectionPositions.size());
            y += Math.max(groupSize[1], rowsHeight);
        }
        while (sectionCursor < mSectionPositions.size()) {
            y += layoutRow(recycler, sectionCursor, y, itemCount);
            sectionCursor += mColumnCount;
        }
        return y;
    }

    /**
     * Places up to one row of items starting at the given index of the item positions and returns
     * the row's height.
     */
    private int layoutRow(RecyclerView.Recycler recycler, int start, int top, int itemCount) {
        int x = mGroupWidth;
        int rowHeight = 0;
        int end = Math.min(start + mColumnCount, mSectionPositions.size());
        for (int i = start; i < end; i++) {
            Integer position = mSectionPositions.get(i);
            if (position == null || position < 0 || position >= itemCount) {
                continue;
            }
            int[] size = measureItem(recycler, position);
            mItemRects.get(position).set(x, top, x + size[0], top + size[1]);
            x += size[0];
            rowHeight = Math.max(rowHeight, size[1]);
        }
        return rowHeight;
    }
}
