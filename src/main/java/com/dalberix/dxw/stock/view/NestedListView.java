/*
 * A ListView that lets its parent views intercept touches again on every touch event it handles,
 * so an enclosing scrolling container can take over a gesture.
 */
package com.dalberix.dxw.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class NestedListView extends ListView {
    public NestedListView(Context context) {
        super(context);
    }

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NestedListView(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //允许parent重新拦截触摸事件
        requestDisallowInterceptTouchEvent(false);
        return super.onTouchEvent(ev);
    }
}
