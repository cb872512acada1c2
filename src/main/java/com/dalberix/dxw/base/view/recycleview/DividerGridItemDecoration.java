/*
 * Spaces and paints dividers between the cells of a GridLayoutManager grid. getItemOffsets leaves
 * a gap to the right of and below each cell. Cells that RecyclerViewUtil.isLastGridRaw reports as
 * the last row use lastDividerSize instead, on the edge along the scroll direction. onDraw fills
 * these gaps with the divider and lastDivider drawables, and the ordinary passes skip last-row
 * edges so that the last-row pass paints them.
 */
package com.dalberix.dxw.base.view.recycleview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 说明:配合{@link RecyclerViewUtil}来使用
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gaps to the right of and below each cell; a value of zero or less turns off that draw pass.
     */
    private int dividerWidth;
    private int dividerHeight;
    private Drawable divider;
    /**
     * Painted with lastDividerSize on the last row's edge along the scroll direction.
     */
    private Drawable lastDivider;
    private int lastDividerSize;

    /**
     * All sizes are zero, so this adds no space and draws nothing.
     */
    public DividerGridItemDecoration() {
        this(0, 0, 0);
    }

    /**
     * Both drawables are transparent, so only spacing shows: gridDividerSpace becomes the right
     * gap and lastDividerLineSpace the bottom gap.
     */
    public DividerGridItemDecoration(int gridDividerSpace, int lastDividerLineSpace, int lastDividerSize) {
        this(Color.TRANSPARENT, gridDividerSpace, lastDividerLineSpace, Color.TRANSPARENT, lastDividerSize);
    }

    public DividerGridItemDecoration(Drawable divider, int dividerWidth, int dividerHeight, Drawable lastDivider, int lastDividerSize) {
        setDividers(divider, dividerWidth, dividerHeight, lastDivider, lastDividerSize);
    }
    public DividerGridItemDecoration(@ColorInt int divider, int dividerWidth, int dividerHeight, @ColorInt int lastDividerColor, int lastDividerSize) {
        setDividers(new ColorDrawable(divider), dividerWidth, dividerHeight, new ColorDrawable(lastDividerColor), lastDividerSize);
    }

    private void setDividers(Drawable divider, int dividerWidth, int dividerHeight, Drawable lastDivider, int lastDividerSize) {
        this.divider = divider;
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
        this.lastDivider = lastDivider;
        this.lastDividerSize = lastDividerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //根据滚动方向及是否为最后一行设置offset
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        // In a horizontal grid, last-row cells take lastDividerSize on the right, and the final
        // adapter item also loses its bottom gap. With sizes 4/8/20, right and bottom come out as
        // (4, 8) for ordinary cells, (20, 8) for the last row and (20, 0) for the final item.
        if (lm.canScrollHorizontally()) {
            if (RecyclerViewUtil.isLastGridRaw(parent, view)) {
                if (parent.getChildAdapterPosition(view) == lm.getItemCount() - 1) {
                    outRect.set(0, 0, lastDividerSize, 0);
                } else {
                    outRect.set(0, 0, lastDividerSize, dividerHeight);
                }
            } else {
                outRect.set(0, 0, dividerWidth, dividerHeight);
            }
            return;
        } else if (lm.canScrollVertically()) {
            // A vertical grid mirrors this: last-row cells take lastDividerSize below, and the
            // final item loses its right gap, giving (4, 8), (4, 20) and (0, 20).
            if (RecyclerViewUtil.isLastGridRaw(parent, view)) {
                if (parent.getChildAdapterPosition(view) == lm.getItemCount() - 1) {
                    outRect.set(0, 0, 0, lastDividerSize);
                } else {
                    outRect.set(0, 0, dividerWidth, lastDividerSize);
                }
            } else {
                outRect.set(0, 0, dividerWidth, dividerHeight);
            }
        }

    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // With no divider, nothing is drawn, not even the last-row lines.
        if (divider == null) {
            return;
        }

        if (dividerWidth > 0) {
            drawRightDividers(c, parent);
        }

        if (dividerHeight > 0) {
            drawBottomDividers(c, parent);
        }

        if (lastDividerSize > 0) {
            drawLastRowDividers(c, parent);
        }

    }


    /**
     * Strip starting at the cell's right edge plus its margin, as tall as the cell including its
     * vertical margins.
     */
    private void drawRightDivider(Canvas c, View child, Drawable divider, int dividerWidth) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int left = child.getRight() + lp.rightMargin;
        int top = child.getTop() - lp.topMargin;
        final int right = left + dividerWidth;
        int bottom = child.getBottom() + lp.bottomMargin;
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
    }

    private void drawRightDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        View child;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            //不垂直滚动时，最后一行不画右侧分隔线
            if (i >= childCount - ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() && !parent.getLayoutManager().canScrollVertically() && RecyclerViewUtil.isLastGridRaw(parent, child)) {
                continue;
            }
            drawRightDivider(c, child, divider, dividerWidth);
        }
    }

    private void drawLastRowDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        View child;
        // Only the last spanCount attached children can be last-row cells, so the scan starts
        // there.
        for (int i = childCount - ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); i < childCount; i++) {
            child = parent.getChildAt(i);
            if (RecyclerViewUtil.isLastGridRaw(parent, child)) {
                //最后一行使用lastDivider
                if (parent.getLayoutManager().canScrollHorizontally()) {
                    drawRightDivider(c, child, lastDivider, lastDividerSize);
                } else if (parent.getLayoutManager().canScrollVertically()) {
                    drawBottomDivider(c, child, lastDivider, lastDividerSize);
                }
            }
        }
    }

    /**
     * Strip starting below the cell's bottom edge plus its margin, as wide as the cell including
     * its side margins.
     */
    private void drawBottomDivider(Canvas c, View child, Drawable divider, int dividerHeight) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int left = child.getLeft() - lp.leftMargin;
        final int right = child.getRight() + lp.rightMargin;
        int top = child.getBottom() + lp.bottomMargin;
        int bottom = top + dividerHeight;
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
    }

    private void drawBottomDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        View child;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);

            // Mirrors drawRightDividers: last-row cells of a grid that does not scroll
            // horizontally get their bottom strip from drawLastRowDividers.
            if (i >= childCount - ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() && !parent.getLayoutManager().canScrollHorizontally() && RecyclerViewUtil.isLastGridRaw(parent, child)) {
                continue;
            }

            drawBottomDivider(c, child, divider, dividerHeight);
        }
    }
}
