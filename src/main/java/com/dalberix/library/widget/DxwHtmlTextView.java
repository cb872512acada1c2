/*
 * After HtmlTextView has turned the html into styled text, setHtml copies that text and lays a
 * ClickableSpan over the exact range of each ImageSpan. It then sets the copy back. A tap on an
 * image then calls the listener with that image's own span.
 */
package com.dalberix.library.widget;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * HtmlTextView whose images can be tapped: a tap on an image goes to the Event with its
 * ImageSpan (getSource() is the image url).
 */
public class DxwHtmlTextView extends HtmlTextView {

    public interface Event {
        void onImageClick(ImageSpan span);
    }

    /**
     * May be null, and taps on images are then ignored; it is read when the tap happens, so a
     * listener set after setHtml still gets them.
     */
    private Event mListener;

    public DxwHtmlTextView(Context context) {
        super(context);
    }

    public DxwHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DxwHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Event listener) {
        mListener = listener;
    }

    @Override
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        super.setHtml(html, imageGetter);
        // The spans are added to a copy of the shown text, since the text the parent set is not
        // edited in place.
        SpannableStringBuilder text = new SpannableStringBuilder(getText());
        for (final ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            // One ClickableSpan per image, each capturing its own ImageSpan, so the callback
            // reports the image that was tapped and not the last one in the loop.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mListener != null) {
                        mListener.onImageClick(span);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // images keep their look
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without setting the copy back, the clickable spans would exist only in the builder and
        // taps would do nothing.
        setText(text);
    }
}
