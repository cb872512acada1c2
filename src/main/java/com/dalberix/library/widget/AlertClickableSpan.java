/*
 * A clickable text span that passes clicks to an optional listener. When drawn, it removes the
 * underline and applies a custom colour if one was given.
 */
package com.dalberix.library.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class AlertClickableSpan extends ClickableSpan {

    private View.OnClickListener listener;
    /**
     * -1 means no custom colour, and the link colour set by super is kept; because -1 equals
     * 0xFFFFFFFF, that exact colour counts as unset.
     */
    private int color = -1;

    public AlertClickableSpan() {
        super();
    }

    public AlertClickableSpan(int color) {
        super();
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);

        if (color != -1) {
            ds.setColor(color);
        }
        ds.setUnderlineText(false);
    }


}
