/*
 * Draws a price line that is shaded where it rises above a configured high level or falls below a
 * configured low level, with both levels drawn as horizontal lines that carry text badges.
 * startDrawPoint clears pointsList, and the base class's drawing pass then calls onDrawPoint,
 * which records each screen point. endDrawPoint turns those points into the shaded regions and
 * redraws the line over the fill. getMinMaxReal widens the value range so both levels always map
 * inside the content area.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.dalberix.library.R;
import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.KLineHLConfigItem;
import com.dalberix.library.kline.bean.KLineHighLowLineData;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * KLine根据高低配置线图
 */

public class KLineHighLowLinePart extends KLineLinePart<KLineHighLowLineData> {

    /**
     * Screen points of the current drawing pass, in the order the base class reports them;
     * drawReginPath and endDrawPoint read the first and last entries as the horizontal span.
     */
    protected List<Point> pointsList = new ArrayList<>();
    protected Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint paintRegion = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint paintRedraw = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Closed polygon made of the line plus the area beneath it down to contentRect.bottom, rebuilt
     * in each endDrawPoint and clipped against in drawReginPath.
     */
    protected Path pathPoints = new Path();
    protected Path pathRegion = new Path();
    protected Path pathRedraw = new Path();

    public KLineHighLowLinePart(View host, View parent, Rect rect, float density) {
        super(host, parent, rect, density);
        paintLine.setStrokeWidth(KLineUtils.dip2px(host.getContext(), 1));

        paintText.setTextSize(KLineUtils.dip2px(host.getContext(), 9));
        paintText.setStyle(Paint.Style.FILL);

        paintRegion.setStrokeWidth(KLineUtils.dip2px(host.getContext(), 1));
        paintRegion.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void setData(KLineHighLowLineData data) {
        super.setData(data);
        // paintRedraw copies the stroke width and colour of the first left-side paint so that the
        // line redrawn over the fill looks like the original; if that paint is null, paintRedraw
        // is left as it was.
        Paint mainPaint = paintListLeft.get(0);
        if(mainPaint == null) {
            return;
        }
        paintRedraw.setStrokeWidth(mainPaint.getStrokeWidth());
        paintRedraw.setColor(mainPaint.getColor());
        paintRedraw.setStyle(Paint.Style.STROKE);
    }

    protected void drawLine(KLineHLConfigItem item, Canvas canvas) {
        int y = getPointY(item.value);
        paintLine.setColor(KLineUtils.parseColor(item.line_color));
        // Dashed mode steps 6px and draws 4px dashes, so with left=0 the dashes cover 0–4, 6–10,
        // 12–16 and so on up to contentRect.right.
        if(item.isDot()) {
            for (int i = contentRect.left; i <= contentRect.right; i += 6) {
                canvas.drawLine(i, y, i + 4, y, paintLine);
            }
        } else {
            canvas.drawLine(contentRect.left, y, contentRect.right, y, paintLine);
        }
    }

    protected void drawText(KLineHLConfigItem item, boolean isTop, Canvas canvas) {
        Paint.FontMetrics fm = paintText.getFontMetrics();
        // textWidth is the font height (descent − ascent); fontOffset moves the baseline so the
        // glyphs sit vertically centred inside the box.
        float textWidth = fm.descent - fm.ascent;
        float fontOffset = (textWidth - fm.bottom - fm.top)/2;

        int y = getPointY(item.value);
        String text = item.mid_text;
        float textLength = paintText.measureText(text);
        int boxHeight = KLineUtils.dip2px(parentView.getContext(), 11);
        int boxWidth = KLineUtils.dip2px(parentView.getContext(), 36);
        int radius = KLineUtils.dip2px(parentView.getContext(), 5.5f);

        RectF rectBox = new RectF();
        rectBox.left = contentRect.centerX() - boxWidth/2;
        rectBox.right = rectBox.left + boxWidth;

        // The high badge sits above its line and the low badge below its line, and each is clamped
        // inside contentRect; for example, a high line at y=5 with contentRect.top=10 puts the box
        // at top=10, bottom=10+boxHeight.
        if(isTop) {
            rectBox.top = y - boxHeight;
            rectBox.bottom = y;
            if(rectBox.top < contentRect.top) {
                rectBox.top = contentRect.top;
                rectBox.bottom = rectBox.top + boxHeight;
            }
        } else {
            rectBox.top = y;
            rectBox.bottom = rectBox.top + boxHeight;
            if(rectBox.bottom > contentRect.bottom) {
                rectBox.bottom = contentRect.bottom;
                rectBox.top = rectBox.bottom - boxHeight;
            }
        }

        paintText.setColor(KLineUtils.parseColor(item.mid_text_bg_color));
        canvas.drawRoundRect(rectBox, radius, radius, paintText);

        float textLeft = rectBox.centerX() - textLength/2;
        float textTop = rectBox.top + (boxHeight - textWidth)/2 + fontOffset;
        paintText.setColor(KLineUtils.getColorResource(parentView.getContext(), R.color.pure_white));
        canvas.drawText(text, textLeft, textTop, paintText);
    }

    protected void drawReginPath(KLineHLConfigItem item, boolean isTop, Canvas canvas) {
        pathRegion.reset();
        float y = getPointY(item.value);
        RectF rect = new RectF();
        // This needs a non-empty pointsList, which only the non-empty branch of endDrawPoint
        // ensures.
        rect.left = pointsList.get(0).x;
        rect.right = pointsList.get(pointsList.size() - 1).x;
        if(isTop) {
            rect.top = contentRect.top;
            rect.bottom = y;
        } else {
            rect.top = y;
            rect.bottom = contentRect.bottom;
        }

        pathRegion.addRect(rect, Path.Direction.CW);
        Path pathCombine = new Path();
        // Screen y grows downward. Intersecting the band above the high level with the area under
        // the line leaves the part of the line that lies above the high level. Subtracting the
        // area under the line from the band below the low level leaves the gap between the low
        // level and the line wherever the line dips below it.
        if(isTop) {
            pathCombine.op(pathRegion, pathPoints, Path.Op.INTERSECT);
        } else {
            pathCombine.op(pathRegion, pathPoints, Path.Op.DIFFERENCE);
        }

        paintRegion.setColor(KLineUtils.parseColor(item.range_color));
        canvas.drawPath(pathCombine, paintRegion);
    }

    @Override
    public void startDrawPoint(Canvas canvas, int startIndex, int endIndex) {
        super.startDrawPoint(canvas, startIndex, endIndex);
        pointsList.clear();
    }

    @Override
    protected void onDrawPoint(int index, int x, int y) {
        super.onDrawPoint(index, x, y);
        pointsList.add(new Point(x, y));
    }

    @Override
    public void drawPointMark(Canvas canvas, int startIndex, int endIndex) {
        super.drawPointMark(canvas, startIndex, endIndex);
    }

    @Override
    public void endDrawPoint(Canvas canvas, int startIndex, int endIndex) {
        super.endDrawPoint(canvas, startIndex, endIndex);

        // With no points only the level lines and badges are drawn.
        if(pointsList.size() == 0) {
            drawLine(data.high, canvas);
            drawLine(data.low, canvas);
            drawText(data.high, true, canvas);
            drawText(data.low, false, canvas);
        } else {
            pathPoints.reset();
            pathPoints.moveTo(pointsList.get(0).x, pointsList.get(0).y);
            int size = pointsList.size();
            for (int i = 1 ; i < size; ++ i) {
                pathPoints.lineTo(pointsList.get(i).x, pointsList.get(i).y);
            }

            // Dropping to contentRect.bottom at both ends closes the polygon, so pathPoints covers
            // the whole area under the line.
            pathPoints.lineTo(pointsList.get(size - 1).x, contentRect.bottom);
            pathPoints.lineTo(pointsList.get(0).x, contentRect.bottom);
            pathPoints.close();

            drawReginPath(data.high, true, canvas);
            drawReginPath(data.low, false, canvas);

            // The line is stroked again after the fills so that the region colour does not cover
            // it; the level lines and badges come last and stay on top.
            pathRedraw.reset();
            pathRedraw.moveTo(pointsList.get(0).x, pointsList.get(0).y);
            for (int i = 1 ; i < size; ++ i) {
                pathRedraw.lineTo(pointsList.get(i).x, pointsList.get(i).y);
            }

            canvas.drawPath(pathRedraw, paintRedraw);

            drawLine(data.high, canvas);
            drawLine(data.low, canvas);
            drawText(data.high, true, canvas);
            drawText(data.low, false, canvas);
        }
    }

    @Override
    protected float getMinMaxOffsetPercent() {
        return 0.2f;
    }

    @Override
    protected FloatPair getMinMaxReal(List<? extends KLineBaseItem> data) {
        // If the low level is below the data minimum or the high level is above the data maximum,
        // the range is stretched to include it: data 10–20 with low=8 and high=25 gives 8–25.
        FloatPair pair = super.getMinMaxReal(data);
        if(pair.p1 > this.data.low.value)
            pair.p1 = this.data.low.value;
        if(pair.p2 < this.data.high.value)
            pair.p2 = this.data.high.value;

        return pair;
    }

    @Override
    protected void initTopLables() {
        super.initTopLables();
        // Adds one top label for each level, coloured with that level's line colour.
        lablesTop.add(new LableItem(KLineUtils.getValueDesc(data.high), KLineUtils.parseColor(data.high.line_color)));
        lablesTop.add(new LableItem(KLineUtils.getValueDesc(data.low), KLineUtils.parseColor(data.low.line_color)));
    }
}
