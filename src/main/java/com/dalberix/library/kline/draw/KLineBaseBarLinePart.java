/*
 * Base for a chart section that draws one bar per visible item from data.bar, with the line series
 * of the same data drawn over the bars by an inner KLineLinePart. Lifecycle calls for data, sizes,
 * range, selection and each drawing stage are passed on to that inner part so both use the same
 * scale, rectangles and selection. The value range covers the bar and the left lines, and
 * getMinMaxReal lowers a positive minimum to zero. Subclasses choose the bar width and, per index,
 * whether a bar uses the red outline paint or the green filled paint.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.dalberix.library.R;
import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBarLineData;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.component.KLineGridPart;
import com.dalberix.library.kline.component.KLineIndicatorPart;
import com.dalberix.library.kline.component.KLineItemMarkPart;
import com.dalberix.library.kline.component.KLineRectLabelPart;
import com.dalberix.library.kline.constant.Constants;
import com.dalberix.library.kline.utils.KLineUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public abstract class KLineBaseBarLinePart<T extends KLineBarLineData> extends KLineBaseDrawPart<T> {

    protected int colorRed;
    protected int colorGreen;
    protected Paint redPaint;
    protected Paint greenPaint;
    /**
     * Draws the line series over the bars; it is given no tab view and receives the same
     * totalRect, item width and data as this part.
     */
    protected KLineLinePart<T> subLinePart;
    protected float barWidth;   // 柱子宽度
    private int strokeWidth;
    protected List<LableItem> lablesTop = new ArrayList<>();        // 顶部标签
    protected KLineGridPart gridPart;
    protected KLineRectLabelPart rectLabelPart;
    protected KLineItemMarkPart markPart;
    protected KLineIndicatorPart highlightPart;

    public KLineBaseBarLinePart(View view, View tabView, Rect totalRect, float itemWidth) {
        super(view, tabView, totalRect, itemWidth);
        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subLinePart = new KLineLinePart<T>(view, null, totalRect, itemWidth) {
            @Override
            public int getTopDataIndexForShown(KLineBaseItem baseItem) {
                // When a subclass returns true from isUserBarTopLableIndex and the data has a bar,
                // the line labels use the index computed for the bar item instead of their own
                // item.
                if (KLineBaseBarLinePart.this.isUserBarTopLableIndex()) {
                    if (KLineBaseBarLinePart.this.data.bar != null) {
                        baseItem = KLineBaseBarLinePart.this.data.bar;
                    }
                }

                int index = super.getTopDataIndexForShown(baseItem);
                KLog.i("KLineBaseBarLinePart", "subline index: " + index);

                return index;
            }
        };

        barWidth = getBarWidth(itemWidth);

        strokeWidth = KLineUtils.dip2px(view.getContext(), 1);
        // 1 dp in pixels, capped at 3 pixels for the red bar outline.
        if (strokeWidth > 3) {
            strokeWidth = 3;
        }

        colorRed = KLineUtils.getColorResource(view.getContext(), R.color.kline_red);
        redPaint.setColor(colorRed);
        redPaint.setStrokeWidth(strokeWidth);
        // Red bars are drawn as outlines, while green bars below are filled rectangles.
        redPaint.setStyle(Paint.Style.STROKE);

        colorGreen = KLineUtils.getColorResource(view.getContext(), R.color.kline_green);
        greenPaint.setColor(colorGreen);
        greenPaint.setStrokeWidth(1);
        greenPaint.setStyle(Paint.Style.FILL);

        gridPart = new KLineGridPart(view.getContext(), 1, 4, contentRect);

        // The top labels are laid out in the tab rectangle, not the content rectangle.
        rectLabelPart = new KLineRectLabelPart(view.getContext(), tabRect, lablesTop, 0);
        highlightPart = new KLineIndicatorPart(view.getContext(), contentRect);
        markPart = new KLineItemMarkPart(view.getContext(), contentRect, itemWidth);
    }

    @Override
    protected void updateTopLables() {
        super.updateTopLables();

        rectLabelPart.setOffsetX(tabOffSetX);

        if (data.bar != null) {
            int index = getTopDataIndexForShown(data.bar);
            // lablesTop.get(0) is the bar label that initTopLables adds whenever data.bar is
            // non-null, so the same check guards both.
            updateBarTopLabel (data.bar, index, lablesTop.get(0));
        }

        subLinePart.updateTopLables();
    }

    @Override
    public void updateMinAndMaxValue(float min, float max) {
        // Gives the line part the same range so bars and lines share one vertical scale.
        super.updateMinAndMaxValue(min, max);
        subLinePart.updateMinAndMaxValue(min, max);
    }

    @Override
    protected void updateMinAndMaxValue() {
        // The range covers the bar series and every left line, then is handed to the line part.
        List<KLineBaseItem> subList = new ArrayList<>();
        subList.add(data.bar);
        if (data.left_line_list != null) {
            subList.addAll(data.left_line_list);
        }
        FloatPair pair = getMinMax(subList);
        minValue = pair.p1;
        maxValue = pair.p2;
        subLinePart.updateMinAndMaxValue(minValue, maxValue);

    }

    @Override
    protected FloatPair getMinMaxReal(List<? extends KLineBaseItem> items) {
        FloatPair pair = super.getMinMaxReal(items);
        // The range is left as is while p2 is -Float.MAX_VALUE; otherwise a positive minimum drops
        // to zero so bars grow from the zero line, e.g. a range of 5 to 20 becomes 0 to 20.
        if (pair.p2 != -Float.MAX_VALUE && pair.p1 > 0) {
            pair.p1 = 0;
        }

        return pair;
    }

    @Override
    public void updateTotalRect(Rect totalRect) {
        super.updateTotalRect(totalRect);

        gridPart.setContentRect(contentRect);
        rectLabelPart.setContentRect(tabRect);
        highlightPart.setContentRect(contentRect);
        markPart.setContentRect(contentRect);

        subLinePart.updateTotalRect(totalRect);
    }

    @Override
    public void beforeDrawPoint(Canvas canvas) {
        super.beforeDrawPoint(canvas);

        // Grid and top labels are drawn before any point, so bars and lines paint over the grid.
        gridPart.setDrawColumn(isDrawColumn());
        gridPart.draw(canvas);
        rectLabelPart.draw(canvas);
    }

    @Override
    public void afterAllPointsFinish(Canvas canvas) {
        super.afterAllPointsFinish(canvas);

        // Unsupported data shows display_text as a tip over the chart.
        if (data.isUnSupport()) {
            markPart.drawEmtpyTips(canvas, data.display_text);
        }

    }

    @Override
    public void drawPoint(Canvas canvas, int index, int centerX) {
        super.drawPoint(canvas, index, centerX);

        // The bar is drawn before the line part's point, so the line appears on top of it.
        drawBarPoint(centerX, index, canvas);

        subLinePart.drawPoint(canvas, index, centerX);
    }


    @Override
    public void drawPointMark(Canvas canvas, int index, int mx) {
        super.drawPointMark(canvas, index, mx);

        if (data.isSelected(index)) {
            markPart.drawSelected(canvas, mx);
        }

        subLinePart.drawPointMark(canvas, index, mx);
    }

    protected boolean isUserBarTopLableIndex() {
        return false;
    }

    protected void initTopLables() {
        // Rebuilt from scratch: the bar's label first when there is a bar, then the line part's
        // labels; the bar label's text and color are filled in later by updateBarTopLabel.
        lablesTop.clear();

        if (data.bar != null) {
            int color = KLineUtils.parseColor(data.bar.color);
            LableItem lableItem = new LableItem("", color);
            lableItem.setNotDraw(data.bar.isNotDrawLable());
            lablesTop.add(lableItem);
        }

        lablesTop.addAll(subLinePart.getLablesTop());
    }

    /**
     * 设置数据源
     * @param data
     */
    @Override
    public void setData(T data) {
        super.setData(data);
        subLinePart.setData(data);

        // Must run after subLinePart.setData because it collects the line part's top labels.
        initTopLables();
    }

    @Override
    public void setBottomHeight(int bottomHeight) {
        super.setBottomHeight(bottomHeight);
        subLinePart.setBottomHeight(this.bottomHeight);
    }

    @Override
    public void setTabHeight(int tabHeight) {
        super.setTabHeight(tabHeight);
        subLinePart.setTabHeight(tabHeight);
    }

    protected void updateBarTopLabel(KLineBaseItem item, int index, LableItem lableItem) {
        lableItem.lable = KLineUtils.getValueDesc(item, index);
        // Text is the bar value at index, and the color follows isRed.
        lableItem.color = isRed(index) ? colorRed : colorGreen;
    }

    @Override
    public void updateItemWidth(float itemWidth) {
        super.updateItemWidth(itemWidth);

        // The subclass derives the bar width again from the new item width.
        barWidth = getBarWidth(itemWidth);
        markPart.setItemWidth(itemWidth);

        subLinePart.updateItemWidth(itemWidth);
    }

    protected abstract float getBarWidth(float itemWidth);
    protected abstract boolean isRed(int index);

    @Override
    protected float getMinMaxOffsetPercent() {
        return 0.05f;
    }

    @Override
    public void updateSelectIndex(int selectIndex) {
        super.updateSelectIndex(selectIndex);

        subLinePart.updateSelectIndex(selectIndex);
    }

    @Override
    public void updateStartAndEnd(int start, int end) {
        // The line part gets the new range before this part's own update.
        subLinePart.updateStartAndEnd(start, end);
        super.updateStartAndEnd(start, end);
    }

    /**
     * 是否绘制网格列
     */
    protected boolean isDrawColumn() {
       return !data.isUnSupport();
    }

    /**
     * 绘制指标线
     */
    @Override
    public void drawIndicator(Canvas canvas, int selectIndex, Point realPoint, boolean showWhenNone) {
        super.drawIndicator(canvas, selectIndex, realPoint, showWhenNone);

        String valueDesc = null;
        // With no range set, valueDesc stays null and the highlight shows no value text; otherwise
        // the pointer's y is mapped back to a value and formatted like the bar item.
        if (!isNoneMinMaxValue()) {
            valueDesc = KLineUtils.getValueDesc(getStandardBarDataItem(), getValueY(realPoint.y), false);
        }
        highlightPart.draw(canvas, realPoint.x, realPoint.y, null, valueDesc, showWhenNone);
    }

    protected KLineBaseItem getStandardBarDataItem() {
        return data.bar;
    }

    @Override
    public void drawIndicatorMark(Canvas canvas, int selectIndex, Point realPoint, boolean showWhenNone) {
        super.drawIndicatorMark(canvas, selectIndex, realPoint, showWhenNone);
        subLinePart.drawIndicatorMark(canvas, selectIndex, realPoint, showWhenNone);
    }

    @Override
    public void endDrawPoint(Canvas canvas, int index, int centerX) {
        super.endDrawPoint(canvas, index, centerX);
        subLinePart.endDrawPoint(canvas, index, centerX);
    }

    protected void drawBarPoint(int centerX, int index, Canvas canvas) {
        // Each bar takes the value at index from data.bar.data, with base value 0 measured on the
        // bottom-up scale.
        if (data.bar == null) return;
        List<Float> lables = data.bar.data;
        float value = lables.get(index);

        drawBarPoint(centerX, value, isRed(index) ? redPaint : greenPaint, false, 0, canvas);
    }

    protected void drawBarPoint(int centerX, float value, Paint paint, boolean fromTop, float baseValue, Canvas canvas) {
        // Items holding the sValueNone sentinel get no bar.
        if (value == Constants.Data.sValueNone) return;

        float halfWidth = barWidth/2;
        // Both halves equal barWidth / 2, so the bar is centered on centerX.
        float halfNodeWidth = barWidth/2;

        // Both ends use the same direction, from top or from bottom, so the rectangle spans from
        // the value to the base line.
        float centerTop = fromTop ? getPointYFromTop(value) : getPointY(value);
        float baseY = getStartYPoint(fromTop, baseValue);
        RectF rectF = new RectF();
        rectF.left = centerX - halfWidth;
        rectF.right = centerX + halfNodeWidth;
        // Ordering the edges keeps top above bottom for values on either side of the base: value y
        // 40 with base y 100 gives 40 to 100, value y 130 gives 100 to 130.
        if (centerTop < baseY) {
            rectF.top = centerTop;
            rectF.bottom = baseY;
        } else {
            rectF.top = baseY;
            rectF.bottom = centerTop;
        }

        canvas.drawRect(rectF, paint);

    }

    protected float getStartYPoint(boolean fromTop, float baseValue) {
        float result;
        if (fromTop) {
            result = getPointYFromTop(baseValue);
        } else {
            result = getPointY(baseValue);
        }
        return result;
    }
}
