/*
 * Wraps a chart view so that every overridden data, drawing, gesture and sizing entry point calls
 * the parent implementation inside a try block. Any Exception the parent throws is printed and, in
 * all but one method, passed to CrashManager.reportError instead of propagating. Each override
 * passes its arguments to super unchanged and neither returns a value nor retries. A failing call
 * therefore leaves the view in whatever state the parent reached before throwing. Only Exception
 * is caught, so Errors such as OutOfMemoryError still escape.
 */
package com.dalberix.dxw.kline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.dalberix.dxw.crash.CrashManager;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.widget.KLineView;

import java.util.List;

/**
 * Can stand in for KLineView whether it is built in code or inflated from XML, since all three
 * standard View constructors are forwarded to super unchanged.
 */
public class KLineViewSupportCrash extends KLineView {
    public KLineViewSupportCrash(Context context) {
        super(context);
    }

    public KLineViewSupportCrash(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KLineViewSupportCrash(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addNextData(int size) {
        // A failure while appending data is reported and dropped, so the caller gets no signal
        // that the data was not added.
        try {
            super.addNextData(size);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    public void addPrevData(int size) {
        try {
            super.addPrevData(size);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    public void hideIndicator() {
        try {
            super.hideIndicator();
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    public void notifyDrawPartChanged() {
        try {
            super.notifyDrawPartChanged();
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    public void notifyValueChanged() {
        try {
            super.notifyValueChanged();
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Catching here keeps an exception in the parent's drawing from leaving the draw pass, and
        // whatever was painted on the canvas before the throw stays for this frame.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    protected void onLongPressEnd(MotionEvent event) {
        // The start, move and end long-press callbacks are guarded separately, so a throw in one
        // does not by itself stop the others from reaching the parent.
        try {
            super.onLongPressEnd(event);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    protected void onLongPressMove(MotionEvent event) {
        try {
            super.onLongPressMove(event);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    protected void onLongPressStart(MotionEvent event) {
        try {
            super.onLongPressStart(event);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    protected void onScaleChanged(float scale, float lastScale) {
        try {
            super.onScaleChanged(scale, lastScale);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    protected void onScrollChanged(float dx, float dy) {
        try {
            super.onScrollChanged(dx, dy);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    protected void onSingleEnd(MotionEvent event) {
        try {
            super.onSingleEnd(event);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    protected void onSingleMove(MotionEvent event) {
        try {
            super.onSingleMove(event);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    protected void onSingleTap(MotionEvent event) {
        try {
            super.onSingleTap(event);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            // If the parent throws here, the view keeps whatever size-dependent state the parent
            // had set before the throw.
            super.onSizeChanged(w, h, oldw, oldh);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    public void resetState() {
        try {
            super.resetState();
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    public void scrollToPositonInCenter(int position) {
        try {
            super.scrollToPositonInCenter(position);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    public void setData(int position, float scale, List<KLineBaseDrawPart> passiveParts) {
        try {
            super.setData(position, scale, passiveParts);
        } catch (Exception e) {
            e.printStackTrace();
            CrashManager.reportError(e);
        }
    }

    @Override
    public void updateSelectIndex(int x) {
        // Unlike the other overrides, an exception here is only printed to the stack trace and is
        // not sent to CrashManager.
        try {
            super.updateSelectIndex(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
