/*
 * Draws a row of text labels under a rectangle, either each centered in an equal slot or spread
 * from the left edge to the right edge, with an optional second line under each. drawItem instead
 * places one label, optionally followed by a second label in another color, centered on a given x.
 * The rectangle, the list and the alignment mode are held by reference and can be swapped through
 * the setters, and each change shows on the next draw call.
 */
package com.dalberix.library.kline.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.List;

public class KLineLableXPart {
    private Context context;
    private Rect contentRect;
    private Paint textPaint;
    private List<LableItem> lables;
    private boolean centerAlign = false;

    public KLineLableXPart(Context context, Rect contentRect, List<LableItem> lables, boolean centerAlign) {
        this.context = context;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.lables = lables;
        this.centerAlign = centerAlign;
        this.contentRect = contentRect;

        textPaint.setTextSize(KLineUtils.dip2px(context, 10.0F));
    }

    public void draw(Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        // baseOff moves the baseline below contentRect.bottom so the label sits just under the
        // rectangle; with ascent -9, descent 2, top -10 and bottom 3, textHeight is 11 and baseOff
        // is (11 - 3 + 10) / 2 = 9.
        float baseOff = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;

        if (lables == null || lables.size() == 0) {
            return;
        }

        // Integer division: a 300-pixel rectangle with 3 labels gives slots of 100, and any
        // remainder is left unused at the right.
        int itemWidth = contentRect.width() / lables.size();

        for (int i = 0; i < lables.size(); i++) {
            LableItem lableItem = lables.get(i);

            float textX;
            float baseY = contentRect.bottom + baseOff;

            textPaint.setColor(lableItem.color);

            float itemTextWidth = textPaint.measureText(lableItem.lable);

            if (centerAlign) {
                // Centers the text in slot i; for slot 2 of width 100 and text 40 wide, x is left
                // + 200 + 50 - 20 = left + 230.
                textX = contentRect.left + (itemWidth * i) + itemWidth / 2 - itemTextWidth / 2;
            } else {
                // first label aligns left, last aligns right, the rest are centered
                textX = contentRect.left + (contentRect.width() / (lables.size() - 1) * i);
                // Anchor points sit at width / (size - 1) * i, so 300 pixels and 3 labels give 0,
                // 150 and 300; the middle text moves back by half its width and the last by its
                // whole width so it ends on the right edge.
                if (i > 0 && i < lables.size() - 1) {
                    textX -= itemTextWidth / 2;
                }
                else if (i == lables.size() - 1) {
                    textX -= itemTextWidth;
                }
            }

            canvas.drawText(lableItem.lable, textX, baseY, textPaint);

            if (!TextUtils.isEmpty(lableItem.lable_next)) {
                // The second line is centered under the first label's width and drawn one text
                // height lower.
                float secTextX = textX + (itemTextWidth - textPaint.measureText(lableItem.lable_next)) / 2;
                canvas.drawText(lableItem.lable_next, secTextX, baseY + textHeight, textPaint);
            }
        }
    }

    public void drawItem(Canvas canvas,  int centerX, LableItem item) {
        drawItem (canvas, centerX, null, item);
    }

    /**
     * Centers the combined width of item.lable followed by prevItem.lable on centerX and draws
     * each part in its own item's color; a null prevItem or null label draws item alone.
     */
    public void drawItem(Canvas canvas,  int centerX, LableItem prevItem, LableItem item) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        float baseOff = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;

        float textX;
        float baseY = contentRect.bottom + baseOff;

        String prevLabel = "";
        if (prevItem != null && prevItem.lable != null) {
            prevLabel = prevItem.lable;
        }

        textPaint.setColor(item.color);

        float itemTextWidth = textPaint.measureText(item.lable + prevLabel);

        textX = centerX - itemTextWidth / 2;
        canvas.drawText(item.lable, textX, baseY, textPaint);

        if (!TextUtils.isEmpty(prevLabel)) {
            textX = textX + textPaint.measureText(item.lable);
            textPaint.setColor(prevItem.color);
            canvas.drawText(prevLabel, textX, baseY, textPaint);
            // Restores the item color so lable_next below is drawn in item's color, not
            // prevItem's.
            textPaint.setColor(item.color);
        }

        if (!TextUtils.isEmpty(item.lable_next)) {
            // Since the combined width is centered on centerX, lable_next ends up centered on
            // centerX too.
            float secTextX = centerX - itemTextWidth / 2;
            secTextX = secTextX + (itemTextWidth - textPaint.measureText(item.lable_next)) / 2;
            canvas.drawText(item.lable_next, secTextX, baseY + textHeight, textPaint);
        }
    }

    /**
     * Held by reference; draw reads it each time, so later changes to this Rect take effect.
     */
    public void setContentRect(Rect contentRect) {
        this.contentRect = contentRect;
    }

    public void setXCenterAlign(boolean centerAlign) {
        this.centerAlign = centerAlign;
    }

    public void setLablesX(List<LableItem> labels) {
        this.lables = labels;
    }
}
