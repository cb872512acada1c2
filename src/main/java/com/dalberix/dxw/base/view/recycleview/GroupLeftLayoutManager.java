/*
 * Lays out a list whose rows are grouped, with each group's cell in a column on the left beside
 * its rows. Rows stack from the top in adapter order; a row that belongs to a group is moved right
 * by the width of that group's cell, and the cell spans from its first row's top to its last row's
 * bottom. Rows outside any group (a header) take the full width. A group cell is as wide as its
 * content, even inside a full-width wrapper. Heights come from the given map, or from the item
 * itself when a position has none.
 */
package com.dalberix.dxw.base.view.recycleview;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class GroupLeftLayoutManager extends ItemRectLayoutManager {

    private Map<Integer, GroupInfo> mPositionGroups = new HashMap<>();
    private Map<Integer, Integer> mPositionHeights = new HashMap<>();

    public GroupLeftLayoutManager() {
    }

    /**
     * @param positionGroups  for each grouped position (rows and group cells), its group
     * @param positionHeights height of each position in pixels
     */
    public void setPositionInfo(Map<Integer, GroupInfo> positionGroups, Map<Integer, Integer> positionHeights) {
        mPositionGroups = positionGroups == null ? new HashMap<Integer, GroupInfo>() : positionGroups;
        mPositionHeights = positionHeights == null ? new HashMap<Integer, Integer>() : positionHeights;
        requestLayout();
    }

    private boolean isGroupCell(int position) {
        GroupInfo info = mPositionGroups.get(position);
        return info != null && info.groupPosition == position;
    }

    @Override
    protected int computeItemRects(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = getItemCount();
        int fullWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        Map<Integer, Integer> groupWidths = new HashMap<>();
        for (int i = 0; i < itemCount; i++) {
            mItemRects.add(new Rect());
            if (isGroupCell(i)) {
                groupWidths.put(i, measureItemContentWidth(recycler, i)[0]);
            }
        }

        int y = 0;
        for (int i = 0; i < itemCount; i++) {
            if (isGroupCell(i)) {
                continue;
            }
            int left = 0;
            GroupInfo info = mPositionGroups.get(i);
            if (info != null && groupWidths.containsKey(info.groupPosition)) {
                left = groupWidths.get(info.groupPosition);
            }
            Integer height = mPositionHeights.get(i);
            int[] size = null;
            if (height == null) {
                size = measureItem(recycler, i, left);
                height = size[1];
            }
            int right = fullWidth > 0 ? fullWidth : left + (size != null ? size[0] : measureItem(recycler, i)[0]);
            mItemRects.get(i).set(left, y, Math.max(left, right), y + height);
            y += height;
        }

        for (Map.Entry<Integer, Integer> entry : groupWidths.entrySet()) {
            int position = entry.getKey();
            GroupInfo info = mPositionGroups.get(position);
            if (info.groupStart < 0 || info.groupEnd >= itemCount || info.groupStart > info.groupEnd) {
                continue;
            }
            int top = mItemRects.get(info.groupStart).top;
            int bottom = mItemRects.get(info.groupEnd).bottom;
            mItemRects.get(position).set(0, top, entry.getValue(), bottom);
        }
        return y;
    }
}
