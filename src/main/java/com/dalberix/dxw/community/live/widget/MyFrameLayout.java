/*
 * A FrameLayout the user can drag around the screen while its children still receive taps.
 * onInterceptTouchEvent records the down position and takes over the gesture once a move drifts
 * more than 5 px on either axis. onTouchEvent then shifts the view by each raw-pointer delta and
 * moves the reference point forward, and keepInScreen clamps the translation to the screen size.
 * The shared downRaw fields link the two methods.
 */
package com.dalberix.dxw.community.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberix.library.utils.ScreenUtils;
import com.socks.library.KLog;

public class MyFrameLayout extends FrameLayout {
    public MyFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Screen coordinates of the drag reference point; set on ACTION_DOWN and moved forward on each
     * onTouchEvent.
     */
    private int downRawX, downRawY;
    private void keepInScreen() {
        int screenW = ScreenUtils.getScreenW(getContext());
        int screenH = ScreenUtils.getScreenH(getContext());
        // Translation is clamped to 0 through screen size minus view size; e.g. a 300 px wide view
        // on a 1080 px screen may move between 0 and 780.
        int maxX = screenW - getWidth();
        int maxY = screenH - getHeight();
        if (getTranslationX() < 0) {
            setTranslationX(0);
        }
        if (getTranslationX() > maxX) {
            setTranslationX(maxX);
        }
        if (getTranslationY() < 0) {
            setTranslationY(0);
        }
        if (getTranslationY() > maxY) {
            setTranslationY(maxY);
        }
    }

    private int downX, downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean consumeEvent = false;
        int action = 0;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                consumeEvent = false;
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                downX = x;
                downY = y;
                KLog.i("MyFrameLayout", "");
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                KLog.i("MyFrameLayout", "");

                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                int deltaX = rawX - downRawX;
                int deltaY = rawY - downRawY;
                KLog.i("MyFrameLayout", "deltaX:" + deltaX);
                KLog.i("MyFrameLayout", "deltaY:" + deltaY);
                // Until the 5 px threshold is passed, interception is left to super, so children
                // keep handling the touch as a tap.
                if (Math.abs(deltaX) > 5 ||
                        Math.abs(deltaY) > 5) {
                    consumeEvent = true;
                    break;
                }
                consumeEvent = false;
                KLog.i("MyFrameLayout", "");
                break;
            }
            case MotionEvent.ACTION_UP: {
                consumeEvent = false;
                KLog.i("MyFrameLayout", "");
                break;
            }
        }
        if (consumeEvent) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KLog.i("MyFrameLayout", "");
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // Raw coordinates are used because translating the view shifts its local coordinates, so
        // getX and getY would move under the finger.
        int deltaX = rawX - downRawX;
        int deltaY = rawY - downRawY;
        updateDelta(deltaX, deltaY);
        // Moving the reference point forward means each event moves the view only by the distance
        // since the previous event.
        downRawX = rawX;
        downRawY = rawY;
        return true;
    }

    public void updateDelta(float deltaX, float deltaY) {
        setTranslationX(getTranslationX() + deltaX);
        setTranslationY(getTranslationY() + deltaY);
        keepInScreen();
    }
}
