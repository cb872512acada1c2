package com.dalberix.library.kline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalberix.library.kline.draw.KLineBaseDrawPart;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart view: draws its draw parts (main chart first, then the sub charts) one above the
 * other, their heights in proportion to each part's height weight, over the data items
 * 0..dataSize-1 laid out left to right at itemWidth * scale px each.
 * <p>
 * Scrolling moves by whole items: the items startIndex..endIndex that fit in the width are shown,
 * the first one at the left edge; when all items fit they start at the left edge. Dragging past
 * the first item reports onScrollLeftEnd, past the last onScrollRightEnd. A pinch or a vertical
 * drag scales (see KLineParentView), keeping the last shown item at the right edge.
 * <p>
 * The indicator (cross-hair) shows at a long press, or at a tap on a part that shows it on
 * click; while it shows, moves move it and a tap hides it. A tap first goes to the parts'
 * onInterceptClick, then a tap on a sub chart reports onSubPartClick, and any other tap is a
 * click of the view.
 * <p>
 * Each part's tab view and content views (children added by the owner) are moved to the top of
 * the part's tab and content area.
 */
public abstract class KLineView extends KLineParentView {

    /**
     * What the chart tells its owner.
     */
    public interface Event {
        /** the drawing area changed size: w and h without the padding, in px */
        void onSizeChange(int w, int h);

        /** a drag reached the first item */
        void onScrollLeftEnd();

        /** a drag reached the last item */
        void onScrollRightEnd();

        void onLongPressEnd();

        /** the indicator appeared at item index */
        void onIndicatorShow(int index);

        /** the indicator moved to item index */
        void onIndicatorMove(int index);

        /** the indicator was let go at item index */
        void onIndicatorEnd(int index);

        void onIndicatorHide();

        /** a sub chart (a part that is not the main one) was tapped */
        void onSubPartClick(KLineBaseDrawPart part);

        /** a tap showed (true) or hid (false) the indicator */
        void onTabForIndicator(boolean showIndicator);

        /** the shown items are now startIndex..endIndex */
        void onVisibleChangle(int startIndex, int endIndex);
    }

    /**
     * An Event that does nothing; override what is needed.
     */
    public static class EventSimpleAdapter implements Event {
        @Override
        public void onSizeChange(int w, int h) {
        }

        @Override
        public void onScrollLeftEnd() {
        }

        @Override
        public void onScrollRightEnd() {
        }

        @Override
        public void onLongPressEnd() {
        }

        @Override
        public void onIndicatorShow(int index) {
        }

        @Override
        public void onIndicatorMove(int index) {
        }

        @Override
        public void onIndicatorEnd(int index) {
        }

        @Override
        public void onIndicatorHide() {
        }

        @Override
        public void onSubPartClick(KLineBaseDrawPart part) {
        }

        @Override
        public void onTabForIndicator(boolean showIndicator) {
        }

        @Override
        public void onVisibleChangle(int startIndex, int endIndex) {
        }
    }

    /** tolerance when turning widths into item counts */
    private static final float EPSILON = 0.001f;

    private final List<KLineBaseDrawPart> mDrawParts = new ArrayList<>();
    private Event mListener;
    private int mDataSize;
    private float mItemWidth = 1.0f;

    private int mStartIndex;
    private int mEndIndex = -1;

    private boolean mIndicatorShowing;
    private int mSelectIndex = -1;
    private int mIndicatorY;

    public KLineView(Context context) {
        super(context);
    }

    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmListener(Event listener) {
        mListener = listener;
    }

    /**
     * Shows parts over dataSize items of itemWidth px, at scale.
     */
    public void setData(int dataSize, float itemWidth, float scale, List<KLineBaseDrawPart> parts) {
        mScaleX = Math.max(mScaleXMin, Math.min(mScaleXMax, scale));
        setData(dataSize, itemWidth, parts);
    }

    /**
     * Shows parts over dataSize items of itemWidth px, at the current scale. The view keeps the
     * list itself, so an owner that changes it calls notifyDrawPartChanged.
     */
    public void setData(int dataSize, float itemWidth, List<KLineBaseDrawPart> parts) {
        mDataSize = Math.max(0, dataSize);
        mItemWidth = itemWidth;
        mDrawParts.clear();
        if (parts != null) {
            mDrawParts.addAll(parts);
        }
        mSelectIndex = Math.min(mSelectIndex, mDataSize - 1);
        layoutParts();
        updateItemWidthOfParts();
        updateVisibleRange(true);
        invalidate();
    }

    public int getmDataSize() {
        return mDataSize;
    }

    /**
     * Hides the indicator and shows the last items.
     */
    public void resetState() {
        hideIndicator();
        mScrollX = getMaxScrollX();
        updateVisibleRange(true);
        invalidate();
    }

    /**
     * size items were added after the last one; the shown items stay.
     */
    public void addNextData(int size) {
        mDataSize = Math.max(0, mDataSize + size);
        updateVisibleRange(true);
        invalidate();
    }

    /**
     * size items were added before the first one; the shown items stay.
     */
    public void addPrevData(int size) {
        mDataSize = Math.max(0, mDataSize + size);
        mScrollX += size * getScaledItemWidth();
        if (mSelectIndex != -1) {
            mSelectIndex += size;
            for (KLineBaseDrawPart part : mDrawParts) {
                part.updateSelectIndex(mSelectIndex);
            }
        }
        updateVisibleRange(true);
        invalidate();
    }

    /**
     * The values of the data changed: the parts compute their ranges and labels again.
     */
    public void notifyValueChanged() {
        updateVisibleRange(true);
        invalidate();
    }

    /**
     * The list of parts given to setData changed.
     */
    public void notifyDrawPartChanged() {
        layoutParts();
        updateItemWidthOfParts();
        if (mSelectIndex != -1) {
            for (KLineBaseDrawPart part : mDrawParts) {
                part.updateSelectIndex(mSelectIndex);
                part.notifyIndicatorStateChanged(mIndicatorShowing, mSelectIndex);
            }
        }
        updateVisibleRange(true);
        invalidate();
    }

    public void notifyItemWidthChanged(float itemWidth) {
        mItemWidth = itemWidth;
        boolean atRight = mScrollX >= getMaxScrollX() - EPSILON;
        updateItemWidthOfParts();
        if (atRight) {
            mScrollX = getMaxScrollX();
        }
        updateVisibleRange(true);
        invalidate();
    }

    /**
     * Shows the last items.
     */
    public void scrollToRight() {
        mScrollX = getMaxScrollX();
        updateVisibleRange(false);
        invalidate();
    }

    /**
     * Scrolls so that item position is in the middle, as far as the data allows.
     */
    public void scrollToPositonInCenter(int position) {
        int start = position - getVisibleCount() / 2;
        mScrollX = start * getScaledItemWidth();
        checkAndFixScrollX();
        updateVisibleRange(false);
        invalidate();
    }

    public boolean isIndicatorShowing() {
        return mIndicatorShowing;
    }

    public void hideIndicator() {
        if (!mIndicatorShowing) {
            return;
        }
        mIndicatorShowing = false;
        mSelectIndex = -1;
        for (KLineBaseDrawPart part : mDrawParts) {
            part.updateSelectIndex(-1);
            part.notifyIndicatorStateChanged(false, -1);
        }
        invalidate();
        if (mListener != null) {
            mListener.onIndicatorHide();
        }
    }

    /**
     * Moves the indicator to item index (and shows it), scrolling it into view when needed.
     */
    public void updateSelectIndex(int index) {
        if (index < 0 || index >= mDataSize) {
            return;
        }
        if (index < mStartIndex || index > mEndIndex) {
            scrollToPositonInCenter(index);
        }
        if (!mIndicatorShowing && mDrawParts.size() > 0) {
            mIndicatorY = mDrawParts.get(0).getContentRect().centerY();
        }
        selectIndex(index, false);
    }

    // ---------------------------------------------------------------- layout

    private float getScaledItemWidth() {
        float width = mItemWidth * mScaleX;
        return width > 0 ? width : 1.0f;
    }

    private int getContentLeft() {
        return getPaddingLeft();
    }

    private int getContentWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private int getContentHeight() {
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    /** how many whole items fit in the width, at least one */
    private int getVisibleCount() {
        int count = (int) (getContentWidth() / getScaledItemWidth() + EPSILON);
        return Math.max(1, count);
    }

    @Override
    public float getMaxScrollX() {
        return Math.max(0, mDataSize - getVisibleCount()) * getScaledItemWidth();
    }

    @Override
    public float getMinScrollX() {
        return 0;
    }

    /**
     * Splits the height among the parts by their weights and gives each its rect.
     */
    private void layoutParts() {
        int count = mDrawParts.size();
        if (count == 0) {
            return;
        }
        int totalWeight = 0;
        for (KLineBaseDrawPart part : mDrawParts) {
            totalWeight += Math.max(0, part.getHeightWeight());
        }
        if (totalWeight == 0) {
            totalWeight = count;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int height = getContentHeight();
        int top = getPaddingTop();
        int usedWeight = 0;
        for (int i = 0; i < count; i++) {
            KLineBaseDrawPart part = mDrawParts.get(i);
            usedWeight += Math.max(0, part.getHeightWeight());
            int bottom = (i == count - 1) ? getPaddingTop() + height
                    : getPaddingTop() + (int) ((long) height * usedWeight / totalWeight);
            part.updateTotalRect(new Rect(left, top, right, bottom));
            top = bottom;
        }
        layoutPartViews();
    }

    /**
     * Moves each part's tab view to its tab area and its content views to its content area.
     */
    private void layoutPartViews() {
        for (KLineBaseDrawPart part : mDrawParts) {
            View tabView = part.getTabView();
            if (tabView != null) {
                tabView.setTranslationY(part.getTabRect().top - getPaddingTop());
            }
            List<View> contentViews = part.getContentViews();
            for (int i = 0; i < contentViews.size(); i++) {
                contentViews.get(i).setTranslationY(part.getContentRect().top - getPaddingTop());
            }
        }
    }

    private void updateItemWidthOfParts() {
        float width = getScaledItemWidth();
        for (KLineBaseDrawPart part : mDrawParts) {
            part.updateItemWidth(width);
        }
    }

    /**
     * Works out the shown items from the scroll position; the parts are told when they change, or
     * always with force.
     */
    private void updateVisibleRange(boolean force) {
        checkAndFixScrollX();
        int start;
        int end;
        if (mDataSize == 0) {
            start = 0;
            end = -1;
        } else {
            start = (int) (mScrollX / getScaledItemWidth() + EPSILON);
            start = Math.max(0, Math.min(start, mDataSize - 1));
            end = Math.min(mDataSize - 1, start + getVisibleCount() - 1);
        }
        boolean changed = start != mStartIndex || end != mEndIndex;
        mStartIndex = start;
        mEndIndex = end;
        if ((changed || force) && end >= start) {
            for (KLineBaseDrawPart part : mDrawParts) {
                part.updateStartAndEnd(start, end);
            }
        }
        if (changed && mListener != null && end >= start) {
            mListener.onVisibleChangle(start, end);
        }
    }

    private int getItemCenterX(int index) {
        return (int) (getContentLeft() + (index - mStartIndex) * getScaledItemWidth() + getScaledItemWidth() / 2);
    }

    /** the shown item under x */
    private int getIndexAt(float x) {
        int index = mStartIndex + (int) ((x - getContentLeft()) / getScaledItemWidth());
        return Math.max(mStartIndex, Math.min(index, mEndIndex));
    }

    private KLineBaseDrawPart getPartAt(float y) {
        for (KLineBaseDrawPart part : mDrawParts) {
            Rect rect = part.getTotalRect();
            if (rect != null && y >= rect.top && y < rect.bottom) {
                return part;
            }
        }
        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boolean atRight = mScrollX >= getMaxScrollX() - EPSILON;
        layoutParts();
        if (mListener != null) {
            mListener.onSizeChange(getContentWidth(), getContentHeight());
        }
        if (atRight) {
            mScrollX = getMaxScrollX();
        }
        updateVisibleRange(true);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutPartViews();
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawParts.isEmpty() || mDataSize == 0 || mEndIndex < mStartIndex) {
            return;
        }
        int startX = getItemCenterX(mStartIndex);
        int endX = getItemCenterX(mEndIndex);

        for (KLineBaseDrawPart part : mDrawParts) {
            part.beforeDrawPoint(canvas);
        }

        for (KLineBaseDrawPart part : mDrawParts) {
            part.startDrawPoint(canvas, mStartIndex, startX);
        }
        for (int i = mStartIndex; i <= mEndIndex; i++) {
            int x = getItemCenterX(i);
            for (KLineBaseDrawPart part : mDrawParts) {
                part.drawPoint(canvas, i, x);
            }
        }
        for (KLineBaseDrawPart part : mDrawParts) {
            part.endDrawPoint(canvas, mEndIndex, endX);
        }

        for (KLineBaseDrawPart part : mDrawParts) {
            part.startDrawPointMark(canvas, mStartIndex, startX);
        }
        for (int i = mStartIndex; i <= mEndIndex; i++) {
            int x = getItemCenterX(i);
            for (KLineBaseDrawPart part : mDrawParts) {
                part.drawPointMark(canvas, i, x);
            }
        }
        for (KLineBaseDrawPart part : mDrawParts) {
            part.endDrawPointMark(canvas, mEndIndex, endX);
        }

        boolean showing = mIndicatorShowing && mSelectIndex >= 0 && mSelectIndex < mDataSize;
        Point point = new Point(showing ? getItemCenterX(mSelectIndex) : endX, mIndicatorY);
        if (showing) {
            for (KLineBaseDrawPart part : mDrawParts) {
                Rect content = part.getContentRect();
                boolean inPart = content != null && mIndicatorY >= content.top && mIndicatorY <= content.bottom;
                part.drawIndicator(canvas, mSelectIndex, point, inPart);
            }
        }
        for (KLineBaseDrawPart part : mDrawParts) {
            int index = showing ? mSelectIndex : part.getTopDataIndexForShown(null);
            part.drawIndicatorMark(canvas, index, point, showing);
        }

        for (KLineBaseDrawPart part : mDrawParts) {
            part.afterAllPointsFinish(canvas);
        }
    }

    // ---------------------------------------------------------------- gestures

    @Override
    protected boolean isEnableParentIntercept(MotionEvent event) {
        // the parent may scroll when the chart has no use for drags
        return !mIndicatorShowing && !mScrollEnable && !mScaleEnable;
    }

    @Override
    protected boolean isScrollEnableNow() {
        return !mIndicatorShowing;
    }

    @Override
    protected void onScaleChanged(float scale, float lastScale) {
        int lastEnd = mEndIndex;
        updateItemWidthOfParts();
        // keeps the last shown item at the right edge
        int start = Math.max(0, lastEnd - getVisibleCount() + 1);
        mScrollX = start * getScaledItemWidth();
        updateVisibleRange(true);
    }

    @Override
    protected void onScrollChanged(float x, float old) {
        super.onScrollChanged(x, old);
        updateVisibleRange(false);
    }

    @Override
    public void onLeftSide() {
        if (mListener != null) {
            mListener.onScrollLeftEnd();
        }
    }

    @Override
    public void onRightSide() {
        if (mListener != null) {
            mListener.onScrollRightEnd();
        }
    }

    @Override
    protected void onSingleTap(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        for (KLineBaseDrawPart part : mDrawParts) {
            if (part.onInterceptClick(x, y)) {
                return;
            }
        }
        if (mIndicatorShowing) {
            hideIndicator();
            if (mListener != null) {
                mListener.onTabForIndicator(false);
            }
            return;
        }
        KLineBaseDrawPart part = getPartAt(y);
        if (part != null && part.isShowIndicatorOnClick() && mDataSize > 0) {
            mIndicatorY = (int) y;
            selectIndex(getIndexAt(x), false);
            if (mListener != null) {
                mListener.onTabForIndicator(true);
            }
            return;
        }
        if (part != null && !part.isMain()) {
            if (mListener != null) {
                mListener.onSubPartClick(part);
            }
            return;
        }
        performClick();
    }

    @Override
    protected void onSingleMove(MotionEvent event) {
        if (mIndicatorShowing) {
            moveIndicator(event);
        }
    }

    @Override
    protected void onSingleEnd(MotionEvent event) {
        if (mIndicatorShowing && mListener != null) {
            mListener.onIndicatorEnd(mSelectIndex);
        }
    }

    @Override
    protected void onLongPressStart(MotionEvent event) {
        if (mDataSize == 0) {
            return;
        }
        moveIndicator(event);
    }

    @Override
    protected void onLongPressMove(MotionEvent event) {
        if (mIndicatorShowing) {
            moveIndicator(event);
        }
    }

    @Override
    protected void onLongPressEnd(MotionEvent event) {
        if (mListener != null) {
            mListener.onLongPressEnd();
            if (mIndicatorShowing) {
                mListener.onIndicatorEnd(mSelectIndex);
            }
        }
    }

    private void moveIndicator(MotionEvent event) {
        if (mDataSize == 0 || mEndIndex < mStartIndex) {
            return;
        }
        mIndicatorY = (int) Math.max(getPaddingTop(), Math.min(event.getY(), getHeight() - getPaddingBottom()));
        selectIndex(getIndexAt(event.getX()), true);
    }

    /**
     * Shows the indicator at index, telling the parts and the listener (show, or move when it
     * changed).
     */
    private void selectIndex(int index, boolean onlyWhenChanged) {
        boolean wasShowing = mIndicatorShowing;
        boolean changed = index != mSelectIndex;
        mIndicatorShowing = true;
        mSelectIndex = index;
        if (!wasShowing || changed) {
            for (KLineBaseDrawPart part : mDrawParts) {
                part.updateSelectIndex(index);
                part.notifyIndicatorStateChanged(true, index);
            }
        }
        invalidate();
        if (mListener == null) {
            return;
        }
        if (!wasShowing) {
            mListener.onIndicatorShow(index);
        } else if (changed || !onlyWhenChanged) {
            mListener.onIndicatorMove(index);
        }
    }
}
