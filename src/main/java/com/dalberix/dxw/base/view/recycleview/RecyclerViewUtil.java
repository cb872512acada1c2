/*
 * Helpers for grid RecyclerViews, used by DividerGridItemDecoration.
 */
package com.dalberix.dxw.base.view.recycleview;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {

    /**
     * True when the item is in the grid's last line: the last row of a vertical grid, the last
     * column of a horizontal one. Spans wider than one cell are counted through the manager's
     * SpanSizeLookup. A view that is not an item of a grid gives false.
     */
    public static boolean isLastGridRaw(RecyclerView parent, View view) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return false;
        }
        int position = parent.getChildAdapterPosition(view);
        int itemCount = layoutManager.getItemCount();
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            return false;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int spanCount = gridLayoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
        int group = lookup.getSpanGroupIndex(position, spanCount);
        int lastGroup = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        return group == lastGroup;
    }
}
