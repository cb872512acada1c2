/*
 * A bar pane split at the content rect's vertical centre. The optional top_bar series is drawn in
 * the upper half against its own range, topMinValue..topMaxValue, and bar in the lower half
 * against minValue..maxValue. The y mapping methods are overridden to use topBarRect or
 * bottomBarRect, so shared drawing code lands in the right half. Ranges start at 0 and only the
 * top is padded, and a bar is red when its color_data entry is 1 and green otherwise. The halves
 * are laid out only by updateTotalRect, so it must run before drawing.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBarLineWithTopData;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.ArrayList;
import java.util.List;

public class KLineBottomUpBarPart extends KLineBaseBarLinePart<KLineBarLineWithTopData> {
    private Rect topBarRect = new Rect();
    private Rect bottomBarRect = new Rect();
    /**
     * Range for top_bar alone; it is left unchanged when top_bar is null.
     */
    protected float topMinValue, topMaxValue;

    public KLineBottomUpBarPart(View parentView, View tabView, Rect totalRect, float itemWidth) {
        super(parentView, tabView, totalRect, itemWidth);
        redPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void updateTopLables() {
        super.updateTopLables();
        // Without data.top_bar there is nothing to show; otherwise uses the label that
        // initTopLables inserted at position 1.
        if (data.top_bar == null) {
            return;
        }
        // Shows the selected index, or, with no selection, a flagged or latest index in view.
        int index = getTopDataIndexForShown(data.top_bar);
        String valueString = KLineUtils.getValueDesc(data.top_bar, index);
        lablesTop.get(1).lable = valueString;
        lablesTop.get(1).color = isRed(data.top_bar, index) ? colorRed : colorGreen;
    }

    @Override
    protected void initTopLables() {
        super.initTopLables();
        if (data.top_bar == null) {
            return;
        }
        int color = KLineUtils.parseColor(data.top_bar.color);
        LableItem item = new LableItem("", color);
        // Inserting at index 1 needs the base class to have added at least one label first;
        // otherwise List.add throws.
        lablesTop.add(1, item);
    }

    @Override
    protected boolean isRed(int index) {
        return data.bar.color_data.get(index) == 1;
    }

    protected boolean isRed(KLineBaseItem data, int index) {
        return data.color_data.get(index) == 1;
    }

    public void drawPoint(Canvas canvas, int index, int position) {
        // Draws the bottom series first, then top_bar with the flag set, both read at the same
        // index.
        drawBarPoint(position, data.bar.data.get(index).floatValue(), isRed(index) ? redPaint : greenPaint, false, 0, canvas);
        if (data.top_bar != null) {
            drawBarPoint(position, data.top_bar.data.get(index).floatValue(), isRed(data.top_bar, index) ? redPaint : greenPaint, true, 0, canvas);
        }
    }

    @Override
    protected FloatPair getMinMax(List<? extends KLineBaseItem> sources, float offsetPercent) {
        // The floor is fixed at 0 and only the top is padded; the raw minimum is ignored. Example
        // at 0.1: max 50 gives 0..55, and max 0 gives 0..0.1.
        FloatPair p = getMinMaxReal(sources);
        float minValue = 0;
        float maxValue = p.p2;
        if (maxValue != -Float.MAX_VALUE) {
            float median = maxValue - minValue;
            if (median == 0.0f) {
                median = minValue;
            }
            float inset = (median == 0.0f ? 1 : median) * offsetPercent;
            maxValue += inset;
        }
        p.p1 = minValue;
        p.p2 = maxValue;
        return p;
    }

    protected void updateMinAndMaxValue() {
        super.updateMinAndMaxValue();
        if (data.top_bar == null) {
            return;
        }
        List<KLineBaseItem> baseData = new ArrayList<>();
        baseData.add(data.top_bar);
        // The one-argument getMinMax reaches the override above with the default offset percent.
        FloatPair p = getMinMax(baseData);
        topMinValue = p.p1;
        topMaxValue = p.p2;
    }

    protected float getValueYFromTop(int value) {
        return KLineUtils.getValueYFromTop(topBarRect, topMinValue, topMaxValue, value);
    }

    protected int getPointYFromTop(float value) {
        return KLineUtils.getPointYFromTop(topBarRect, topMinValue, topMaxValue, value);
    }

    protected float getValueY(int value) {
        return KLineUtils.getValueY(bottomBarRect, minValue, maxValue, value);
    }

    protected int getPointY(float value) {
        return KLineUtils.getPointY(bottomBarRect, minValue, maxValue, value);
    }

    protected boolean isNoneMinMaxValueTop() {
        return topMaxValue == -Float.MAX_VALUE;
    }

    public void drawIndicator(Canvas canvas, int index, Point point, boolean isLand) {
        // Touches at or above the top half's bottom edge read the top range. A missing top_bar
        // shows an empty value, and an unset range shows none (null).
        boolean isFromTop = point.y <= topBarRect.bottom;
        String vale = null;
        if (isFromTop) {
            if (data.top_bar != null) {
                vale = isNoneMinMaxValueTop() ? null : KLineUtils.getValueDesc(data.top_bar, getValueYFromTop(point.y), false);
            } else {
                vale = "";
            }

        } else {
            vale = isNoneMinMaxValue() ? null : KLineUtils.getValueDesc(data.bar, getValueY(point.y), false);
        }
        highlightPart.draw(canvas, point.x, point.y, null, vale, isLand);
    }

    public void updateTotalRect(Rect rect) {
        super.updateTotalRect(rect);
        // Example: content 100..300 gives a top half of 100..200 and a bottom half of 200..300.
        topBarRect.top = contentRect.top;
        topBarRect.bottom = contentRect.centerY();
        topBarRect.left = contentRect.left;
        topBarRect.right = contentRect.right;

        bottomBarRect.top = contentRect.centerY();
        bottomBarRect.bottom = contentRect.bottom;
        bottomBarRect.left = contentRect.left;
        bottomBarRect.right = contentRect.right;
    }

    @Override
    protected float getBarWidth(float width) {
        // Bars fill 80% of an item: 10 px gives 8 px.
        return width * 0.8f;
    }
}
