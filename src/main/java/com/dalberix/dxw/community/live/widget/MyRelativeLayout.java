/*
 * A RelativeLayout that keeps the standard touch handling but logs the boolean results of
 * dispatchTouchEvent and onTouchEvent, showing whether each event was consumed.
 */
package com.dalberix.dxw.community.live.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.socks.library.KLog;

public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Calls the four-argument super constructor, which exists only from API 21.
     */
    @TargetApi(21)
    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The result is returned unchanged, so touch behaviour matches a plain RelativeLayout.
        boolean re = super.dispatchTouchEvent(ev);
        KLog.i(""+re);
        return re;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean re = super.onTouchEvent(ev);
        KLog.i(""+re);

        return re;
    }
}
