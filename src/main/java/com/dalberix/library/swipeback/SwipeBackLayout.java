/*
 * Lets the user drag an activity's content right from the left edge. attachToActivity moves the
 * decor's first child into this layout. A ViewDragHelper takes the touches, and its callback
 * stores the offset in mContentLeft, which onLayout applies. On release the content settles to 0
 * or to its full width, and reaching the full width finishes the activity.
 */
package com.dalberix.library.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds the activity's content and lets the user drag it right from the left edge; let go past
 * a third of the width (or flung right) and the activity finishes, otherwise the content slides
 * back.
 */
class SwipeBackLayout extends FrameLayout {

    private static final float FINISH_THRESHOLD = 1f / 3;

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;
    /**
     * Left offset of the content in px, from 0 to its width; it is kept so that a relayout during
     * a drag does not snap the content back to 0.
     */
    private int mContentLeft;

    SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the activity's content into this layout, which takes its place in the decor view.
     */
    void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        Drawable background = decorChild.getBackground();
        if (background == null) {
            decorChild.setBackground(decor.getBackground());
        }
        // A view that has a parent cannot be added to another one, so the child must leave the
        // decor before addView.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // a pointer the helper did not see go down
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mContentView != null) {
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(),
                    mContentView.getMeasuredHeight());
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void computeScroll() {
        // Moves the settling content one step per frame and asks for another frame until it stops.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private boolean mEdgeTouched;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            boolean edge = mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edge) {
                mEdgeTouched = true;
            }
            // mEdgeTouched stays set until the drag goes idle, so only a gesture that began at the
            // left edge can capture the content.
            return child == mContentView && mEdgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // On a 1080 px wide view, -20 gives 0 and 1200 gives 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            invalidate();
            // isFinishing stops a second finish if this callback fires again at full width.
            if (left >= changedView.getWidth() && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // Any rightward fling finishes and any leftward one returns. With no velocity on a
            // 1080 px view, a release at 400 passes 360 and finishes, while a release at 300
            // slides back.
            boolean finish = xvel > 0 || (xvel == 0 && mContentLeft > width * FINISH_THRESHOLD);
            mDragHelper.settleCapturedViewAt(finish ? width : 0, 0);
            // Starts the frames in which computeScroll drives the settle.
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                mEdgeTouched = false;
            }
        }
    }
}
