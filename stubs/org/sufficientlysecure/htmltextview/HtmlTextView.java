// Stand-in for html-textview (org.sufficientlysecure:html-textview), not served by any registry: a TextView that shows HTML and hands link taps to an OnClickATagListener.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Links keep their look; a tap goes to the listener when one is set, else the link opens as usual.
 */
public class HtmlTextView extends AppCompatTextView {

    private OnClickATagListener mOnClickATagListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickATagListener(OnClickATagListener listener) {
        mOnClickATagListener = listener;
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    /** Shows {@code html}; images come from {@code imageGetter} (none without one). */
    @SuppressWarnings("deprecation")
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        Spanned spanned = Html.fromHtml(html == null ? "" : html, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mOnClickATagListener != null) {
                        mOnClickATagListener.onClick(widget, span.getURL());
                    } else {
                        span.onClick(widget);
                    }
                }
            }, start, end, flags);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
