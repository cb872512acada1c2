package com.dalberix.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout with two extra touch listeners. The "all" listener sees every touch event that
 * comes to the layout, before its children do; the touch listener sees the events that reach the
 * layout itself (not taken by a child), before its own click and long-click handling. Either
 * consumes the event by returning true.
 */
public class DxwFrameLayout extends FrameLayout {

    private View.OnTouchListener mAllTouchListener;
    private View.OnTouchListener mTouchListener;

    public DxwFrameLayout(Context context) {
        super(context);
    }

    public DxwFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DxwFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmAllTouchListener(View.OnTouchListener allTouchListener) {
        mAllTouchListener = allTouchListener;
    }

    public void setmTouchListener(View.OnTouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mAllTouchListener != null && mAllTouchListener.onTouch(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchListener != null && mTouchListener.onTouch(this, event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
