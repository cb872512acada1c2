/*
 * Gives every item the same spacing on each side. The map holds the sizes in pixels under
 * "top_decoration", "bottom_decoration", "left_decoration" and "right_decoration"; a missing side
 * gets no space.
 */
package com.dalberix.dxw.base.view.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    /**
     * Keys are the four constants. A null map passed to the constructor becomes an empty one, so
     * every side reads 0.
     */
    private final Map<String, Integer> mSpaceValue;

    public RecyclerViewSpacesItemDecoration(Map<String, Integer> spaceValue) {
        // The map is kept as given, not copied, so entries changed later alter the spacing on the
        // next layout.
        this.mSpaceValue = spaceValue == null ? new HashMap<String, Integer>() : spaceValue;
    }

    /**
     * Every item gets the same offsets whatever its position, so the gap between neighbours is one
     * item's bottom plus the next item's top: with top 8 and bottom 8 the gap is 16 pixels.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.top = getSpace(TOP_DECORATION);
        outRect.bottom = getSpace(BOTTOM_DECORATION);
        outRect.left = getSpace(LEFT_DECORATION);
        outRect.right = getSpace(RIGHT_DECORATION);
    }

    private int getSpace(String key) {
        // A missing key and a null value both read as 0.
        Integer value = mSpaceValue.get(key);
        return value == null ? 0 : value;
    }
}
