/*
 * Turns raw touch events into horizontal scrolling, flinging, long-press, tap and horizontal-scale
 * gestures for a chart view, leaving the chart's bounds and callbacks to subclasses. onTouchEvent
 * feeds events to a GestureDetectorCompat driving GestureListener and a ScaleGestureDetector
 * driving ScaleListener. It also reports one-finger moves and ends straight to subclass callbacks.
 * Both listeners change the shared mScrollX and mScaleX through scrollTo and applyScale, which
 * clamp the values and call invalidate. A fling starts the OverScroller, and computeScroll then
 * moves mScrollX on each frame until a new touch begins or a bound is reached.
 */
package com.dalberix.library.kline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import com.dalberix.library.utils.ScreenUtils;
import com.socks.library.KLog;

public abstract class KLineParentView extends RelativeLayout {

    protected GestureDetectorCompat mSimpleDetector;
    protected ScaleGestureDetector mScaleDetector;
    protected boolean mScrollEnable = true;
    /**
     * Horizontal scroll offset; scrollTo keeps it between getMinScrollX and getMaxScrollX.
     */
    protected float mScrollX = 0;
    /**
     * Horizontal scale factor. It starts at 1, and applyScale keeps it between mScaleXMin (0.2)
     * and mScaleXMax (3).
     */
    protected float mScaleX = 1;
    protected float mScaleXMax = 3;
    protected float mScaleXMin = 0.2f;
    protected boolean mScaleEnable = true;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while set, onFling does nothing and
     * computeScroll stops a running fling.
     */
    protected boolean mIsInTouch;

    /**
     * Recomputed from the pointer count of each event; while true, onScroll ignores drags, so
     * two-finger gestures only reach the pinch scaling.
     */
    private boolean multiTouch;

    /**
     * Set in GestureListener.onLongPress and cleared on a one-pointer release; while set, moves go
     * to onLongPressMove and both scrolling and scaling are blocked.
     */
    private boolean longPressing;
    protected GestureListener mSimpleGestureListener;
    private OverScroller scroller;

    public abstract float getMaxScrollX();

    public abstract float getMinScrollX();
    // 是否允许父布局拦截触摸事件
    protected abstract boolean isEnableParentIntercept(MotionEvent event);
    protected abstract boolean isScrollEnableNow();
    protected abstract void onScaleChanged(float cur, float previous);
    protected abstract void onSingleTap(MotionEvent event);
    protected abstract void onSingleMove(MotionEvent event);
    protected abstract void onSingleEnd(MotionEvent event);
    protected abstract void onLongPressStart(MotionEvent event);
    protected abstract void onLongPressMove(MotionEvent event);
    protected abstract void onLongPressEnd(MotionEvent event);
    public abstract void onLeftSide();
    public abstract void onRightSide();



    public KLineParentView(Context context) {
        super(context);
        initDetectors();
    }

    public KLineParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDetectors();
    }

    public KLineParentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDetectors();
    }

    /**
     * RelativeLayout skips onDraw by default, so without setWillNotDraw(false) a subclass that
     * draws the chart would never be drawn.
     */
    private void initDetectors() {
        setWillNotDraw(false);

        mSimpleGestureListener = new GestureListener();
        mSimpleDetector = new GestureDetectorCompat(getContext(), mSimpleGestureListener);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        scroller = new OverScroller(getContext());
    }

    /**
     * K线的缩放
     * @param scale
     */
    private void applyScale(float scale) {
        KLog.i("ScrollAndScaleView", "scale:" + scale);
        float mTmpScaleX = scale;

        float old = mScaleX;
        // The factor multiplies the current scale, so successive calls compound: at 2.5 a factor
        // of 1.5 gives 3.75, which is clamped to 3. Listeners and redraw run only when the clamped
        // value actually changed.
        mScaleX *= mTmpScaleX;
        if (mScaleX < mScaleXMin)
            mScaleX = mScaleXMin;
        else if (mScaleX > mScaleXMax)
            mScaleX = mScaleXMax;

        if (old != mScaleX) {
            onScaleChanged(mScaleX, old);
            invalidate();
            KLog.i(String.format("old:%f,new:%f", old, mScaleX));
        }
    }

    /**
     * Clamps mScrollX to the subclass bounds without calling onScrollChanged or invalidate, unlike
     * scrollTo.
     */
    protected void checkAndFixScrollX() {
        if (mScrollX < getMinScrollX()) {
            mScrollX = getMinScrollX();
        } else if (mScrollX > getMaxScrollX()) {
            mScrollX = getMaxScrollX();
        }
    }

    @Override
    public void computeScroll() {
        // While the fling is running, each frame moves to the scroller's current x. The invalidate
        // inside scrollTo schedules another draw and so another computeScroll, which keeps the
        // animation going.
        if (scroller.computeScrollOffset()) {
            KLog.i("");
            if (!mIsInTouch) {
                scrollTo(scroller.getCurrX());
            } else {
                scroller.forceFinished(true);
            }

        }
    }

    public final float getScale() {
        return mScaleX;
    }

    /**
     * Hook for subclasses, called by scrollTo after clamping, with the new and the previous
     * offset; it does nothing by default.
     */
    protected void onScrollChanged(float x, float old) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try{
            // If the subclass allows it, the parent may intercept, and moves go to the default
            // RelativeLayout handling instead of the detectors. Otherwise the parent is asked not
            // to intercept.
            if (isEnableParentIntercept(event)) {
                requestDisallowInterceptTouchEvent(false);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE)
                    return super.onTouchEvent(event);
            } else {
                requestDisallowInterceptTouchEvent(true);
            }
            switch (event.getAction() & MotionEvent.ACTION_MASK){
                case MotionEvent.ACTION_MOVE:
                    if(event.getPointerCount() == 1){
                        if(longPressing){
                            onLongPressMove(event);
                        }else{
                            onSingleMove(event);
                        }
                    }

                    multiTouch = event.getPointerCount() > 1;

                    mSimpleDetector.onTouchEvent(event);   //recognize gestures
                    mScaleDetector.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_DOWN:
                    mIsInTouch = true;
                    multiTouch = event.getPointerCount() > 1;
                    mSimpleDetector.onTouchEvent(event);   //recognize gestures
                    mScaleDetector.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Either the long press or the single-finger gesture is ended, and only when
                    // the event reports one pointer.
                    if(event.getPointerCount() == 1) {
                        if (longPressing) {
                            longPressing = false;
                            onLongPressEnd(event);
                        } else {
                            onSingleEnd(event);
                        }
                    }
                    // mIsInTouch is cleared before the detector sees this up event, so an onFling
                    // fired by this same event is not blocked by it.
                    mIsInTouch = false;
                    mSimpleGestureListener.reset();
                    multiTouch = event.getPointerCount() > 1;
                    mSimpleDetector.onTouchEvent(event);   //recognize gestures
                    mScaleDetector.onTouchEvent(event);
                    break;
                default:
                    multiTouch = event.getPointerCount() > 1;
                    mSimpleDetector.onTouchEvent(event);   //recognize gestures
                    mScaleDetector.onTouchEvent(event);
            }
            // Apart from moves handed to super, every event is reported as consumed, even after a
            // caught exception, so the rest of the gesture keeps arriving here.
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    protected void scrollBy(float value) {
        scrollTo(mScrollX + value);
    }

    /**
     * Stores x and then clamps it. Going below the minimum calls onLeftSide and going above the
     * maximum calls onRightSide, and either one stops the fling. Example: with bounds 0 to 500,
     * scrollTo(-20) leaves 0 and calls onLeftSide.
     */
    protected void scrollTo(float x) {
        float old = mScrollX;
        mScrollX = x;

        if (x < getMinScrollX()) {
            mScrollX = getMinScrollX();
            onLeftSide();
            scroller.forceFinished(true);
        } else if (mScrollX > getMaxScrollX()) {
            mScrollX = getMaxScrollX();
            onRightSide();
            scroller.forceFinished(true);
        }
        onScrollChanged(mScrollX, old);
        invalidate();
    }

    /**
     * 处理滚动、惯性滑动、长按和单击手势
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Vertical drag summed over the current gesture; onScroll turns it into a scale value.
         */
        private float distanceY;
        private boolean be;
        /**
         * False until the first onScroll of a gesture; that first event only chooses the mode and
         * moves nothing.
         */
        private boolean scroll;
        /**
         * Scale value already applied in this gesture, so each step hands applyScale only the
         * ratio to the new value.
         */
        private float deltaScale = 1;

        /**
         * Called on each up or cancel before the detector sees the event. be is not cleared, so
         * the onFling fired by that same up event still reads it.
         */
        public void reset(){
            distanceY = 0;
            scroll = false;
            deltaScale = 1;
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onSingleTap(e);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling runs only if be was set by the gesture's first scroll and the finger is
            // already up.
            if (!mScrollEnable || mIsInTouch ||!isScrollEnableNow() || !be){
                return true;
            }
            KLog.i("ScrollAndScaleView", ""+velocityX);
            // Velocity is capped at 8000 either way. It is negated because onScroll's distanceX
            // has the opposite sign to finger velocity. The bounds are open here because scrollTo
            // clamps and stops the fling at the edges.
            if(Math.abs(velocityX) > 8000){
                velocityX = velocityX > 0 ? 8000 : -8000;
            }

            scroller.fling((int) mScrollX, 0, -(int) velocityX, 0, Integer.MIN_VALUE,
                    Integer.MAX_VALUE, 0, 0);
            invalidate();

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            longPressing = true;
            onLongPressStart(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KLog.i("ScrollAndScaleView", String.format("dx:%f,dy:%f", distanceX, distanceY));
            if (!mScrollEnable || longPressing || multiTouch || !isScrollEnableNow())
                return false;

            // be becomes true when abs(dx) >= abs(dy), or always when scaling is off; later events
            // then either scroll horizontally or scale from vertical drag.
            if (!scroll){
                KLog.i("ScrollAndScaleView", "");
                scroll = true;
                if(mScaleEnable){
                    be = Math.abs(distanceX) >= Math.abs(distanceY);
                }else{
                    be = true;
                }
                this.distanceY = distanceY;
            }else if(be){
                KLog.i("ScrollAndScaleView", "");
                scrollBy(distanceX);
            }else{
                KLog.i("ScrollAndScaleView", "");
                // The summed distance goes through ScreenUtils.px2dip, times 0.01, plus 1: a
                // result of 50 gives 1.5, clamped to 0.1 to 10. Moving from 1.5 to 1.8 passes 1.2
                // to applyScale.
                this.distanceY += distanceY;
                float scaleX =ScreenUtils.px2dip(getContext(), this.distanceY) * 0.01f + 1f;
                if(scaleX < 0.1f){
                    scaleX = 0.1f;
                }else if(scaleX > 10f){
                    scaleX = 10f;
                }
                applyScale(scaleX / deltaScale);
                deltaScale = scaleX;
            }

            return true;
        }
    }

    public void setScaleEnable(boolean mScaleEnable) {
        this.mScaleEnable = mScaleEnable;
    }

    public void setScrollEnable(boolean mScrollEnable) {
        this.mScrollEnable = mScrollEnable;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Pinch scaling uses the detector's factor for each event directly; a long press
            // blocks it, but multiTouch does not.
            if (!mScaleEnable || longPressing || !isScrollEnableNow())
                return false;

            float scaleFactor = detector.getScaleFactor();

            applyScale(scaleFactor);

            return true;
        }

    }

}
