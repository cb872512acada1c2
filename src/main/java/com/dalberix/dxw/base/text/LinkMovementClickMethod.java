/*
 * Makes a touch on a ClickableSpan in a TextView fire that span only if it is released within 500
 * ms of being pressed. On ACTION_DOWN over a span, the method highlights the span's text and
 * records the press time in lastClickTime. On ACTION_UP over a span, it uses that time to decide
 * whether to call onClick. All other touches go to LinkMovementMethod.
 */
package com.dalberix.dxw.base.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {
	/**
	 * Created on the first getInstance call and then reused, so every widget given this method
	 * shares one lastClickTime.
	 */
	private static LinkMovementClickMethod instance;

	/**
	 * Set only by an ACTION_DOWN that lands on a span, and read by the next ACTION_UP on a span.
	 */
	private long lastClickTime;  
    
	public static LinkMovementClickMethod getInstance() {  
        if (instance == null)  
            instance = new LinkMovementClickMethod();  
        return instance;  
    }
    
    @Override  
    public boolean onTouchEvent(TextView widget, Spannable buffer,  
            MotionEvent event) {  
        int action = event.getAction();  
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {  
            int x = (int) event.getX();  
            int y = (int) event.getY();  
  
            // Maps view coordinates to layout coordinates: remove the padding, then add the
            // scroll; e.g. x=100, padding 20, scrollX 0 gives 80.
            x -= widget.getTotalPaddingLeft();  
            y -= widget.getTotalPaddingTop();  
  
            x += widget.getScrollX();  
            y += widget.getScrollY();  
  
            Layout layout = widget.getLayout();  
            int line = layout.getLineForVertical(y);  
            int off = layout.getOffsetForHorizontal(line, x);  
  
            // A zero-length range returns the spans that cover that character; only the first one
            // is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);  
  
            if (link.length != 0) {  
                if (action == MotionEvent.ACTION_UP) {  
  
                    final long clickSpaceTime = System.currentTimeMillis() - lastClickTime;  
                    // only a short press counts as a click on the span
                    if (clickSpaceTime < 500L) {  
                        link[0].onClick(widget);  
                    }  
                } else if (action == MotionEvent.ACTION_DOWN) {  
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]),  
                            buffer.getSpanEnd(link[0]));  
                    lastClickTime = System.currentTimeMillis();  
                }  
                // The touch is consumed so LinkMovementMethod does not also act on it.
                return true;  
            } else {  
                // A touch away from any span clears a leftover highlight before it is passed on.
                Selection.removeSelection(buffer);  
            }  
        }  
        return super.onTouchEvent(widget, buffer, event);  
    }  
}
