/*
 * Draws value labels spread evenly from the top to the bottom of a rectangle, one column along the
 * left edge shifted right by leftOffsetX and one right-aligned to the right edge. The first label
 * hangs below the top, middle labels are centered on their tick and the last sits above the
 * bottom, so the text stays inside the rectangle. drawLeftLabel places a single left label
 * centered on a given y.
 */
package com.dalberix.library.kline.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.List;

public class KLineLableYPart {
    private Context context;
    private Rect contentRect;
    private Paint textPaint;
    private List<LableItem> leftLables;
    private List<LableItem> rightLables;
    /**
     * Horizontal inset in pixels applied to every left label, set through setLeftOffX.
     */
    private int leftOffsetX = 0;

    public KLineLableYPart(Context context, Rect contentRect, List<LableItem> leftLables, List<LableItem> rightLables) {
        this.context = context;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.leftLables = leftLables;
        this.rightLables = rightLables;
        this.contentRect = contentRect;

        textPaint.setTextSize(KLineUtils.dip2px(context, 10.0F));
    }

    public void draw(Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        float baseOff = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;

        if (leftLables != null && leftLables.size() > 0) {
            for (int i = 0; i < leftLables.size(); i++) {
                LableItem lableItem = leftLables.get(i);

                float textX;
                float baseY;

                textX = contentRect.left + leftOffsetX;
                // Tick i sits at height / (size - 1) * i with integer division; for a height of
                // 200 and 5 labels the ticks are 0, 50, 100, 150 and 200 below top.
                baseY = contentRect.top + (contentRect.height() / (leftLables.size() - 1) * i ) + baseOff;
                // baseOff alone puts the text just below the tick; middle labels move up half a
                // text height to center on it, and the last moves up a full height to end on the
                // bottom edge.
                if (i > 0 && i < leftLables.size() - 1) {
                    baseY -= textHeight / 2;
                } else if (i == leftLables.size() - 1) {
                    baseY -= textHeight;
                }

                textPaint.setColor(lableItem.color);
                canvas.drawText(lableItem.lable, textX, baseY, textPaint);
            }
        }

        if (rightLables != null && rightLables.size() > 0) {
            for (int i = 0; i < rightLables.size(); i++) {
                LableItem lableItem = rightLables.get(i);

                float textX;
                float baseY;

                baseY = contentRect.top + (contentRect.height() / (rightLables.size() - 1) * i ) + baseOff;
                // Right labels end exactly at contentRect.right, so each is measured before
                // drawing.
                textX = contentRect.right - textPaint.measureText(lableItem.lable);
                if (i > 0 && i < rightLables.size() - 1) {
                    baseY -= textHeight / 2;
                } else if (i == rightLables.size() - 1) {
                    baseY -= textHeight;
                }
                textPaint.setColor(lableItem.color);
                canvas.drawText(lableItem.lable, textX, baseY, textPaint);
            }
        }
    }

    public void drawLeftLabel(LableItem lableItem, int baseY, Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        float baseOff = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;

        float textX = contentRect.left + leftOffsetX;
        // Subtracting half the text height from baseY + baseOff centers the text vertically on
        // baseY, matching the middle labels in draw.
        float textY = baseY + baseOff - textHeight/2;

        textPaint.setColor(lableItem.color);
        canvas.drawText(lableItem.lable, textX, textY, textPaint);
    }

    public void setContentRect(Rect contentRect) {
        this.contentRect = contentRect;
    }

    public void setLablesLeftY(List<LableItem> labels) {
        this.leftLables = labels;
    }

    public void setLablesRightY(List<LableItem> labels) {
        this.rightLables = labels;
    }

    public void setLeftOffX(int offx) {
        this.leftOffsetX = offx;
    }
}
