/*
 * Base class for clickable image spans; subclasses supply onClick. In the default mode it resizes
 * the drawable to fit a text label and paints that label over the image. Simple mode draws only
 * the image through the parent span. The label, its colour and its size come from the setters and
 * are read at draw time.
 */
package com.dalberix.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalberix.library.widget.span.ImageSpanSupportCenter;

public abstract class ClickableImageSpan extends ImageSpanSupportCenter {
    /**
     * False by default, so the label path runs unless setmIsSimpleMode(true) is called.
     */
    private boolean simpleMode = false;
    private String text;
    /**
     * textColor and textSize default to 0 until set, so an unset label draws transparent at size
     * 0.
     */
    private int textColor;
    private float textSize;
    public final static String TAG = "ClickableImageSpan";
    public ClickableImageSpan(Context mContext, Bitmap mBitmap) {
        super(mContext, mBitmap);
    }
    public ClickableImageSpan(Context mContext, int mResourceId) {
        super(mContext, mResourceId);
    }

    public ClickableImageSpan(Context mContext, Bitmap mBitmap, int mVerticalAlignment) {
        super(mContext, mBitmap, mVerticalAlignment);
    }

    public ClickableImageSpan(Context mContext, int mResourceId, int mVerticalAlignment) {
        super(mContext, mResourceId, mVerticalAlignment);
    }

    public ClickableImageSpan(Context mContext, Uri mUri) {
        super(mContext, mUri);
    }

    public ClickableImageSpan(Context mContext, Uri mUri, int mVerticalAlignment) {
        super(mContext, mUri, mVerticalAlignment);
    }

    public ClickableImageSpan(Drawable mDrawable) {
        super(mDrawable);
    }

    public ClickableImageSpan(Drawable mDrawable, int mVerticalAlignment) {
        super(mDrawable, mVerticalAlignment);
    }

    public ClickableImageSpan(Drawable mDrawable, String mSource, int mVerticalAlignment) {
        super(mDrawable, mSource, mVerticalAlignment);
    }

    public ClickableImageSpan(Drawable mDrawable, String mSource) {
        super(mDrawable, mSource);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }



    public void setTextSize(float size) {
        this.textSize = size;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * 暴露 onClick 方法，让子类重写实现具体功能
     *
     * @param widget
     */
    public abstract void onClick(View widget);

    public void setmIsSimpleMode(boolean yesOrNo) {
        simpleMode = yesOrNo;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        if (simpleMode) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        } else {
            // 获取原始大小
            float oldSize = paint.getTextSize();
            int oldColor = paint.getColor();
            // A null label is turned into an empty string so the measuring below works, and the
            // field itself is overwritten.
            this.text = this.text == null ? "" : this.text;
            Rect rect = new Rect();
            // The label is measured with the incoming paint, which is the surrounding text's size,
            // not textSize, so the background follows the line's font.
            paint.getTextBounds(this.text, 0, this.text.length(), rect);
            // The background is 5 px wider and 10 px taller than the measured label, so a 40x14
            // label gets 45x24. This is set before super.draw so the parent draws at the new size.
            getDrawable().setBounds(0, 0, rect.width() + 5, rect.height() + 10);
            // After the image, the label is drawn 10 px right of x on baseline y with textSize and
            // textColor. The paint's size and colour are then restored, because the same Paint
            // goes on to draw the rest of the text.
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            // 设置对应大小
            paint.setTextSize(textSize);
            // 设置对应颜色
            paint.setColor(textColor);
            // 画出对应文本
            canvas.drawText(this.text, x + 10, y, paint);
            // 恢复原始大小
            paint.setTextSize(oldSize);
            // 恢复原始颜色
            paint.setColor(oldColor);
        }
    }
}
