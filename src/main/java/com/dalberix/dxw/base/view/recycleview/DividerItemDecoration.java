/*
 * Draws linear-list dividers with the theme's android:listDivider drawable. Each item gets a gap
 * after it as tall as the drawable's intrinsic height (vertical) or as wide as its intrinsic width
 * (horizontal), and the drawable is painted into that gap. It implements RecyclerView's older
 * getItemOffsets and onDraw overloads, which the newer overloads call by default.
 */
package com.dalberix.dxw.base.view.recycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single attribute, so the drawable is read at index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL_LIST = LinearLayout.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayout.VERTICAL;

    private Drawable divider;

    private int orientation;

    /**
     * 两个参数构造方法，可通过style指定分割线drawable
     *
     * @param orientation layout方向，支持水平和垂直
     */
    public DividerItemDecoration(Context context, int orientation) {
        // 获取自定义属性
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // Recycled only after the drawable has been read from it.
        a.recycle();
        // Any value other than the two constants makes the constructor throw.
        setOrientation(orientation);
    }

    /**
     * 绘制水平方向分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // 需要考虑padding和margin
        final int top = parent.getPaddingTop();
        // Dividers span the parent's height inside its padding, and each one starts at the child's
        // right edge plus its right margin.
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount(); // 绘制每个itemView的分割线
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 绘制竖直方向分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        // 需要考虑padding和margin
        final int left = parent.getPaddingLeft();
        // Dividers span the parent's width inside its padding, and each one starts below the
        // child's bottom margin.
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView child2 = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 设置每个itemView的偏移量，为分割线预留空间
     */
    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Every item gets the gap, including the last one.
        if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        // Only LinearLayout.HORIZONTAL and LinearLayout.VERTICAL are accepted.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
