/*
 * Paints a copy of the first visible child's title row and of the first child of its ch_content
 * layout on top of the list, so both appear pinned at the top. onDrawOver recomputes the sticky
 * height and push offset on each pass and records whether each part was drawn. isViewDrawed and
 * getVisibleStickyViewHeight report those results from the latest pass. When the top item's bottom
 * edge rises above the sticky height, drawing shifts up by the difference, so the next item seems
 * to push the pinned part away.
 */
package com.dalberix.dxw.homepage.zpzy.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;
import com.dalberix.library.utils.LogUtils;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "StickyItemDecoration";

    public StickyItemDecoration() {
        LogUtils.e(TAG, "构造方法");
    }
    /**
     * These flags are reset at the start of each pass whose adapter has items. A pass with no
     * adapter or no items returns before the reset and keeps the previous values.
     */
    private boolean titleDrawn = false;

    private boolean contentDrawn = false;
    private int stickyHeight = 0;
    private int pushOffset;

    public boolean isViewDrawed() {
        return titleDrawn && contentDrawn;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * Example: a title of 40 and content of 60 give stickyHeight 100. If the top item's bottom is
     * at 70, pushOffset is 30 and this returns 70.
     */
    public int getVisibleStickyViewHeight () {
        return stickyHeight - pushOffset;
    }

    /**
     * 在第一个item之上绘制吸顶的标题和子表内容
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        //加上这个判断防止当没有相关数据时闪退
        if (null == parent || null == parent.getAdapter() || parent.getAdapter().getItemCount() <= 0) {
            return;
        }

        titleDrawn = false;
        contentDrawn = false;
        stickyHeight = 0;
        pushOffset = 0;

        // getChildAt(0) is the first attached child, which is not necessarily adapter position 0.
        View foryTopView = parent.getChildAt(0);
        //加上这个判断防止当没有相关数据时闪退
        if (null == foryTopView) {
            return;
        }

        int headerHeight = 0;
        int contentHeight = 0;

        View view_title = foryTopView.findViewById(R.id.rl_title_sticky); //标题
        if (null != view_title && view_title.getVisibility() == View.VISIBLE) {
            headerHeight = view_title.getMeasuredHeight();
        }

        //子表内容
        View view_content = null;
        NewCHLayoutUnScroll newCHLayout = foryTopView.findViewById(R.id.ch_content);
        if (null != newCHLayout && newCHLayout.getChildCount() > 0) {
            view_content = newCHLayout.getChildAt(0);
            if (null != view_content && view_content.getVisibility()  == View.VISIBLE) {
            contentHeight = view_content.getMeasuredHeight();
        }
        }

        // Saving here lets restoreToCount undo both translations, so later drawing on the same
        // canvas is not shifted.
        int saveCount = c.save();

        stickyHeight = headerHeight + contentHeight;

        // There is no shift while the item's bottom is at or below stickyHeight.
        if (foryTopView.getBottom() < stickyHeight) {
            //当item底部距离上边界的距离小于稍有一个item的高度，把这个itemview上推
            pushOffset = stickyHeight - foryTopView.getBottom();
            c.translate(0, -pushOffset);
        }


        if (null != view_title && view_title.getVisibility() == View.VISIBLE) {
            view_title.draw(c);
            titleDrawn = true;
        }

        if (null != view_content) {
            // Moves down by the title height so the content draws beneath the title. When the
            // title is missing or hidden, headerHeight is 0 and the content starts at the top.
            c.translate(0, headerHeight);
            view_content.draw(c);
            contentDrawn = true;
        }

        c.restoreToCount(saveCount);

    }


}
