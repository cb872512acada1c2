/*
 * Draws a vertical wheel of strings and turns touches into totalScrollY, a pixel offset measured
 * from the entry at initPosition. A GestureDetector moves the offset while the finger drags and
 * starts an OverScroller fling when it is released quickly. computeScroll feeds the scroller's
 * positions back into the offset. When a fling ends, a second short scroll snaps the wheel to the
 * nearest row. The selection is reported only after that snap, or after a release that already
 * lands on a row. The settling flag carries across these calls and marks a running scroll as a
 * fling that still needs snapping.
 */
package com.dalberix.dxw.base.view.dialog.pickerdialog.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或快速滑动，停止后对齐到最近的一项并回调 LoopListener。
 * 默认首尾循环，setNotLoop 后到两端为止。选中位置 = initPosition + totalScrollY / 行高（四舍五入）。
 */
public class LoopView extends View {

    // 同时显示的行数
    private static final int ITEMS_VISIBLE = 7;
    // 行高与文字高度之比
    private static final float LINE_SPACING = 2.0f;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    private List<String> items = new ArrayList<>();
    private boolean isLoop = true;
    private int initPosition = 0;
    private int totalScrollY = 0;
    private int maxTextHeight;
    /**
     * Row height in pixels, twice the font's ascent-to-descent height; every conversion between
     * offset and index divides by it.
     */
    private float itemHeight;
    private LoopListener listener;

    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    // 当前滚动结束后是否需要对齐
    private boolean settling = false;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintCenter.setColor(Color.parseColor("#313131"));
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(Color.parseColor("#AFAFAF"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(Color.parseColor("#E0E0E0"));
        paintLine.setStrokeWidth(1);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling or snap, and clearing settling lets the coming
                // release in onTouchEvent snap again.
                scroller.forceFinished(true);
                settling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later entries to the centre.
                totalScrollY = clampScroll(totalScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                settling = true;
                // A looping wheel gets bounds so wide that the fling is practically free; a
                // non-looping wheel stops at the offsets of its first and last row.
                int min = isLoop ? Integer.MIN_VALUE / 2 : minScroll();
                int max = isLoop ? Integer.MAX_VALUE / 2 : maxScroll();
                // The velocity is negated because a downward swipe (positive velocityY) must lower
                // the offset, in the same direction as onScroll.
                scroller.fling(0, totalScrollY, 0, (int) -velocityY, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
        setTextSize(16);
    }

    /**
     * 文字大小（sp）
     */
    public void setTextSize(int size) {
        // Converts sp to pixels with the display scale and then derives the row height from the
        // new font metrics. Layout is requested again because the default height is seven rows: a
        // 40 px font gives 80 px rows and 560 px plus padding.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        Paint.FontMetricsInt metrics = paintCenter.getFontMetricsInt();
        maxTextHeight = metrics.descent - metrics.ascent;
        itemHeight = maxTextHeight * LINE_SPACING;
        requestLayout();
        invalidate();
    }

    public int getMaxTextHeight() {
        return maxTextHeight;
    }

    /**
     * 不循环，滚到两端为止
     */
    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public void setArrayList(ArrayList<String> list) {
        items = list == null ? new ArrayList<String>() : list;
        // Re-clamps the offset against the new list length, so a shorter list can't leave the
        // wheel beyond its last row.
        totalScrollY = clampScroll(totalScrollY);
        invalidate();
    }

    public void setInitPosition(int position) {
        initPosition = position < 0 ? 0 : position;
        // Negative positions become 0. The offset is clamped again because minScroll and maxScroll
        // are measured from initPosition.
        totalScrollY = clampScroll(totalScrollY);
        invalidate();
    }

    /**
     * Sets the offset directly, without clamping and without a selection callback.
     */
    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
        invalidate();
    }

    /**
     * 当前选中项的位置
     */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        // Example: initPosition 2, row height 80 and offset 130 give 2 + round(1.625) = 4.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return normalize(index);
    }

    private int normalize(int index) {
        int size = items.size();
        if (isLoop) {
            // Java's % keeps the sign of the dividend, so adding size brings a negative result
            // back into range: with 5 items, -7 % 5 = -2, which becomes 3.
            index = index % size;
            return index < 0 ? index + size : index;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    private int minScroll() {
        // The offset that centres entry 0; initPosition 3 with 80 px rows gives -240.
        return (int) (-initPosition * itemHeight);
    }

    private int maxScroll() {
        // The offset that centres the last entry; 10 items, initPosition 3 and 80 px rows give 6 ×
        // 80 = 480.
        return (int) ((items.size() - 1 - initPosition) * itemHeight);
    }

    private int clampScroll(int scrollY) {
        // A looping wheel has no bounds. An empty list is left unclamped too, because its
        // maxScroll would fall below minScroll.
        if (isLoop || items.isEmpty()) {
            return scrollY;
        }
        return Math.max(minScroll(), Math.min(maxScroll(), scrollY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The default height is seven rows plus padding, and an exact height from the parent
        // replaces it; the width takes the spec's size in every mode.
        int height = (int) (itemHeight * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentTop = getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = contentTop + contentHeight / 2f;
        float centerX = getWidth() / 2f;
        // 选中区域上下的分隔线
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintLine);
        if (items.isEmpty()) {
            return;
        }
        // Splits the offset into whole rows (floor, so negative offsets round down) and a
        // remainder in [0, itemHeight). For example, -100 with 80 px rows gives change -2 and
        // offset 60.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        // i runs from -4 to 4, one row beyond each edge of the seven visible rows, so rows that
        // slide in are already painted.
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (!isLoop && (index < 0 || index >= items.size())) {
                continue;
            }
            String text = items.get(normalize(index));
            float itemCenter = centerY + i * itemHeight - offset;
            // Only the row whose centre lies within half a row of the middle gets the dark centre
            // paint.
            boolean isCenter = Math.abs(itemCenter - centerY) < itemHeight / 2;
            Paint paint = isCenter ? paintCenter : paintOuter;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // drawText takes a baseline, so each string's own measured height is used to put its
            // glyphs roughly around the row centre.
            canvas.drawText(text, centerX, itemCenter + textBounds.height() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // After a fling the release is left alone, because onScrollFinished snaps once the fling
        // ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !settling) {
            smoothScrollToItem();
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * 对齐到最近的一项
     */
    private void smoothScrollToItem() {
        if (items.isEmpty()) {
            return;
        }
        // Rounds the offset to the nearest whole row and clamps it; an offset of 130 with 80 px
        // rows targets 160.
        int target = clampScroll((int) (Math.round(totalScrollY / itemHeight) * itemHeight));
        settling = false;
        // Already on a row: no scroll will run to reach onScrollFinished, so the selection is
        // reported here.
        if (target == totalScrollY) {
            notifySelected();
            return;
        }
        // A 200 ms scroll to the row. settling is now false, so when it ends the selection is
        // reported instead of snapping again.
        scroller.startScroll(0, totalScrollY, 0, target - totalScrollY, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Scroller positions are clamped as well, which keeps a non-looping wheel inside its
            // ends.
            totalScrollY = clampScroll(scroller.getCurrY());
            invalidate();
            if (scroller.isFinished()) {
                onScrollFinished();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void onScrollFinished() {
        if (settling) {
            // 快速滑动结束，再对齐
            settling = false;
            smoothScrollToItem();
        } else {
            notifySelected();
        }
    }

    private void notifySelected() {
        if (listener != null && !items.isEmpty()) {
            listener.onItemSelect(getSelectedItem());
        }
    }
}
