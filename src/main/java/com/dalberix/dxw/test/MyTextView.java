/*
 * Text view that takes every touch and feeds it to a gesture detector. It logs down, move, up,
 * fling, scroll, long press and confirmed single taps under logTag. All three constructors call
 * init, so the detector exists however the view is created. Because the view consumes raw touches
 * itself, a confirmed single tap is turned into performClick.
 */
package com.dalberix.dxw.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GestureDetectorCompat;

import com.socks.library.KLog;

public class MyTextView extends AppCompatTextView {
    private final String logTag = "MyTextView";
    protected GestureDetectorCompat mSimpleDetector;
    public MyTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mSimpleDetector = new GestureDetectorCompat(getContext(), new GestureListener());
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KLog.i(logTag, "");
                break;
            case MotionEvent.ACTION_MOVE:
                KLog.i(logTag, "");
                break;
            case MotionEvent.ACTION_UP:
                KLog.i(logTag, "");
                break;
            default:
                break;
        }

        // After logging, every event goes to the detector. Returning true claims the whole
        // gesture, so its later events keep arriving here unless a parent intercepts them.
        mSimpleDetector.onTouchEvent(event);
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            KLog.i(logTag, "");
            return true;
        }

        @Override
        public void onLongPress(final MotionEvent e) {
            super.onLongPress(e);

            KLog.i(logTag, "");
        }

        @Override
        public boolean onScroll(final MotionEvent e1,
                                final MotionEvent e2,
                                final float distanceX,
                                final float distanceY) {
            KLog.i(logTag, "");
            // Returning false reports the scroll as unhandled, though onTouchEvent ignores the
            // detector's result either way.
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            KLog.i(logTag, "");
            // Click listeners run only from here, after the detector confirms the tap was not
            // followed by a second one, so clicks arrive with a short delay.
            performClick();
            return true;
        }
    }
}
