/*
 * A ListView whose adapter marks some rows as section titles (ISectionPin). The title of the
 * section at the top stays pinned under the top edge while its rows scroll by, and the next title
 * pushes it up as it arrives. The pinned title is a view the adapter makes for that row; it takes
 * the taps that land on it.
 */
package com.dalberix.dxw.base.view.sectionpin;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Two calls keep the pinned title current: the internal scroll listener on each scroll, and
 * layoutChildren after each layout. Both go through updatePinnedView, which picks the title and
 * its offset; dispatchDraw paints it, and dispatchTouchEvent routes taps to it.
 */
public class SectionPinListView extends ListView {

    /**
     * Null when the adapter does not implement ISectionPin, and then nothing is ever pinned.
     */
    private ISectionPin mSectionPin;
    /**
     * Built for mPinnedPosition and reused until the section changes; -1 with a null view means no
     * title is pinned.
     */
    private View mPinnedView;
    private int mPinnedPosition = -1;
    /**
     * How far the pinned title is pushed above the top by the next title (0 or less).
     */
    private int mPinnedOffset = 0;
    /**
     * Decided once on ACTION_DOWN, so the rest of the gesture goes to the same target.
     */
    private boolean mTouchOnPinned = false;
    /**
     * Holds the caller's listener, because the list's own listener slot is taken by the one set in
     * init.
     */
    private OnScrollListener mUserScrollListener;

    public SectionPinListView(Context context) {
        super(context);
        init();
    }

    public SectionPinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SectionPinListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Set through super so the override below cannot replace it; both callbacks are forwarded
        // to the caller's listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mUserScrollListener != null) {
                    mUserScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updatePinnedView();
                if (mUserScrollListener != null) {
                    mUserScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Only stores the listener; passing null stops the forwarding but keeps the pinning.
        mUserScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        mSectionPin = adapter instanceof ISectionPin ? (ISectionPin) adapter : null;
        // The cached title came from the old adapter, so it is dropped; the layout requested next
        // rebuilds it through layoutChildren.
        mPinnedView = null;
        mPinnedPosition = -1;
        requestLayout();
    }

    private boolean isSection(int adapterPosition) {
        ListAdapter adapter = getAdapter();
        return mSectionPin != null && adapter != null && adapterPosition >= 0
                && adapterPosition < adapter.getCount() && mSectionPin.isSection(adapterPosition);
    }

    private void updatePinnedView() {
        ListAdapter adapter = getAdapter();
        // A width of 0 means no layout has happened yet, so the title could not be measured.
        if (mSectionPin == null || adapter == null || getChildCount() == 0 || getWidth() == 0) {
            mPinnedView = null;
            mPinnedPosition = -1;
            return;
        }
        int first = getFirstVisiblePosition();
        int section = -1;
        // Walks up from the first visible row to the nearest title. For example, with titles at 0
        // and 5 and first visible row 7, the loop checks 7, 6 and 5, and section becomes 5.
        for (int i = first; i >= 0; i--) {
            if (isSection(i)) {
                section = i;
                break;
            }
        }
        if (section < 0) {
            mPinnedView = null;
            mPinnedPosition = -1;
            invalidate();
            return;
        }
        if (section != mPinnedPosition || mPinnedView == null) {
            // The adapter's recycled title view may be on screen, so a fresh one is made.
            View view = adapter.getView(section, null, this);
            // The width is the list's width minus its horizontal padding. The height is exact only
            // for a positive layout height; MATCH_PARENT and WRAP_CONTENT are negative, so those
            // titles get their natural height.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec;
            if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            view.measure(widthSpec, heightSpec);
            // Laid out at the origin, so drawing and touch hit tests use the view's own
            // coordinates, shifted by padding and offset.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            mPinnedView = view;
            mPinnedPosition = section;
        }

        // The next title below pushes the pinned one up.
        mPinnedOffset = 0;
        int pinnedHeight = mPinnedView.getHeight();
        // Only the first title below the pinned one counts. With a pinned height of 40 and that
        // title's top at 25, the offset is 25 - 40 = -15; at a top of 60 it stays 0.
        for (int i = 0; i < getChildCount(); i++) {
            int position = first + i;
            if (position > section && isSection(position)) {
                View child = getChildAt(i);
                if (child.getTop() < pinnedHeight) {
                    mPinnedOffset = child.getTop() - pinnedHeight;
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        updatePinnedView();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows, so the title covers them.
        super.dispatchDraw(canvas);
        if (mPinnedView != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), mPinnedOffset);
            canvas.clipRect(0, 0, mPinnedView.getWidth(), mPinnedView.getHeight());
            mPinnedView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The hit area shrinks as the title is pushed up, since its visible bottom is the
            // height plus the negative offset.
            mTouchOnPinned = mPinnedView != null && ev.getY() < mPinnedView.getHeight() + mPinnedOffset
                    && ev.getX() >= getPaddingLeft() && ev.getX() <= getPaddingLeft() + mPinnedView.getWidth();
        }
        if (mTouchOnPinned && mPinnedView != null) {
            MotionEvent event = MotionEvent.obtain(ev);
            event.offsetLocation(-getPaddingLeft(), -mPinnedOffset);
            boolean handled = mPinnedView.dispatchTouchEvent(event);
            // A click needs the finger to lift inside the title's height and the pinned view to
            // have handled the gesture.
            if (handled && ev.getActionMasked() == MotionEvent.ACTION_UP
                    && event.getY() >= 0 && event.getY() < mPinnedView.getHeight()) {
                // The pinned view is not in a window and only queues its clicks, so the click is made here.
                View target = findClickableAt(mPinnedView, event.getX(), event.getY());
                if (target != null) {
                    target.performClick();
                }
            }
            event.recycle();
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchOnPinned = false;
            }
            invalidate();
            if (handled) {
                return true;
            }
            // When the title handles nothing, for example when nothing in it is clickable, the
            // event and the rest of the gesture go to the list.
            mTouchOnPinned = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private static View findClickableAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked last first, the one drawn on top, and the point is moved into
            // each child's coordinates. The deepest visible clickable view under the point is
            // returned, or this view if it is clickable, else null.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View found = findClickableAt(child, x - child.getLeft(), y - child.getTop());
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() ? view : null;
    }
}
