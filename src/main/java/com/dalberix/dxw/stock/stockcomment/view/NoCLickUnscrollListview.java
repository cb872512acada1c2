/*
 * A ListView that measures to the full height of its rows and handles no touches itself, so it
 * neither scrolls nor reacts to item clicks and is meant to be laid out inside another scrolling
 * container. Each constructor calls initView, which turns off the overscroll effect.
 */
package com.dalberix.dxw.stock.stockcomment.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.annotation.RequiresApi;

public class NoCLickUnscrollListview extends ListView {
    float downX = 0;
    float downY = 0;
    public NoCLickUnscrollListview(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Stores the down position but always returns false, so touch streams are never intercepted
     * from child rows.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = Math.abs(ev.getX() - downX);
                float offsetY = Math.abs(ev.getY() - downY);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * An AT_MOST spec with a huge size lets the list measure every row instead of being clipped to
     * the parent. The shift by two keeps the size inside the bits a MeasureSpec has for size,
     * because its top two bits hold the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 高度不受限制，让列表完整展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Returning false consumes nothing, so events go back to the parent views.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return false;
    }

    public NoCLickUnscrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoCLickUnscrollListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NoCLickUnscrollListview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
