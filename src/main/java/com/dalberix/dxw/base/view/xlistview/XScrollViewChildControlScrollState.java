/*
 * A StickyScrollView whose content ends with a list that scrolls by itself (the stock detail
 * tabs). Once this view is scrolled to its end, a drag is left to the list: an upward drag always,
 * and a downward drag while the list's ScrollStateControler says it still has rows to scroll back
 * (needScrollDown). Otherwise this view scrolls as usual. Without a controler it behaves as a
 * plain StickyScrollView.
 */
package com.dalberix.dxw.base.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class XScrollViewChildControlScrollState extends StickyScrollView {

    public interface ScrollStateControler {
        /**
         * True while the inner list is not at its top, so a downward drag should scroll it first.
         */
        boolean needScrollDown();
    }

    private ScrollStateControler mChildScrollStateControler;
    private float mDownY;
    private final int mTouchSlop;

    public XScrollViewChildControlScrollState(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XScrollViewChildControlScrollState(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XScrollViewChildControlScrollState(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * null hands every drag back to this view.
     */
    public void setChildScrollStateControler(ScrollStateControler controler) {
        this.mChildScrollStateControler = controler;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mChildScrollStateControler != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop && isBottom()) {
                        boolean toChild = dy < 0 || mChildScrollStateControler.needScrollDown();
                        if (toChild) {
                            return false;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
