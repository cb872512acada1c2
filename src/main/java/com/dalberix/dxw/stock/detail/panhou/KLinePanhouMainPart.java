/*
 * Draws the main minute line chart: a 4×4 grid over the line area plus a 1×1 grid in the bottom
 * area, two fixed x labels, three y labels, and the date and value at a touched point. The y range
 * always starts at zero and ends at the padded data maximum from getMinMax, and updateYLable
 * writes max, midpoint and min into the three y labels. The child parts receive their rects
 * through setContentRect, so updateTotalRect re-sends contentRect and bottomRect to each of them
 * after the base class recomputes those rects.
 */
package com.dalberix.dxw.stock.detail.panhou;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.detail.panhou.bean.PanhouMainMiniteData;
import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.component.KLineGridPart;
import com.dalberix.library.kline.component.KLineIndicatorPart;
import com.dalberix.library.kline.component.KLineLableXPart;
import com.dalberix.library.kline.component.KLineLableYPart;
import com.dalberix.library.kline.draw.KLineLinePart;
import com.dalberix.library.kline.utils.KLineUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class KLinePanhouMainPart<T extends PanhouMainMiniteData> extends KLineLinePart<T> {
    protected KLineIndicatorPart highlightPart;
    protected KLineGridPart gridBottomPart;
    protected KLineLableXPart lableXPart;
    protected KLineLableYPart lableYPart;
    protected List<LableItem> lableListX = new ArrayList<LableItem>(2);
    protected List<LableItem> lableLeftY = new ArrayList<LableItem>(3);
    private int trendColor;

    public KLinePanhouMainPart(View view, int dateMarge, Rect totalRect, float itemWidth){
        super(view, null, totalRect, itemWidth, dateMarge, ScreenUtils.dip2px(view.getContext(), 12));

        gridPart.setRow(4);
        gridPart.setColomn(4);
        gridBottomPart = new KLineGridPart(view.getContext(), 1, 1, bottomRect);
        int textColor = KLineUtils.getColorResource(view.getContext(), R.color.font_assist_2);
        trendColor =  KLineUtils.parseColor("#fb8c00");

        // The x labels are fixed strings and do not follow the data.
        lableListX.add(new LableItem("15:05", textColor));
        lableListX.add(new LableItem("15:30", textColor));
        lableXPart = new KLineLableXPart(view.getContext(), contentRect, lableListX, false);

        // Placeholder texts that updateYLable overwrites.
        lableLeftY.add(new LableItem("00.00", textColor));
        lableLeftY.add(new LableItem("00.00", textColor));
        lableLeftY.add(new LableItem("00.00", textColor));
        lableYPart = new KLineLableYPart(view.getContext(), contentRect, lableLeftY, null);

        highlightPart  = new KLineIndicatorPart(view.getContext(), contentRect);
    }

    @Override
    public void beforeDrawPoint(Canvas canvas){
        super.beforeDrawPoint(canvas);

        // 绘制底部表格及坐标标签
        gridBottomPart.draw(canvas);
        lableXPart.draw(canvas);
        lableYPart.draw(canvas);
    }

    @Override
    public void drawIndicator(Canvas canvas, int left, Point point, boolean openHtmlText){
        super.drawIndicator(canvas, left, point, openHtmlText);

        // t holds seconds and is multiplied by 1000 for milliseconds; left is the data index of
        // the touched item, and the touched y position is converted back to a value shown with two
        // decimals.
        String date = KLineUtils.getDateString(data.t.get(left) * 1000l, getDateFormatString());
        String value = KLineUtils.fromatFloat2(getValueY(point.y));
        highlightPart.draw(canvas, point.x, point.y, date, value, openHtmlText);
    }

    @Override
    protected FloatPair getMinMax(List<? extends KLineBaseItem> list, float increasePercent){
        // Ignores the real minimum: the range runs from 0 to max plus increasePercent of max. A
        // max of 200 with 0.1 gives 0 to 220, and a max of 0 or below is treated as 1, giving 0 to
        // 1.1, so the range never collapses.
        FloatPair fp = getMinMaxReal(list);
        float maxVolumn = fp.p2;
        if(maxVolumn <= 0){
            maxVolumn = 1;
        }
        maxVolumn += (maxVolumn - 0) * increasePercent;
        fp.p1 = 0;
        fp.p2 = maxVolumn;
        return fp;
    }

    @Override
    protected void initTopLables(){
        super.initTopLables();
        // Puts the fixed 委托趋势 label, in the trend colour, in front of the labels the base class
        // adds.
        lablesTop.add(0, new LableItem("委托趋势", trendColor));
    }

    @Override
    protected void updateTopLables(){
        // Takes the fixed label out while the base class updates its own labels, then puts it back
        // in front; this relies on initTopLables having run, since remove(0) throws
        // IndexOutOfBoundsException on an empty list.
        LableItem item = lablesTop.remove(0);
        super.updateTopLables();
        lablesTop.add(0, item);
    }

    @Override
    public void updateTotalRect(Rect rect) {
        super.updateTotalRect(rect);
        gridBottomPart.setContentRect(bottomRect);
        lableXPart.setContentRect(contentRect);
        lableYPart.setContentRect(contentRect);
        highlightPart.setContentRect(contentRect);
    }

    @Override
    protected void updateYLable(){
        super.updateYLable();
        LableItem item = lableLeftY.get(0);
        // -Float.MAX_VALUE and Float.MAX_VALUE are the unset values of max and min and show as
        // 0.00; the middle label has no such check, but with both unset their sum is 0, which also
        // gives 0.00.
        item.lable = maxValue == -Float.MAX_VALUE ? "0.00" : KLineUtils.fromatFloat2(maxValue);

        item=lableLeftY.get(1);
        item.lable = KLineUtils.fromatFloat2(((maxValue + minValue) / 2));

        item=lableLeftY.get(2);
        item.lable = minValue == Float.MAX_VALUE ? "0.00" : KLineUtils.fromatFloat2(minValue);
    }
}
