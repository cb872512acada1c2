/*
 * Draws a row of labels left to right, vertically centered in a rectangle, starting offsetX pixels
 * in from its left edge with 5 dp between neighbours. Labels flagged isNotDraw are skipped and
 * take no room, so the labels after them close the gap.
 */
package com.dalberix.library.kline.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.List;

public class KLineRectLabelPart {
    private Context context;
    private Rect contentRect;
    private Paint textPaint;
    private List<LableItem> lables;
    private int padding;
    private int offsetX;

    public KLineRectLabelPart(Context context, Rect contentRect, List<LableItem> lables, int offsetX) {
        this.context = context;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.lables = lables;
        this.contentRect = contentRect;
        this.offsetX = offsetX;

        textPaint.setTextSize(KLineUtils.dip2px(context, 10.0F));
        // Gap in pixels added after each drawn label.
        padding = KLineUtils.dip2px(context, 5.0F);
    }

    public void draw(Canvas canvas) {

        // Nothing is drawn for a missing or empty list or for a rectangle of zero width or height.
        if (lables == null || lables.size() == 0 || contentRect.height() == 0 || contentRect.width() == 0) {
            return;
        }

        // 计算文本的宽高
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        float baseOff = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;

        float baseX = offsetX;
        // Centers the text block: with a height of 30, textHeight 11 and baseOff 9, the baseline
        // is top + 9 + 9.5 = top + 18.5.
        float baseY = contentRect.top + baseOff + (contentRect.height() - textHeight) / 2;

        for (int i = 0; i < lables.size(); i++) {
            LableItem lableItem = lables.get(i);

            if (lableItem.isNotDraw()) {
                continue;
            }

            String lable = lableItem.lable;
            float lableWidth = textPaint.measureText(lable);
            float textX = contentRect.left + baseX;

            textPaint.setColor(lableItem.color);

            canvas.drawText(lable, textX, baseY, textPaint);

            // The next label starts after this one's measured width plus padding.
            baseX += lableWidth + padding;
        }
    }

    public void setContentRect(Rect contentRect) {
        this.contentRect = contentRect;
    }

    public void setLabels(List<LableItem> labels) {
        this.lables = labels;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }
}
