/*
 * Draws a crosshair for a touched point. There is a vertical line at x, with an optional x label
 * in a filled box under the content area. Optionally there is also a horizontal line at y, with a
 * y label box against the left edge. The point is first clamped into contentRect, and each label
 * box is slid back inside the rect's span when it would overhang. One textPaint is reused and
 * recoloured before each line, box and text, so the order of setColor calls matters.
 */
package com.dalberix.library.kline.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dalberix.library.R;
import com.dalberix.library.kline.utils.KLineUtils;

/**
 * Description: K线图的指标线
 */

public class KLineIndicatorPart {
    private Context context;
    private Paint textPaint = new Paint();
    public Rect contentRect;

    private int lineColor;
    private int backgroundColor;
    private int textColor;

    public KLineIndicatorPart(Context context, Rect contentRect) {
        this.context = context;
        this.contentRect = contentRect;

        lineColor = KLineUtils.getColorResource(context, R.color.font_main_1);
        backgroundColor = KLineUtils.getColorResource(context, R.color.fa2_2_66);
        textColor = KLineUtils.getColorResource(context, R.color.pure_white);

        textPaint.setStrokeWidth(KLineUtils.dip2px(context, 1));
        textPaint.setTextSize(KLineUtils.dip2px(context, 10));
    }

    public void draw(Canvas canvas, int x, int y, String xText, String yText, boolean drawYLine) {
        if (xText == null)
            xText = "";
        if (yText == null)
            yText = "";

        // Clamps the point into the content rect; e.g. x = -5 with left 0 becomes 0, so the lines
        // never start outside the chart.
        x = x >= contentRect.left ? x : contentRect.left;
        x = x > contentRect.right ? contentRect.right : x;
        y = y >= contentRect.top ? y : contentRect.top;
        y = y > contentRect.bottom ? contentRect.bottom : y;

        textPaint.setColor(lineColor);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        // Offset from a box's top edge to the text baseline, shared by both label boxes of height
        // textHeight.
        float textBaseLine = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;

        float xTextWidth = textPaint.measureText(xText);
        RectF xRect = new RectF();
        xRect.left = x - xTextWidth / 2;
        xRect.right = x + xTextWidth / 2;
        // The x label box hangs below contentRect.bottom, outside the content area, and is one
        // text height tall.
        xRect.top = contentRect.bottom;
        xRect.bottom = contentRect.bottom + textHeight;
        // The box is shifted, not shrunk. For example, 40px-wide text at x = 10 with left 0 gives
        // a left edge of -10, so both edges move right by 10, to 0..40.
        if (xRect.left < contentRect.left) {
            xRect.right += contentRect.left - xRect.left;
            xRect.left = contentRect.left;
        }
        if (xRect.right > contentRect.right) {
            xRect.left -= xRect.right - contentRect.right;
            xRect.right = contentRect.right;
        }

        textPaint.setColor(lineColor);
        canvas.drawLine(x, contentRect.top, x, contentRect.bottom, textPaint);

        if (!TextUtils.isEmpty(xText)) {
            textPaint.setColor(backgroundColor);
            canvas.drawRect(xRect, textPaint);
            textPaint.setColor(textColor);
            canvas.drawText(xText, xRect.left, xRect.top + textBaseLine, textPaint);
        }

        // With drawYLine false, only the vertical line and the x label are drawn, and yText is
        // unused.
        if (drawYLine) {
            float yTextWidth = textPaint.measureText(yText);
            RectF yRect = new RectF();
            yRect.left = contentRect.left;
            yRect.right = contentRect.left + yTextWidth;
            yRect.top = y - textHeight / 2;
            yRect.bottom = y + textHeight / 2;
            // The same shift-inside rule applies vertically, so a label near the top or bottom
            // keeps its full height.
            if (yRect.top < contentRect.top) {
                yRect.bottom += contentRect.top - yRect.top;
                yRect.top = contentRect.top;
            }
            if (yRect.bottom > contentRect.bottom) {
                yRect.top -= yRect.bottom - contentRect.bottom;
                yRect.bottom = contentRect.bottom;
            }

            textPaint.setColor(lineColor);
            canvas.drawLine(contentRect.left, y, contentRect.right, y, textPaint);

            if (!TextUtils.isEmpty(yText)) {
                textPaint.setColor(backgroundColor);
                canvas.drawRect(yRect, textPaint);
                textPaint.setColor(textColor);
                canvas.drawText(yText, yRect.left, yRect.top + textBaseLine, textPaint);
            }
        }
    }

    public void setContentRect(Rect contentRect) {
        this.contentRect = contentRect;
    }
}
