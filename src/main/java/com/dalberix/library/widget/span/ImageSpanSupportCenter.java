/*
 * For ALIGN_CENTER, getSize widens the line's font metrics so a taller image fits, and draw moves
 * the canvas so the image's middle sits on the text's middle. Both read the bounds of the same
 * cached drawable, so the space reserved and the place drawn agree. Any other alignment goes
 * straight to ImageSpan.
 */
package com.dalberix.library.widget.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An ImageSpan that also supports vertical alignment ALIGN_CENTER (2) on every Android version:
 * the image is centred on the text of its line, and the line grows to fit a taller image. Other
 * alignments behave as in ImageSpan. The drawable is made once and kept, so bounds set on
 * getDrawable() are the ones drawn.
 */
public class ImageSpanSupportCenter extends ImageSpan {

    /**
     * Same value as the platform's own ALIGN_CENTER, so getVerticalAlignment() is compared with it
     * directly.
     */
    public static final int ALIGN_CENTER = 2;

    private Drawable mCachedDrawable;

    public ImageSpanSupportCenter(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public ImageSpanSupportCenter(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public ImageSpanSupportCenter(Context context, Uri uri) {
        super(context, uri);
    }

    public ImageSpanSupportCenter(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public ImageSpanSupportCenter(Context context, int resourceId) {
        super(context, resourceId);
    }

    public ImageSpanSupportCenter(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public ImageSpanSupportCenter(Drawable drawable) {
        super(drawable);
    }

    public ImageSpanSupportCenter(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public ImageSpanSupportCenter(Drawable drawable, String source) {
        super(drawable, source);
    }

    public ImageSpanSupportCenter(Drawable drawable, String source, int verticalAlignment) {
        super(drawable, source, verticalAlignment);
    }

    @Override
    public Drawable getDrawable() {
        // Created on the first call; getSize and draw afterwards get this same object.
        if (mCachedDrawable == null) {
            mCachedDrawable = super.getDrawable();
        }
        return mCachedDrawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (getVerticalAlignment() != ALIGN_CENTER) {
            return super.getSize(paint, text, start, end, fm);
        }
        Rect rect = getDrawable().getBounds();
        // fm is null when only the width is asked for, and the line metrics are then left alone.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Worked example: ascent -28 and descent 8 give textCenter -10; an image 40 high gives
            // half 20, so ascent becomes min(-28, -30) = -30 and descent becomes max(8, 10) = 10.
            int textCenter = (pfm.ascent + pfm.descent) / 2;
            int half = rect.height() / 2;
            fm.ascent = Math.min(pfm.ascent, textCenter - half);
            // Using height minus half rather than half keeps odd heights whole: a height of 41
            // gives 20 above the centre and 21 below.
            fm.descent = Math.max(pfm.descent, textCenter + rect.height() - half);
            // top and bottom are widened too, so the line's full extent covers the image.
            fm.top = Math.min(pfm.top, fm.ascent);
            fm.bottom = Math.max(pfm.bottom, fm.descent);
        }
        // The advance is rect.right, so bounds starting at x 0 reserve exactly the image's width.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        if (getVerticalAlignment() != ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
        // y is the baseline. Example: y 100, ascent -28 and descent 8 give textCenter 90; an image
        // 40 high with top 0 gets transY 70 and covers 70 to 110.
        int textCenter = y + (pfm.ascent + pfm.descent) / 2;
        // Subtracting rect.top keeps bounds that do not start at 0 centred as well.
        int transY = textCenter - rect.height() / 2 - rect.top;
        // save and restore keep the translation from reaching whatever is drawn after this span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
