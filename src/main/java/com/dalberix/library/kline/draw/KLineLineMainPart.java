/*
 * Draws the main line chart together with its decorations. These are a 4×4 grid over the content,
 * a 1×1 grid over bottomRect, three fixed time labels on the X axis and three value labels on the
 * left Y axis. updateTotalRect passes the base class's rects on to these sub-parts, and
 * beforeDrawPoint draws them before the points. updateYLable rewrites the Y label text from the
 * current min and max.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.R;
import com.dalberix.library.kline.bean.KLineLineData;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.component.KLineGridPart;
import com.dalberix.library.kline.component.KLineLableXPart;
import com.dalberix.library.kline.component.KLineLableYPart;
import com.dalberix.library.kline.utils.KLineUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class KLineLineMainPart<T extends KLineLineData> extends KLineLinePart<T> {
    protected KLineGridPart gridBottomPart;
    protected KLineLableXPart lableXPart;
    protected KLineLableYPart lableYPart;

    protected List<LableItem> lableListX = new ArrayList<>(3);
    protected List<LableItem> lableLeftY = new ArrayList<>(3);
    /**
     * Passed to lableYPart as its right-side list; nothing here adds items to it.
     */
    protected List<LableItem> lableRightY = new ArrayList<>(2);

    public KLineLineMainPart(View host, View parent, Rect rect, float density) {
        super(host, parent, rect, density, 0, ScreenUtils.dip2px(host.getContext(), 12));
        gridPart.setRow(4);
        gridPart.setColomn(4);

        gridBottomPart = new KLineGridPart(host.getContext(), 1, 1, bottomRect);

        int assistColor = KLineUtils.getColorResource(host.getContext(), R.color.font_assist_2);
        int leftColor = KLineUtils.getColorResource(host.getContext(), R.color.stock_red);
        int rightColor = KLineUtils.getColorResource(host.getContext(), R.color.stock_green);
        lableListX.add(new LableItem("9:30", assistColor));
        lableListX.add(new LableItem("11:30/13:00", assistColor));
        lableListX.add(new LableItem("15:00", assistColor));

        lableXPart = new KLineLableXPart(host.getContext(), contentRect, lableListX, false);

        // The left labels are the maximum (red), the midpoint and the minimum (green), in that
        // order; updateYLable overwrites their lable text by index.
        lableLeftY.add(new LableItem("00.00", leftColor));
        lableLeftY.add(new LableItem("00.00", assistColor));
        lableLeftY.add(new LableItem("00.00", rightColor));

        lableYPart = new KLineLableYPart(host.getContext(), contentRect, lableLeftY, lableRightY);
    }

    @Override
    public void updateTotalRect(Rect rect) {
        // The sub-parts must be given the base class's recomputed rects after super runs, or they
        // keep drawing into the old bounds.
        super.updateTotalRect(rect);

        gridBottomPart.setContentRect(bottomRect);
        lableXPart.setContentRect(contentRect);
        lableYPart.setContentRect(contentRect);
    }

    @Override
    public void beforeDrawPoint(Canvas canvas) {
        super.beforeDrawPoint(canvas);
        gridBottomPart.draw(canvas);
        lableXPart.draw(canvas);
        lableYPart.draw(canvas);
    }

    @Override
    protected void updateYLable() {
        super.updateYLable();

        // ±Float.MAX_VALUE means no min or max has been found, and such values show as "0.00". The
        // midpoint is not checked, but with both values at these extremes it works out to (−MAX +
        // MAX)/2 = 0.
        lableLeftY.get(0).lable = (maxValue == -Float.MAX_VALUE ? "0.00" : KLineUtils.fromatFloat2(maxValue));
        lableLeftY.get(1).lable = KLineUtils.fromatFloat2((maxValue + minValue) / 2);
        lableLeftY.get(2).lable = (minValue == Float.MAX_VALUE ? "0.00" : KLineUtils.fromatFloat2(minValue));
    }

    /**
     * Returns the same list that lableXPart was built with, not a copy.
     */
    public List<LableItem> getLableListX() {
        return lableListX;
    }

}
