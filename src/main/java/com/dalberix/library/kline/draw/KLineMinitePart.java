/*
 * Draws the main intraday price panel: a 4 by 4 grid with a center dot, a one-cell grid in the
 * bottom strip, fixed time labels along X, price and percent labels on the Y axes, a top tab row
 * and a selection highlight. The price lines themselves are drawn by subLinePart, a KLineLinePart
 * with zero range padding, and most drawing, sizing, selection and data hooks here call the base
 * and then forward to it. The Y range is made symmetric around data.pre_close and pushed into
 * subLinePart, and the overlay series (line_diejia) gets a range with a matching percentage. Label
 * lists are filled in the constructor and only their text is rewritten on later updates.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.R;
import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineMiniteData;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.component.KLineGridPart;
import com.dalberix.library.kline.component.KLineIndicatorPart;
import com.dalberix.library.kline.component.KLineLableXPart;
import com.dalberix.library.kline.component.KLineLableYPart;
import com.dalberix.library.kline.component.KLineRectLabelPart;
import com.dalberix.library.kline.interfaces.MinMaxProvider;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.ArrayList;
import java.util.List;

public class KLineMinitePart<T extends KLineMiniteData> extends KLineBaseDrawPart<T> {
    /** X轴坐标*/
    protected List<LableItem> lableListX = new ArrayList<>(3);
    /** 左侧 Y轴坐标*/
    protected List<LableItem> lableLeftY = new ArrayList<>(3);
    /** 右侧 Y轴坐标*/
    protected List<LableItem> lableRightY = new ArrayList<>(2);

    /** 顶部坐标*/
    protected List<LableItem> lablesTop = new ArrayList<>();

    /**
     * Draws the actual lines and owns the overlay range; this part reads its min and max and
     * writes the final range back.
     */
    protected KLineLinePart subLinePart;
    protected KLineGridPart gridPart, gridBottomPart;
    protected KLineRectLabelPart rectLabelPart;
    protected KLineLableXPart lableXPart;
    protected KLineLableYPart lableYPart;
    private MinMaxProvider externMinMaxProvider; // 外部改变最大最小值

    /**
     * Draws the crosshair time and price text inside contentRect for the selected point.
     */
    protected KLineIndicatorPart highlightPart;

    public KLineMinitePart(View view, View contentView, Rect rect, float density) {
        // The two dip values are converted to pixels for the screen and handed to the base;
        // subLinePart then reuses the resulting tabHeight and bottomHeight so both parts lay out
        // the same regions.
        super(view, contentView, rect, density,
                KLineUtils.dip2px(view.getContext(), 16),
                KLineUtils.dip2px(view.getContext(), 12));
        subLinePart = new KLineLinePart(view, null, rect,
                density, this.tabHeight, this.bottomHeight) {
            // Zero padding keeps the line's range exactly as updateMinAndMaxValue sets it, so the
            // lines agree with the Y labels.
            @Override
            protected float getMinMaxOffsetPercent() {
                return 0;
            }
        };

        this.gridPart = new KLineGridPart(view.getContext(), 4, 4,  this.contentRect);
        this.gridPart.setCenterDot(true);
        this.gridBottomPart = new KLineGridPart(view.getContext(), 1, 1,  this.bottomRect);

        // The lablesTop list object itself is passed in, so initTopLables clears and refills that
        // same list rather than assigning a new one.
        this.rectLabelPart = new KLineRectLabelPart(view.getContext(), this.tabRect, this.lablesTop, 0);

        // 选中
        this.highlightPart = new KLineIndicatorPart(view.getContext(), this.contentRect);

        int textColor = KLineUtils.getColorResource(view.getContext(), R.color.fa2_2_w50);

        int redColor = KLineUtils.getColorResource(view.getContext(), R.color.stock_red);
        int greenColor = KLineUtils.getColorResource(view.getContext(), R.color.stock_green);
        /** X轴坐标*/
        lableListX.add(new LableItem("9:30", textColor));
        lableListX.add(new LableItem("11:30/13:00", textColor));
        lableListX.add(new LableItem("15:00", textColor));

        this.lableXPart = new KLineLableXPart(view.getContext(), this.contentRect, this.lableListX, false);

        /** 左侧 Y轴坐标*/
        lableLeftY.add(new LableItem("00.00", redColor));
        lableLeftY.add(new LableItem("00.00", textColor));
        lableLeftY.add(new LableItem("00.00", greenColor));

        /** 右侧 Y轴坐标*/
        lableRightY.add(new LableItem("00.00", redColor));
        lableRightY.add(new LableItem("00.00", greenColor));

        this.lableYPart = new KLineLableYPart(view.getContext(), this.contentRect, this.lableLeftY, this.lableRightY);
    }

    /**
     * Rebuilds the top row: slot 0 is the time label that updateTopLables rewrites, followed by
     * subLinePart's own labels, so it must run after subLinePart has its data.
     */
    private void initTopLables() {
        this.lablesTop.clear();

        int normalColor = KLineUtils.getColorResource(parentView.getContext(), R.color.font_main_1);

        this.lablesTop.add(new LableItem("", normalColor));   // 时间

        List<LableItem> list = this.subLinePart.getLablesTop();
        this.lablesTop.addAll(list);
    }

    @Override
    public void beforeDrawPoint(Canvas canvas){
        super.beforeDrawPoint(canvas);

        // Grids and axis labels are drawn before any data point so the lines paint over them.
        this.gridPart.draw(canvas);

        gridBottomPart.draw(canvas);

        lableYPart.draw(canvas);
        lableXPart.draw(canvas);

        this.rectLabelPart.draw(canvas);
    }

    @Override
    public boolean isMain() {
        return true;
    }

    @Override
    public boolean isShowIndicatorOnClick() {
        return true;
    }

    @Override
    public void drawIndicator(Canvas canvas, int index, Point point, boolean bClick) {
        super.drawIndicator(canvas, index, point, bClick);

        // data.t holds seconds; multiplying by the long 1000L gives milliseconds for date
        // formatting without int overflow.
        long timestamp = this.data.t.get(index).longValue() * 1000L;
        String timeDesc = KLineUtils.getDateString(timestamp, getDateFormatString());

        // The price text comes from the touch Y position converted back to a value, not from the
        // data at index.
        String desc = KLineUtils.fromatFloat2(getValueY(point.y));
        this.highlightPart.draw(canvas, point.x, point.y, timeDesc, desc, bClick);
    }

    protected String getTopTimeDesc(long timestamp) {
        return KLineUtils.getDateString(timestamp, this.getDateFormatString());
    }

    @Override
    public void drawIndicatorMark(Canvas canvas, int index, Point point, boolean bSelected) {
        super.drawIndicatorMark(canvas, index, point, bSelected);
        subLinePart.drawIndicatorMark(canvas, index, point, bSelected);
    }

    @Override
    public void drawPoint(Canvas canvas, int index, int xPosition) {
        // The base draws first and the sub line part second, so lines sit on top; the other point
        // hooks below keep the same order.
        super.drawPoint(canvas, index, xPosition);
        subLinePart.drawPoint(canvas, index, xPosition);
    }

    @Override
    public void drawPointMark(Canvas canvas, int index, int xPosition) {
        super.drawPointMark(canvas, index, xPosition);
        subLinePart.drawPointMark(canvas, index, xPosition);
    }

    @Override
    public void endDrawPoint(Canvas canvas, int index, int xPosition) {
        super.endDrawPoint(canvas, index, xPosition);
        subLinePart.endDrawPoint(canvas, index, xPosition);
    }

    public List<LableItem> getLableListX() {
        return lableListX;
    }

    @Override
    protected float getMinMaxOffsetPercent() {
        return 0;
    }

    @Override
    public void setBottomHeight(int bottomHeight) {
        super.setBottomHeight(bottomHeight);
        subLinePart.setBottomHeight(bottomHeight);
    }

    @Override
    public void setTabHeight(int tabHeight) {
        super.setTabHeight(tabHeight);
        subLinePart.setTabHeight(tabHeight);
    }

    /**
     * Optional; when set, updateMinAndMaxValue lets it replace the symmetric range, and null
     * leaves the range as computed.
     */
    public void setmExternMinMaxProvider(MinMaxProvider externMinMaxProvider) {
        this.externMinMaxProvider = externMinMaxProvider;
    }

    @Override
    public void startDrawPoint(Canvas canvas, int index, int xPosition) {
        super.startDrawPoint(canvas, index, xPosition);
        subLinePart.startDrawPoint(canvas, index, xPosition);
    }

    @Override
    public void updateItemWidth(float itemWidth) {
        super.updateItemWidth(itemWidth);
        subLinePart.updateItemWidth(itemWidth);
    }

    @Override
    protected void updateMinAndMaxValue() {
        this.minValue = subLinePart.getMinValue();
        this.maxValue = subLinePart.getMaxValue();
        float priceOffset = Math.max(this.maxValue - this.data.pre_close, this.data.pre_close - this.minValue);
        float percent =  priceOffset * 1.0f / this.data.pre_close;
        boolean bDiejiaUseSelfPercent = false;
        // With an overlay the larger relative swing wins. Example: overlay pre_close 20 ranging
        // 19.9 to 20.4 gives 0.02, below 0.05, so the main percent is kept and the flag set; an
        // overlay swing of 0.08 would widen the main range to 9.2 to 10.8 instead.
        if (this.data.line_diejia != null) {
            float diejiaOffset = Math.max(subLinePart.getDiejiaMaxValue() - this.data.pre_close_diejia,
                    this.data.pre_close_diejia - subLinePart.getDiejiaMinValue());
            float maxDiejiaPercent = diejiaOffset / this.data.pre_close_diejia;
            // 判断谁大， 用大的验证
            if (percent < maxDiejiaPercent) {
                percent = maxDiejiaPercent;
            } else { // 叠加以本身百分比为准
                bDiejiaUseSelfPercent = true;
            }
        }

        this.maxValue = this.data.pre_close * (percent + 1);
        this.minValue = this.data.pre_close * (1 - percent);
        subLinePart.updateMinAndMaxValue(this.minValue, this.maxValue);

        // When the main percent won, the overlay range is scaled to that percent around its own
        // close, e.g. 19 to 21 in the example above, so both series share one percent scale.
        if (bDiejiaUseSelfPercent) {
            float newMinDiejia = this.data.pre_close_diejia * (1 - percent);
            float newMaxDiejia = this.data.pre_close_diejia * (1 + percent);
            subLinePart.updateMinMaxValueDiejia(newMinDiejia, newMaxDiejia);
        }


        // The provider may replace the range; the overlay range is then rederived from the new
        // upper bound's percent alone, so a non-symmetric lower bound is not carried over to the
        // overlay.
        if (this.externMinMaxProvider != null) {
            FloatPair pair = externMinMaxProvider.getMinMax(this.minValue, this.maxValue);
            if (pair != null) {
                this.minValue = pair.p1;
                this.maxValue = pair.p2;
                subLinePart.updateMinAndMaxValue(this.minValue, this.maxValue);

                if (this.data.line_diejia != null) {
                    percent = (this.maxValue - this.data.pre_close)/this.data.pre_close;
                    float newMinDiejia = this.data.pre_close_diejia * (1 - percent);
                    float newMaxDiejia = this.data.pre_close_diejia * (1 + percent);
                    subLinePart.updateMinMaxValueDiejia(newMinDiejia, newMaxDiejia);
                }
            }

        }

    }

    @Override
    public void updateSelectIndex(int index) {
        super.updateSelectIndex(index);
        subLinePart.updateSelectIndex(index);
    }

    @Override
    public void updateStartAndEnd(int startIndex, int endIndex) {
        // subLinePart gets the new window before the base call, so its min and max already match
        // the window when updateMinAndMaxValue reads them during that call.
        subLinePart.updateStartAndEnd(startIndex, endIndex);
        super.updateStartAndEnd(startIndex, endIndex);
    }

    @Override
    protected void updateTopLables() {
        super.updateTopLables();

        this.rectLabelPart.setOffsetX(this.tabOffSetX);
        subLinePart.updateTopLables();

        // Slot 0 of lablesTop shows the time at the index getTopDataIndexForShown picks, converted
        // from seconds to milliseconds.
        int index = getTopDataIndexForShown(null);
        long timestamp = this.data.t.get(index).longValue() * 1000L;
        String timeDesc = getTopTimeDesc(timestamp);
        this.lablesTop.get(0).lable = timeDesc;
    }

    @Override
    public void updateTotalRect(Rect rect) {
        // After the base call, each child part is pointed at this part's current content, bottom
        // and tab rects, and subLinePart gets the full rect to derive its own.
        super.updateTotalRect(rect);

        // 更新坐标
        this.gridPart.setContentRect(this.contentRect);
        this.gridBottomPart.setContentRect(this.bottomRect);
        this.lableXPart.setContentRect(this.contentRect);
        this.lableYPart.setContentRect(this.contentRect);

        // 更新TAB区域
        this.rectLabelPart.setContentRect(this.tabRect);

        // 选中
        this.highlightPart.setContentRect(this.contentRect);

        subLinePart.updateTotalRect(rect);
    }

    @Override
    protected void updateYLable() {
        super.updateYLable();

        // Left labels show max, pre_close as a plain unformatted string, and min. The right labels
        // are symmetric: with pre_close 10 and max 10.5 the percent is 5, shown as that value with
        // % and its negative.
        this.lableLeftY.get(0).lable = KLineUtils.fromatFloat2(this.maxValue);
        this.lableLeftY.get(1).lable = this.data.pre_close + "";
        this.lableLeftY.get(2).lable = KLineUtils.fromatFloat2(this.minValue);

        float percent = (this.maxValue - this.data.pre_close) * 100f / this.data.pre_close;

        String percentString = KLineUtils.fromatFloat2(percent);
        this.lableRightY.get(0).lable = percentString + "%";
        this.lableRightY.get(1).lable = "-" + percentString + "%";
    }

    @Override
    public void setData(T kLineData) {
        super.setData(kLineData);

        // Data reaches subLinePart before initTopLables, because the top row copies subLinePart's
        // labels.
        this.subLinePart.setData(kLineData);
        initTopLables();
    }
}
