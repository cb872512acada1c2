/*
 * A text view that tells a listener when its height changes, for example when new text wraps to
 * more lines.
 */
package com.dalberix.dxw.base.view.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * onSizeChanged runs after a layout gives the view a new size, so the listener fires after the new
 * height is set.
 */
public class TextViewWithListener extends AppCompatTextView {

    public interface Event {
        void onHeightChange();
    }

    private Event mEventListener;

    public TextViewWithListener(Context context) {
        super(context);
    }

    public TextViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One listener at a time; a later call replaces it, and null stops the notifications.
     */
    public void setmEventListener(Event eventListener) {
        this.mEventListener = eventListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the height is compared, so a change in width alone does not notify. On the first
        // layout oldh is 0, so any nonzero height notifies.
        if (h != oldh && mEventListener != null) {
            mEventListener.onHeightChange();
        }
    }
}
