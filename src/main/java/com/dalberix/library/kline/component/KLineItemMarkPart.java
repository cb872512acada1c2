/*
 * Paints the per-item decorations layered over a kline content rectangle. These are the
 * selected-item band, chosen-range shading with edge lines, word marks in rounded boxes above or
 * below an anchor, and dot-and-line tags. It also draws hot-event boxes with an attached view and
 * dashed connector, bitmaps, a centred empty-state message and a top-left tip badge. Paints and dp
 * sizes are prepared once in the constructor. contentRect and itemWidth are shared state read by
 * the draw methods and replaced through the setters. The mark drawers start from the caller's
 * preferred side and flip it when the box would leave contentRect.
 */
package com.dalberix.library.kline.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.dalberix.library.R;
import com.dalberix.library.kline.utils.KLineUtils;

/**
 * Description:K线item扩展标记
 */

public class KLineItemMarkPart {

    private Context context;
    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 选中画笔
    private Paint joinPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 扩展标注（连接线形式）
    private Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 扩展标注（无连接线形式）
    private Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 提示文本
    private Paint emptyTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 为空的提示文本
    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint hotEventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint regionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Rect contentRect;

    /**
     * Width of one item slot in pixels. drawSelected fills 80% of it.
     */
    private float itemWidth;

    // 标记参数
    private int markGap = 0;
    private int markPaddingH = 0;
    private int markCornerRadius = 0;

    // 连接线形式的标记参数
    private final float textHeight;
    private final float textBaseline;
    private int dotRadius; // 圆点直径
    private int joinOffset; // 连接线长度
    private int joinTagWidth; // 矩形宽
    private int joinTagHeight; // 矩形高
    private int joinCornerRadius; // 矩形圆角



    public KLineItemMarkPart(Context context, Rect contentRect, float itemWidth) {
        this.context = context;
        this.contentRect = contentRect;
        this.itemWidth = itemWidth;

        selectedPaint.setStrokeWidth(KLineUtils.dip2px(context,1));
        selectedPaint.setColor(KLineUtils.getColorResource(context, R.color.color_33f18932));
        selectedPaint.setStyle(Paint.Style.FILL);

        joinPaint.setTextSize(KLineUtils.dip2px(context, 10));
        joinPaint.setStrokeWidth(KLineUtils.dip2px(context, 1));
        // textHeight and textBaseline are measured once from joinPaint at 10dp and are used only
        // by drawJoinText. drawText re-measures because its text size varies per call.
        Paint.FontMetrics fontMetrics = joinPaint.getFontMetrics();
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        textBaseline = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;
        markGap = KLineUtils.dip2px(context, 2.5f);
        markPaddingH = KLineUtils.dip2px(context, 2);
        markCornerRadius = KLineUtils.dip2px(context, 1.5f);
        dotRadius = KLineUtils.dip2px(context, 3.5f);
        joinOffset = KLineUtils.dip2px(context, 11f);
        joinTagWidth = KLineUtils.dip2px(context, 19);
        joinTagHeight = KLineUtils.dip2px(context, 13);
        joinCornerRadius = KLineUtils.dip2px(context, 6.5f);

        tipPaint.setTextSize(KLineUtils.dip2px(context, 11));
        emptyTipPaint.setTextSize(KLineUtils.dip2px(context, 12));
        emptyTipPaint.setColor(KLineUtils.getColorResource(context, R.color.font_assist_2));
    }

    public void drawBitmap(Canvas canvas, Bitmap b, int cx, int top, boolean atBottom) {
        // Centres the bitmap on cx. With atBottom, the bitmap's bottom edge sits on top; otherwise
        // its top edge does.
        canvas.drawBitmap(b, cx - b.getWidth() / 2, atBottom ? top - b.getHeight() : top, bitmapPaint);
    }


    /**
     * 绘制上下文字标注
     * @param canvas
     * @param cx
     * @param text
     * @param atTop 是否在顶部（不在顶部就在底部）
     */
    public void drawBottomTopText(Canvas canvas, int cx, String text, int textSize, int textColor, int bgColor, boolean atTop) {
        int top, bottom;
        // top and bottom are the same border of contentRect, and preferUpper is !atTop. So a
        // bottom mark goes above the bottom edge and a top mark below the top edge, unless there
        // is no room.
        top = bottom = atTop ? contentRect.top : contentRect.bottom;
        drawText(canvas, cx, top, bottom, text, textSize, textColor, bgColor, !atTop);
    }


    /**
     * 绘制空提示
     * @param canvas
     * @param tips
     */
    public void drawEmtpyTips(Canvas canvas, String tips) {
        // Centres the message horizontally in contentRect.
        float x = contentRect.centerX() - emptyTipPaint.measureText(tips) / 2;
        // 计算baseline
        Paint.FontMetrics fontMetrics = emptyTipPaint.getFontMetrics();

        float height = fontMetrics.descent - fontMetrics.ascent;
        float baseline = (height - fontMetrics.bottom - fontMetrics.top) / 2;
        // Centres vertically: the text box top is centerY minus half its height, and the baseline
        // offset is added to that.
        float top = contentRect.centerY() - height / 2;
        float y = top + baseline;

        canvas.drawText(tips, x, y, emptyTipPaint);
    }

    /**
     * 绘制大事提醒
     */
    public void drawHotEvent(Canvas canvas, Rect rect, View v) {
        hotEventPaint.setColor(KLineUtils.getColorResource(context, R.color.color_4dd3e4ff_2_4d134398));
        hotEventPaint.setStyle(Paint.Style.FILL);
        // The fill and the 0.5dp border are drawn before the null check, so the box shows even
        // without a view.
        canvas.drawRect(rect, hotEventPaint);

        hotEventPaint.setStrokeWidth(KLineUtils.dip2px(context, 0.5f));
        hotEventPaint.setStyle(Paint.Style.STROKE);
        hotEventPaint.setColor(KLineUtils.getColorResource(context, R.color.color_95baf7_2_324058));
        canvas.drawRect(rect, hotEventPaint);

        if (null == v) {
            return;
        }

        // upper is true when the event box's centre lies below the chart's centre. The view then
        // goes at the top of contentRect, on the side away from the box.
        boolean upper = rect.centerY() > contentRect.centerY();

        hotEventPaint.setStrokeWidth(KLineUtils.dip2px(context, 1));

        // 绘制view
        int x = rect.centerX() - v.getWidth() / 2;
        // The view is centred on the box. If it would cross contentRect.right, its right edge
        // moves to the box centre instead. For example, width 100 at centre 960 with right 1000
        // moves x from 910 to 860.
        if (x + v.getWidth() > contentRect.right) {
            x = rect.centerX() - v.getWidth();
        }
        int y;
        int lineTop, lineBottom;
        if (upper) {
            y = contentRect.top;
            lineTop = y + v.getHeight();
            lineBottom = rect.top;
        } else {
            y = contentRect.bottom - v.getHeight();
            lineTop = rect.bottom;
            lineBottom = contentRect.bottom - v.getHeight();
        }

        // The canvas is translated so the view draws at its own origin, and its bounds come from
        // its measured size, so it must already be measured. The translate is undone afterwards so
        // later drawing uses the original coordinates.
        canvas.translate(x, y);
        v.setLeft(x);
        v.setRight(v.getLeft() + v.getMeasuredWidth());
        v.setTop(y);
        v.setBottom(v.getTop() + v.getMeasuredHeight());
        v.draw(canvas);
        canvas.translate(-x, -y);

        // 绘制虚线
        hotEventPaint.setColor(KLineUtils.getColorResource(context, R.color.color_95baf7_2_2c5596));

        int lineX = rect.centerX();
        int lw = KLineUtils.dip2px(context, 3);
        int space = KLineUtils.dip2px(context, 2);
        // Dashes are 3dp long, repeating every 5dp, from lineTop until lineBottom. When lineTop is
        // at or past lineBottom, for example when the box touches the view, no dash is drawn.
        int t = lineTop;
        while (t < lineBottom) {
            canvas.drawLine(lineX, t, lineX, t + lw, hotEventPaint);
            t += (lw + space);
        }
    }

    /**
     * 绘制扩展标注区域（连接线模式）
     */
    public void drawJoinText(Canvas canvas, int cx, int top, String text, int textColor, int bgColor, boolean upper) {
        joinPaint.setColor(textColor);
        // dotRadius is halved here, so the drawn dot's diameter equals dotRadius.
        canvas.drawCircle(cx, top, dotRadius / 2, joinPaint);
        // The preferred side is kept only if the line plus the tag fits. Going up needs top -
        // joinOffset - joinTagHeight >= contentRect.top. Going down flips to up only when it would
        // pass contentRect.bottom.
        upper = upper ? top - joinOffset - joinTagHeight >= contentRect.top : top + joinOffset + joinTagHeight > contentRect.bottom;

        // lineEndX holds the y coordinate where the connector ends and the tag box begins.
        float lineEndX = upper ? top - joinOffset : top + joinOffset;
        // 画线
        while (true) {
            if (upper) {
                top -= 4;
                canvas.drawLine(cx, top + 2, cx, top, joinPaint);
            } else {
                top += 6;
                canvas.drawLine(cx, top - 3, cx, top, joinPaint);
            }
            if (upper ? top <= lineEndX : top >= lineEndX) {
                break;
            }
        }

        // 画背景
        RectF rect = new RectF();
        // joinTagWidth / 2 is integer division, so an odd width loses a pixel; e.g. 57 gives a
        // 56px-wide tag.
        rect.left = cx - joinTagWidth / 2;
        rect.right = cx + joinTagWidth / 2;
        if (upper) {
            rect.bottom = lineEndX;
            rect.top = lineEndX - joinTagHeight;
        } else {
            rect.top = lineEndX;
            rect.bottom = lineEndX + joinTagHeight;
        }
        // 画矩形
        joinPaint.setColor(bgColor);
        canvas.drawRoundRect(rect, joinCornerRadius, joinCornerRadius, joinPaint);

        // 画文字
        float x = cx - joinPaint.measureText(text) / 2;
        // Centres the text block in the tag. The tag width is fixed while the text width is
        // measured now, so the box does not grow with longer text.
        float y = rect.top + (rect.height() - textHeight) / 2 + textBaseline;
        joinPaint.setColor(textColor);
        canvas.drawText(text, x, y, joinPaint);
    }

    /**
     * 绘制选中区域
     */
    public void drawRegionMark(Canvas canvas, Rect r, boolean leftEdge, boolean rightEdge) {
        regionPaint.setColor(KLineUtils.parseColor("#1afb8c00"));
        regionPaint.setStyle(Paint.Style.FILL);
        // The translucent fill is drawn first. The 1dp edge lines are then drawn only for the
        // sides the caller flags.
        canvas.drawRect(r, regionPaint);

        regionPaint.setColor(KLineUtils.parseColor("#fb8c00"));
        regionPaint.setStrokeWidth(KLineUtils.dip2px(context, 1));
        if (leftEdge) {
            canvas.drawLine(r.left, r.top, r.left, r.bottom, regionPaint);
        }
        if (rightEdge) {
            canvas.drawLine(r.right, r.top, r.right, r.bottom, regionPaint);
        }
    }

    /**
     * 绘制选中区域
     */
    public void drawSelected(Canvas canvas, int pos) {
        // pos is the item's centre x. The band is 80% of itemWidth and spans the full content
        // height; e.g. itemWidth 20 gives 16px, from pos-8 to pos+8.
        float selectedWidth = itemWidth * 0.8f;
        RectF selectedRect = new RectF();
        selectedRect.left = pos - selectedWidth / 2;
        selectedRect.right = pos + selectedWidth / 2;
        selectedRect.top = contentRect.top;
        selectedRect.bottom = contentRect.bottom;
        canvas.drawRect(selectedRect, selectedPaint);
    }

    /**
     * 绘制标记文字
     * @param canvas
     * @param cx
     * @param top
     * @param bottom
     * @param text
     * @param textSize 文字大小
     * @param textColor 文字颜色
     * @param bgColor 背景颜色
     * @param preferUpper 是否优先绘制在上方（空间不足时绘制在另一侧）
     */
    public void drawText(Canvas canvas, int cx, int top, int bottom, String text, int textSize, int textColor, int bgColor, boolean preferUpper) {
        markPaint.setTextSize(textSize);
        float textWidth = markPaint.measureText(text);
        Paint.FontMetrics fontMetrics = markPaint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // Adding textBaseline to the box centre puts the baseline where the metric top and bottom
        // span the box exactly, since the box height is bottom - top.
        float textBaseline = textHeight / 2 - fontMetrics.bottom;

        // 绘制用的矩形
        RectF r = new RectF();
        // The box is the text width plus markPaddingH on each side, centred on cx.
        r.left = cx - textWidth / 2 - markPaddingH;
        r.right = cx + textWidth / 2 + markPaddingH;

        boolean upper = preferUpper;
        // The preferred side is kept only if the box plus markGap fits. For example, with top 20,
        // contentRect.top 0, gap 7 and height 40, 20-7-40 = -27 < 0, so the box goes below bottom.
        // A non-upper preference switches above only when below would cross contentRect.bottom.
        if (upper) {
            upper = top - markGap - textHeight >= contentRect.top;
        } else {
            upper = bottom + markGap + textHeight > contentRect.bottom;
        }
        if (upper) {
            r.bottom = top - markGap;
            r.top = r.bottom - textHeight;
        } else {
            r.top = bottom + markGap;
            r.bottom = r.top + textHeight;
        }
        // 绘制
        markPaint.setColor(bgColor);
        canvas.drawRoundRect(r, markCornerRadius, markCornerRadius, markPaint);

        // 文字垂直方向居中
        float centerY = r.centerY();
        markPaint.setColor(textColor);
        canvas.drawText(text, r.left + markPaddingH, centerY + textBaseline, markPaint);
    }

    /**
     * 左上角标识，如：数据加载异常
     */
    public RectF drawTopLeftTips(Canvas canvas, String tipsText) {
        // The badge is 16dp tall and as wide as the text plus 2dp padding on each side. It is
        // pinned to contentRect's top-left corner, and its bounds are returned.
        int height = KLineUtils.dip2px(context, 16);
        int padding = KLineUtils.dip2px(context, 2);

        float textWidth = tipPaint.measureText(tipsText);
        RectF rectF = new RectF();
        rectF.left = contentRect.left;
        rectF.right = contentRect.left + textWidth + padding * 2;
        rectF.top = contentRect.top;
        rectF.bottom = contentRect.top + height;
        int bgColor = KLineUtils.getColorResource(context, R.color.f8d8a7_2_65491e);

        tipPaint.setColor(bgColor);
        canvas.drawRect(rectF, tipPaint);

        Paint.FontMetrics fontMetrics = tipPaint.getFontMetrics();
        float tipHeight = fontMetrics.descent - fontMetrics.ascent;
        float tipBaseLine = (tipHeight - fontMetrics.bottom - fontMetrics.top) / 2;
        int color = KLineUtils.getColorResource(context, R.color.font_main_1);
        tipPaint.setColor(color);
        // The text is centred vertically in the badge. tipPaint is recoloured between the fill and
        // the text, so both draws share one paint.
        float textTop = rectF.top + (rectF.height() - tipHeight) / 2;
        canvas.drawText(tipsText, rectF.left + padding, textTop + tipBaseLine, tipPaint);
        return rectF;
    }

    public void setContentRect(Rect contentRect) {
        // Later draws use this rect. It is held by reference, so changes the caller makes to it
        // also move the marks.
        this.contentRect = contentRect;
    }

    public void setItemWidth(float itemWidth) {
        // Changes the width of the next drawSelected band; no redraw happens here.
        this.itemWidth = itemWidth;
    }
}
