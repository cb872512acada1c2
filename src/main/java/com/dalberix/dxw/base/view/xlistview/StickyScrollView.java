/*
 * An XScrollView whose content views tagged "sticky" stay pinned under the top edge once they
 * have been scrolled past. Only the lowest sticky view that has reached the top is pinned; the
 * next one pushes it up as it arrives. The pinned copy is drawn over the content and receives the
 * taps that land on it. When a view becomes pinned the StickyViewVisible listener hears
 * stickyViewSHow, and stickyViewHidden when none is pinned any more. Call
 * notifyStickyAttributeChanged after tags change.
 */
package com.dalberix.dxw.base.view.xlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class StickyScrollView extends XScrollView {

    public static final String STICKY_TAG = "sticky";

    public interface StickyViewVisible {
        void stickyViewSHow();

        void stickyViewHidden();
    }

    private final List<View> mStickyViews = new ArrayList<>();
    private View mCurrentSticky;
    /**
     * How far the pinned view is pushed above the top edge by the next sticky view (0 or less).
     */
    private int mStickyOffset;
    private StickyViewVisible mViewVisibleListener;
    private boolean mRedirectTouch = false;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewVisibleListener(StickyViewVisible listener) {
        this.mViewVisibleListener = listener;
    }

    /**
     * Searches the content again for views tagged "sticky".
     */
    public void notifyStickyAttributeChanged() {
        mStickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateCurrentSticky();
        invalidate();
    }

    @Override
    public void setContentView(ViewGroup content) {
        super.setContentView(content);
        notifyStickyAttributeChanged();
    }

    private void findStickyViews(View view) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).contains(STICKY_TAG)) {
            mStickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /**
     * Top of a content view in this scroll view's content coordinates.
     */
    private int getTopInContent(View view) {
        int top = view.getTop();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            top += parent.getTop();
            if (!(parent.getParent() instanceof View)) {
                break;
            }
            parent = (View) parent.getParent();
        }
        return top;
    }

    private int getLeftInContent(View view) {
        int left = view.getLeft();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            left += parent.getLeft();
            if (!(parent.getParent() instanceof View)) {
                break;
            }
            parent = (View) parent.getParent();
        }
        return left;
    }

    private void updateCurrentSticky() {
        int scrollY = getScrollY();
        View candidate = null;
        int candidateTop = Integer.MIN_VALUE;
        View next = null;
        int nextTop = Integer.MAX_VALUE;
        for (View view : mStickyViews) {
            if (view.getVisibility() != VISIBLE || view.getHeight() == 0) {
                continue;
            }
            int top = getTopInContent(view) - scrollY;
            if (top <= 0) {
                if (top > candidateTop) {
                    candidate = view;
                    candidateTop = top;
                }
            } else if (top < nextTop) {
                next = view;
                nextTop = top;
            }
        }

        mStickyOffset = 0;
        if (candidate != null && next != null) {
            mStickyOffset = Math.min(0, nextTop - candidate.getHeight());
        }

        if (candidate != mCurrentSticky) {
            boolean wasShown = mCurrentSticky != null;
            mCurrentSticky = candidate;
            if (mViewVisibleListener != null) {
                if (candidate != null && !wasShown) {
                    mViewVisibleListener.stickyViewSHow();
                } else if (candidate == null && wasShown) {
                    mViewVisibleListener.stickyViewHidden();
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mStickyViews.isEmpty() && getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateCurrentSticky();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateCurrentSticky();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrentSticky != null) {
            canvas.save();
            canvas.translate(getLeftInContent(mCurrentSticky), getScrollY() + mStickyOffset);
            canvas.clipRect(0, 0, mCurrentSticky.getWidth(), mCurrentSticky.getHeight());
            mCurrentSticky.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View sticky = mCurrentSticky;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mRedirectTouch = sticky != null
                    && ev.getY() >= 0 && ev.getY() <= sticky.getHeight() + mStickyOffset
                    && ev.getX() >= getLeftInContent(sticky) && ev.getX() <= getLeftInContent(sticky) + sticky.getWidth();
        }
        if (mRedirectTouch && sticky != null) {
            // The pinned view sits at the top instead of its place in the content, so the touch is
            // moved into its own coordinates and handed to it directly.
            MotionEvent event = MotionEvent.obtain(ev);
            event.offsetLocation(-getLeftInContent(sticky), -mStickyOffset);
            boolean handled = sticky.dispatchTouchEvent(event);
            event.recycle();
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mRedirectTouch = false;
            }
            if (handled) {
                invalidate();
                return true;
            }
            mRedirectTouch = false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
