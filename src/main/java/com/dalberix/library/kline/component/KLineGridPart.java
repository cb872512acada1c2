/*
 * Draws a grid of horizontal and vertical lines over a content rectangle, using 0.5dp paints built
 * once in the constructor. draw always paints the top and bottom borders plus row-1 inner
 * horizontal lines. With centerDot set, the middle line of an even row count is drawn dashed
 * instead. Column lines (both side borders and colomn-1 inner lines) are added only while
 * drawColumn is true. The setters change row, column count and rect, and the new values take
 * effect on the next draw.
 */
package com.dalberix.library.kline.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dalberix.library.R;
import com.dalberix.library.kline.utils.KLineUtils;

/**
 * Description:K线网格，包括row行col列；并支持中心虚线
 */

public class KLineGridPart {
    private Context context;
    // 绘图区域
    private Rect contentRect;

    // K线网格
    private int row;
    private int colomn;
    private boolean drawColumn = true; // 是否绘制列分隔线

    private boolean centerDot = false;

    private Paint linePaint = new Paint();
    private Paint dashPaint = new Paint();

    public KLineGridPart(Context context, int row, int colomn, Rect contentRect) {
        this.context = context;
        this.row = row;
        this.colomn = colomn;
        this.contentRect = contentRect;

        /*画笔*/
        linePaint.setStrokeWidth(KLineUtils.dip2px(context,0.5f));
        linePaint.setColor(KLineUtils.getColorResource(context, R.color.line_color));

        dashPaint.setStrokeWidth(KLineUtils.dip2px(this.context,0.5f));
        dashPaint.setColor(KLineUtils.getColorResource(context, R.color.color_888888));
    }

    private void drawDashedLine(Canvas canvas,float y) {
        // Each dash is 10px long and a new one starts every 18px, which leaves 8px gaps.
        for( int x = contentRect.left; x <= contentRect.right; x += 18) {
            canvas.drawLine(x, y, x + 10,y , dashPaint);
        }
    }

    public void draw(Canvas canvas) {
        // height() / row is integer division, done before the result widens to float, so row
        // spacing is truncated. For example, 100px over 3 rows gives steps of 33, and the last
        // band is 34px. row must be nonzero, or the division throws.
        float hStep = contentRect.height() / row;

        // 顶
        canvas.drawLine(contentRect.left, contentRect.top, contentRect.right, contentRect.top, linePaint);

        // 中间横线
        for (int i = 1; i < row; i++) {
            float cy = contentRect.top + i * hStep;
            // The dashed case needs i == row/2 and i even. For example, row=4 dashes the line at
            // i=2. With row=6, i=3 is odd, so every line stays solid.
            if(centerDot && i % 2 == 0 && i == row / 2) {
                drawDashedLine(canvas,cy);
            } else {
                canvas.drawLine(contentRect.left, cy, contentRect.right, cy, linePaint);
            }
        }

        // 底
        canvas.drawLine(contentRect.left, contentRect.bottom, contentRect.right, contentRect.bottom, linePaint);

        if (!drawColumn) {
            return;
        }

        // The same integer division applies here: colomn must be nonzero, and any remainder widens
        // only the last column.
        hStep = contentRect.width() / colomn;

        // 最左
        canvas.drawLine(contentRect.left, contentRect.top, contentRect.left, contentRect.bottom, linePaint);

        // 中间竖线
        for (int i = 1; i < colomn; i++) {
            canvas.drawLine(contentRect.left + hStep * i, contentRect.top, contentRect.left + hStep * i, contentRect.bottom, linePaint);
        }

        // 最右
        canvas.drawLine(contentRect.right, contentRect.top, contentRect.right, contentRect.bottom, linePaint);
    }

    public int getColomn() {
        return colomn;
    }

    public int getRow() {
        return row;
    }

    public void setCenterDot(boolean centerDot) {
        this.centerDot = centerDot;
    }

    public void setColomn(int colomn) {
        this.colomn = colomn;
    }

    public void setContentRect(Rect contentRect) {
        this.contentRect = contentRect;
    }

    /**
     * 是否绘制column线(默认绘制)
     * @param drawColumn
     */
    public void setDrawColumn(boolean drawColumn) {
        this.drawColumn = drawColumn;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
