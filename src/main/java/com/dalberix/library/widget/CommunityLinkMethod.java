package com.dalberix.library.widget;

import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * CommonLinkMovementMethod that is also the text view's touch listener, so a text view made
 * non-clickable still clicks its links, while other touches go to its parent.
 */
public class CommunityLinkMethod extends CommonLinkMovementMethod implements View.OnTouchListener {

    private static CommunityLinkMethod sInstance;

    public static CommunityLinkMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CommunityLinkMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView)) {
            return false;
        }
        TextView widget = (TextView) v;
        CharSequence text = widget.getText();
        if (!(text instanceof Spannable)) {
            return false;
        }
        return onTouchEvent(widget, (Spannable) text, event);
    }
}
