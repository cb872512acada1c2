/*
 * A text view whose ClickableImageSpan tags can be tapped. After setSpanStyle, a tap that lands on
 * such a span calls its onClick; any other touch is handled as usual, so the row under the text
 * still gets its clicks.
 */
package com.dalberix.dxw.base.view.text;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalberix.library.widget.ClickableImageSpan;

public class DxwSpanTextView extends AppCompatTextView {

    private boolean mSpanClickEnabled = false;
    /**
     * The span pressed by the last ACTION_DOWN; a click needs the finger to lift on the same span.
     */
    private ClickableImageSpan mPressedSpan;

    public DxwSpanTextView(Context context) {
        super(context);
    }

    public DxwSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DxwSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the image tags in the current and later texts respond to taps.
     */
    public void setSpanStyle() {
        mSpanClickEnabled = true;
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSpanClickEnabled && getText() instanceof Spanned) {
            int action = event.getActionMasked();
            ClickableImageSpan span = findSpan(event);
            if (action == MotionEvent.ACTION_DOWN) {
                mPressedSpan = span;
                if (span != null) {
                    return true;
                }
            } else if (action == MotionEvent.ACTION_UP) {
                ClickableImageSpan pressed = mPressedSpan;
                mPressedSpan = null;
                if (pressed != null) {
                    if (pressed == span) {
                        pressed.onClick(this);
                    }
                    return true;
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                mPressedSpan = null;
            } else if (mPressedSpan != null) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private ClickableImageSpan findSpan(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // A touch past the end of the line's text is on no span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        Spanned text = (Spanned) getText();
        ClickableImageSpan[] spans = text.getSpans(offset, offset, ClickableImageSpan.class);
        if (spans.length == 0 && offset > 0) {
            // The offset of a tap on the right half of a character is the next one.
            spans = text.getSpans(offset - 1, offset - 1, ClickableImageSpan.class);
        }
        return spans.length > 0 ? spans[0] : null;
    }
}
