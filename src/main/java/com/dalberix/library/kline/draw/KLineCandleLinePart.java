/*
 * Draws the main candlestick panel of a K-line chart: each visible candle, an optional overlay
 * candle series (candle_diejia) on its own aligned price scale, max/min price labels, grid, axis
 * and top labels, mark tips, hot-event boxes, a marked time region and an optional shaded hold
 * area. Line series are handed to subLinePart, which is given the same data, item width, rects,
 * selection and value range whenever this part's change. Hot events follow a per-frame cycle:
 * startDrawPointMark clears visibleHotEventWraps, drawPointMark adds a wrap for each visible
 * candle that has an event, endDrawPointMark sorts and draws them, and onInterceptClick hit-tests
 * the same list. updateMinAndMaxValue computes the price range over startIndex..endIndex, which
 * every getPointY and getDiejiaPointY conversion then uses.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.R;
import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineCandleItem;
import com.dalberix.library.kline.bean.KLineCandleLineData;
import com.dalberix.library.kline.bean.KLineHotEventData;
import com.dalberix.library.kline.bean.KLineMarkItem;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.bean.SelectRegionItem;
import com.dalberix.library.kline.bean.TipsPair;
import com.dalberix.library.kline.component.KLineGridPart;
import com.dalberix.library.kline.component.KLineIndicatorPart;
import com.dalberix.library.kline.component.KLineItemMarkPart;
import com.dalberix.library.kline.component.KLineLableXPart;
import com.dalberix.library.kline.component.KLineLableYPart;
import com.dalberix.library.kline.component.KLineRectLabelPart;
import com.dalberix.library.kline.constant.Constants;
import com.dalberix.library.kline.ui.wrap.HotEventWrap;
import com.dalberix.library.kline.utils.KLineUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Candle drawing part that also owns its grid, label, indicator and mark components and keeps them
 * sized to contentRect, bottomRect and tabRect.
 */
public class KLineCandleLinePart<T extends KLineCandleLineData> extends KLineBaseDrawPart<T> {
    protected KLineLinePart subLinePart;
    protected KLineItemMarkPart markPart;
    protected float textHeight;
    protected float textBaseLine;
    protected KLineGridPart gridPart, gridBottomPart;
    protected KLineLableYPart lableYPart;
    protected KLineLableXPart lableXPart;
    protected KLineIndicatorPart highlightPart;
    protected KLineRectLabelPart rectLabelPart;

    protected List<LableItem> lableLeftY = new ArrayList<>(5);
    protected List<LableItem> lableListX = new ArrayList<>(2);
    protected List<LableItem> lablesTop = new ArrayList<>();
    /**
     * Indices of the highest high and lowest low in the visible window, set by
     * updateMinAndMaxValue() and used by drawPoint to decide where to draw the extreme labels.
     */
    protected int maxValueIndex, minValueIndex;
    /**
     * Price range of the overlay series, derived in updateMinAndMaxValue() so that it lines up
     * with the main range by percentage from the first visible open.
     */
    protected float minValueDiejia, maxValueDiejia;
    protected boolean isCandleSolid = false;
    /**
     * When true, rising or flat-up candles whose zt value is 1 use redHighLightPaint instead of
     * redPaint.
     */
    protected boolean isZtHighLight = false;
    /**
     * Enables holdPoints calculation in updateStartAndEnd and the shaded area drawn in
     * endDrawPoint.
     */
    protected boolean isDrawHold = false;

    protected Paint redHighLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint redLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint diejiaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Result of the last drawIndicatorMark; onInterceptClick tests clicks against its region.
     */
    private TipsPair tipsPair;
    private HotEventWrap.Event hotEventListener;
    /**
     * Hot-event wraps keyed by candle timestamp, so a wrap is reused across frames while its event
     * data object stays the same.
     */
    private Map<Long, HotEventWrap> hotEventWrapCache= new TreeMap<>();
    /**
     * Wraps for hot events on the candles drawn in the current frame; rebuilt on every mark pass.
     */
    private List<HotEventWrap> visibleHotEventWraps = new ArrayList<>();
    private Comparator<HotEventWrap> hotEventComparator;
    /**
     * strokeWidth is 1.2dp capped at 3px; minBarHeight is the smallest body height drawn, so a
     * tiny open/close gap stays visible.
     */
    private int strokeWidth, minBarHeight;
    /**
     * 80% of itemWidth, leaving a gap between neighbouring candles.
     */
    protected int candleWidth;//蜡烛宽度
    /**
     * Per window index, x holds the lowest low and y the highest high from that index to the
     * window end (x and y are not screen coordinates).
     */
    private PointF[] holdPoints;

    public KLineCandleLinePart(View parentView, View rootView, Rect contentRect, float itemWidth) {
        // Passes a 16dp tab height and a 12dp bottom height to the base part.
        super(parentView, rootView, contentRect, itemWidth, KLineUtils.dip2px(parentView.getContext(), 16.0f), KLineUtils.dip2px(parentView.getContext(), 12.0f));
        // The line sub-part shares the content rect and item width so its points line up with the
        // candles.
        subLinePart = new KLineLinePart<>(parentView, null, contentRect, itemWidth, tabHeight, bottomHeight);
        markPart = new KLineItemMarkPart(parentView.getContext(), this.contentRect, itemWidth);

        strokeWidth = KLineUtils.dip2px(parentView.getContext(), 1.2f);
        // The cap keeps wicks thin on dense screens, where 1.2dp can exceed 3px.
        if (strokeWidth > 3) {
            strokeWidth = 3;
        }
        minBarHeight = KLineUtils.dip2px(parentView.getContext(), 1.2f);

        redPaint.setColor(KLineUtils.getColorResource(parentView.getContext(), R.color.kline_red));
        redPaint.setStrokeWidth(strokeWidth);
        redPaint.setStyle(Paint.Style.STROKE);

        redHighLightPaint.setColor(KLineUtils.getColorResource(parentView.getContext(), R.color.kline_red_highlight));
        redHighLightPaint.setStrokeWidth(strokeWidth);
        redHighLightPaint.setStyle(Paint.Style.FILL);

        redLinePaint.setColor(KLineUtils.getColorResource(parentView.getContext(), R.color.kline_red));
        redLinePaint.setStyle(Paint.Style.FILL);

        greenPaint.setColor(KLineUtils.getColorResource(parentView.getContext(), R.color.kline_green));
        greenPaint.setStrokeWidth(strokeWidth);
        greenPaint.setStyle(Paint.Style.FILL);

        grayPaint.setColor(KLineUtils.getColorResource(parentView.getContext(), R.color.gray));
        grayPaint.setStrokeWidth(strokeWidth);
        grayPaint.setStyle(Paint.Style.FILL);

        diejiaPaint.setColor(KLineUtils.getColorResource(parentView.getContext(), R.color.gray));
        diejiaPaint.setStrokeWidth(strokeWidth);

        textPaint.setTextSize(KLineUtils.dip2px(parentView.getContext(), 10));
        textPaint.setColor(KLineUtils.getColorResource(parentView.getContext(), R.color.font_main_1));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // textBaseLine is the baseline offset that centres text in a box textHeight tall; e.g.
        // ascent -10, descent 3, top -11, bottom 4 gives textHeight 13 and textBaseLine
        // (13-4+11)/2 = 10.
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        textBaseLine = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;

        // 4 by 4 grid over the price area and a single-cell grid over the bottom strip.
        gridPart = new KLineGridPart(parentView.getContext(), 4, 4,
                this.contentRect);

        gridBottomPart = new KLineGridPart(parentView.getContext(), 1, 1, this.bottomRect);

        int color = KLineUtils.getColorResource(parentView.getContext(), R.color.fa2_2_w50);
        // Five placeholder Y labels, filled by updateYLable with the max, three evenly spaced
        // steps and the min.
        lableLeftY.add(new LableItem("00.00", color));
        lableLeftY.add(new LableItem("00.00", color));
        lableLeftY.add(new LableItem("00.00", color));
        lableLeftY.add(new LableItem("00.00", color));
        lableLeftY.add(new LableItem("00.00", color));
        lableYPart = new KLineLableYPart(parentView.getContext(), this.contentRect, lableLeftY, null);

        // Two X labels for the first and last visible dates, filled by updateXLable.
        lableListX.add(new LableItem("00", color));
        lableListX.add(new LableItem("00", color));

        // Starts with an empty rect; updateTotalRect gives it contentRect.
        lableXPart = new KLineLableXPart(parentView.getContext(), new Rect(), lableListX, false);
        highlightPart = new KLineIndicatorPart(parentView.getContext(), this.contentRect);

        rectLabelPart = new KLineRectLabelPart(parentView.getContext(), tabRect, lablesTop, 0);

        // Below 8px an outlined body would be mostly border, so rising candles are filled; e.g.
        // itemWidth 9 gives candleWidth 7 and FILL.
        candleWidth = (int) (itemWidth * 0.8f);
        if (candleWidth < 8) {//宽度太小,改变填充类型
            redPaint.setStyle(Paint.Style.FILL);
        } else {
            redPaint.setStyle(Paint.Style.STROKE);
        }

        // Order decides drawing (later drawn on top) and clicks (onInterceptClick walks the list
        // from the end).
        hotEventComparator = new Comparator<HotEventWrap>() {

            @Override
            public int compare(HotEventWrap lhs, HotEventWrap rhs) {
                // With a selection, wraps farther from selectIndex sort first, so the nearest one
                // is drawn last and hit-tested first.
                if (selectIndex != -1) {//有选中，离得近的优先
                    return Math.abs(rhs.getmIndex() - selectIndex) - Math.abs(lhs.getmIndex() - selectIndex);
                } else {//从后往前，即已显示在上方的优先
                    // Without a selection, wraps sort by ascending index, so later candles are on
                    // top.
                    return lhs.getmIndex() - rhs.getmIndex();
                }
            }
        };
    }

    /**
     * Shades the price gap between the range of the last candles and the nearest earlier candle
     * that lies entirely outside it, searching backwards from endIndex and stopping at the first
     * gap.
     */
    private void drawHoldArea(Canvas canvas, int lastIndex, int lastPointX) {
        // holdPoints must have been built for exactly the current window; otherwise nothing is
        // drawn.
        if (holdPoints != null && holdPoints.length == endIndex - startIndex + 1) {
            for (int i=endIndex-1;i>=startIndex;i--) {
                float high = data.candle.high.get(i);
                float low = data.candle.low.get(i);

                // Range of candles i+1..endIndex: x is their lowest low, y their highest high.
                PointF holdpoint = holdPoints[i+1-startIndex];
                // Candle i is wholly below the later range, so the band runs from the lowest later
                // low down to this high.
                if (high < holdpoint.x) {
                    Rect rect = new Rect();
                    // x of candle i+1 counted back from the last drawn point; e.g. lastIndex 50,
                    // lastPointX 500, itemWidth 10, i 47 gives 480.
                    rect.left = (int) (lastPointX - (lastIndex - (i+1)) * itemWidth);
                    rect.right = contentRect.left + contentRect.width();
                    rect.top = getPointY(holdPoints[i+1-startIndex].x);
                    rect.bottom = getPointY(high);

                    Paint paint = new Paint();
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(KLineUtils.parseColor("#80aaaaaa"));
                    canvas.drawRect(rect, paint);
                    break;
                } else if (low > holdpoint.y) {
                    Rect rect = new Rect();
                    rect.left = (int) (lastPointX - (lastIndex - (i+1)) * itemWidth);
                    rect.right = contentRect.left + contentRect.width();
                    rect.top = getPointY(low);
                    rect.bottom = getPointY(holdPoints[i+1-startIndex].y);

                    Paint paint = new Paint();
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(KLineUtils.parseColor("#80aaaaaa"));
                    canvas.drawRect(rect, paint);
                    break;
                }
            }
        }
    }
    /**
     * Labels an extreme price with an arrow pointing at the candle, placing the text on the side
     * with more room.
     */
    private void drawExtremeLabel(Canvas canvas, int index, float value, int pointX, float pointY) {
        // Moves the baseline so the text is vertically centred on pointY.
        pointY += textBaseLine - textHeight/2;
        String showValue;
        // In the right half of the window the text ends at pointX; e.g. window 0..99 has midpoint
        // 49, so index 60 draws to the left.
        if (index >= (startIndex+endIndex)/2) {
            showValue = KLineUtils.fromatFloat2(value) + "\u2192" ;
            pointX -= textPaint.measureText(showValue);
        } else {
            showValue = "\u2190 " + KLineUtils.fromatFloat2(value);
        }

        canvas.drawText(showValue, pointX, pointY, textPaint);
    }

    /**
     * Wraps are cached by candle timestamp, so the same view is reused across frames while the
     * event at that timestamp stays the same; new event data gets a new wrap. The listener is
     * attached only when a wrap is created.
     */
    private HotEventWrap obtainHotEventWrap(Canvas canvas, int index, int pointX, KLineHotEventData eventData) {
        long t = data.t.get(index);
        HotEventWrap hotEventWrap = hotEventWrapCache.get(t);
        // The check is by reference, so a new event object for the same timestamp replaces the
        // cached wrap and gets the current listener.
        if (hotEventWrap == null || hotEventWrap.getData() != eventData) {
            hotEventWrap = new HotEventWrap(parentView.getContext(), eventData);
            hotEventWrap.setmListener(hotEventListener);
            hotEventWrapCache.put(t, hotEventWrap);
        }

        // Recomputed every frame because pointX moves when the chart scrolls.
        Rect rect = getHotEventRect(index,eventData.to,pointX);
        hotEventWrap.setCacheRect(rect);
        hotEventWrap.setmIndex(index);
        return hotEventWrap;
    }

    /**
     * @param index    起始位置
     * @param to       终点时间
     * @param pointX   起始点
     */
    private Rect getHotEventRect(int index,long to,int pointX){
        // Scans forward from index over all data, not just the visible window, widening the
        // high/low range until the candle whose timestamp equals to; right is that candle's x.
        float highMax = data.candle.high.get(index);
        float lowMin = data.candle.low.get(index);
        int top,bottom,left=pointX,right = 0;

        for (int i = index; i < data.t.size(); i++) {
            float lowTemp = data.candle.low.get(i);
            float highTemp = data.candle.high.get(i);
            if (lowTemp < lowMin) {
                lowMin = lowTemp;
            }
            if (highTemp > highMax) {
                highMax = highTemp;
            }
            if (data.t.get(i)==to){
                // e.g. index 10 matched at 13 with itemWidth 12 and pointX 300 gives right 336; if
                // no timestamp equals to, right stays 0.
                right = (int) ((i - index) * itemWidth) + pointX;
                break;
            }
        }
        top = getPointY(highMax);
        bottom = getPointY(lowMin);
        return new Rect(left,top,right,bottom);
    }

    /**
     * 事件提示
     */
    private void drawHotEvents(Canvas canvas, int index, int pointX) {
        // Called once per drawn candle from drawPointMark; each matching event adds one wrap to
        // visibleHotEventWraps.
        List<KLineMarkItem> markItems = data.candle.mark_list;
        if (markItems == null || markItems.size() == 0) {
            return;
        }

        for (int i = 0; i < markItems.size(); i++) {
            KLineMarkItem markItem = markItems.get(i);
            if ("hot_event".equals(markItem.type)
                    && markItem.hot_event != null) {//这里hot_event是个map, map<int, HotEvent>
                // markItem.data holds, per candle index, the key into hot_event.
                int key = markItem.data.get(index);
                if (!markItem.hot_event.containsKey(key)){
                    continue;
                }
                KLineHotEventData eventData = markItem.hot_event.get(key);
                if (eventData != null) {
                    HotEventWrap hotEventWrap = obtainHotEventWrap(canvas, index, pointX, eventData);
                    visibleHotEventWraps.add(hotEventWrap);
                }
            }
        }
    }

    /**
     * Layout is fixed: index 0 for the date, then the line part's labels, then the overlay label
     * last; updateTopLables writes by these positions.
     */
    private void initTopLables() {
        lablesTop.clear();
        lablesTop.add(new LableItem("", KLineUtils.getColorResource(parentView.getContext(), R.color.font_main_1)));//实际值,后面再赋
        lablesTop.addAll(subLinePart.getLablesTop());
        if (data.candle_diejia != null) {
            LableItem item = new LableItem("", KLineUtils.parseColor(data.candle_diejia.color));//实际值,后面再赋
            lablesTop.add(item);
        }
    }

    @Override
    public void beforeDrawPoint(Canvas canvas) {
        // Background layers are drawn before any candle so the candles sit on top.
        gridPart.draw(canvas);
        gridBottomPart.draw(canvas);
        lableYPart.draw(canvas);
        lableXPart.draw(canvas);
        rectLabelPart.draw(canvas);
    }

    /**
     * Draws one candle at selectPointX: upper wick, body, lower wick, using the main or overlay
     * price scale.
     */
    protected void drawCandle(Canvas canvas, KLineCandleItem candle, int selectIndex, int selectPointX, boolean isDiejia) {
        float open = candle.open.get(selectIndex);
        float close = candle.close.get(selectIndex);
        float low = candle.low.get(selectIndex);
        float high = candle.high.get(selectIndex);
        int zt = candle.zt.get(selectIndex);
        // Index 0 has no previous close, so preClose stays 0 for the flat-candle colour test.
        float preClose = 0;
        if (selectIndex >= 1) {
            preClose = candle.close.get(selectIndex - 1);
        }

        if (open == Constants.Data.sValueNone) {
            return;//无数据
        }
        int highY = isDiejia? getDiejiaPointY(high) : getPointY(high);
        int lowY = isDiejia? getDiejiaPointY(low) : getPointY(low);
        int openY = isDiejia? getDiejiaPointY(open) : getPointY(open);
        int closeY = isDiejia? getDiejiaPointY(close) : getPointY(close);
        int barWidth = candleWidth / 2;
        // Rising candle: wick from high to close, body from close down to open, wick from open to
        // low.
        if (open < close) {//红色 上涨，顶部是close，底部是open
            // diejiaPaint is shared, so its style is set on every call: outlined for rising
            // overlay candles, filled for falling ones.
            this.diejiaPaint.setStyle(Paint.Style.STROKE);
            Paint paint = isDiejia? diejiaPaint : ((zt == 1 && isZtHighLight) ? redHighLightPaint : redPaint);
            canvas.drawLine(selectPointX, highY, selectPointX, closeY, paint);

            Rect rect = new Rect();
            rect.left = selectPointX - barWidth;
            rect.right = selectPointX + barWidth;
            rect.top = closeY;
            rect.bottom = openY;
            // Enforces a minimum body height; e.g. closeY 100, openY 101, minBarHeight 3 gives
            // bottom 103.
            if (openY < closeY + minBarHeight) {
                rect.bottom = closeY + minBarHeight;
            }

            canvas.drawRect(rect, paint);
            canvas.drawLine(selectPointX, openY, selectPointX, lowY, paint);
        } else if (open > close) {//绿色，下跌，顶部是open，底部是close
            this.diejiaPaint.setStyle(Paint.Style.FILL);
            Paint paint = isDiejia? diejiaPaint : greenPaint;
            canvas.drawLine(selectPointX, highY, selectPointX, openY, paint);

            Rect rect = new Rect();
            rect.left = selectPointX - barWidth;
            rect.right = selectPointX + barWidth;
            rect.top = openY;
            rect.bottom = closeY;
            if (closeY < openY + minBarHeight) {
                rect.bottom = openY + minBarHeight;
            }
            canvas.drawRect(rect, paint);
            canvas.drawLine(selectPointX, closeY, selectPointX, lowY, paint);
        } else {// 平, 实体画成最小高度
            Paint paint;
            if (isDiejia) {
                paint = diejiaPaint;
            } else {
                if (open > preClose) {//相较于前一天，显示红色
                    paint = (zt == 1 && isZtHighLight) ? redHighLightPaint : redPaint;
                } else if (open < preClose) {//相较于前一天，显示绿色
                    paint = greenPaint;
                } else {//相较于前一天，和前一天相同，显示灰色
                    paint = grayPaint;
                }
            }
            canvas.drawLine(selectPointX, highY, selectPointX, openY, paint);

            Rect rect = new Rect();
            rect.left = selectPointX - barWidth;
            rect.right = selectPointX + barWidth;
            rect.top = openY;
            rect.bottom = openY + minBarHeight;
            // The body is forced to FILL and the old style restored, so the shared paint keeps its
            // outline or fill setting for later candles.
            Paint.Style style = paint.getStyle();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rect, paint);
            paint.setStyle(style);

            canvas.drawLine(selectPointX, closeY, selectPointX, lowY, paint);
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, int selectIndex, Point point, boolean isShowIndicator) {
        super.drawIndicator(canvas, selectIndex, point, isShowIndicator);
        // Timestamps are in seconds, so they are scaled to milliseconds for formatting.
        String x = KLineUtils.getDateString(data.t.get(selectIndex) * 1000L, getDateFormatString());
        // The Y readout is the price at the touch point, not the candle close.
        String y = KLineUtils.fromatFloat2(getValueY(point.y));
        highlightPart.draw(canvas, point.x, point.y, x, y, isShowIndicator);
    }

    @Override
    public void drawIndicatorMark(Canvas canvas, int selectIndex, Point point, boolean isShowIndicator) {
        super.drawIndicatorMark(canvas, selectIndex, point, isShowIndicator);
        // Stored so onInterceptClick can respond to taps on the top-left tip.
        tipsPair = KLineUtils.drawMarkTips(parentView.getContext(), data.candle.mark_list, selectIndex, canvas, markPart);
        if (tipsPair != null && tipsPair.region != null) {
            // Grows the tap area downward by its own height; e.g. top 10, bottom 40 becomes bottom
            // 70.
            tipsPair.region.bottom += tipsPair.region.height();
        }
        subLinePart.drawIndicatorMark(canvas, selectIndex, point, isShowIndicator);
    }

    @Override
    public void drawPoint(Canvas canvas, int selectIndex, int selectPointX) {
        // Overlay first so the main candle is drawn over it.
        if (data.candle_diejia != null) {//先画叠加
            drawCandle(canvas, data.candle_diejia, selectIndex, selectPointX, true);
        }
        drawCandle(canvas, data.candle, selectIndex, selectPointX, false);//再画当前
        subLinePart.drawPoint(canvas, selectIndex, selectPointX);

        float maxValue = data.candle.high.get(selectIndex);
        float minValue = data.candle.low.get(selectIndex);
        int highY = getPointY(maxValue);
        int lowY = getPointY(minValue);
        // Only one label per index: if the max and min share an index, only the max is labelled.
        if (selectIndex == maxValueIndex) {
            drawExtremeLabel(canvas, selectIndex, maxValue, selectPointX, highY);
        } else if (selectIndex == minValueIndex) {
            drawExtremeLabel(canvas, selectIndex, minValue, selectPointX, lowY);
        }
    }

    @Override
    public void drawPointMark(Canvas canvas, int selectIndex, int selectPointX) {
        super.drawPointMark(canvas, selectIndex, selectPointX);
        if (data.isSelected(selectIndex)) {
            markPart.drawSelected(canvas, selectPointX);
        }

        float maxValue = data.candle.high.get(selectIndex);
        float minValue = data.candle.low.get(selectIndex);
        int highY = getPointY(maxValue);
        int lowY = getPointY(minValue);
        int markHighY = highY, markLowY = lowY;
        // Ensures markHighY is not below markLowY on screen before the mark is placed between
        // them.
        if (markLowY <= markHighY) {
            markHighY = lowY;
            markLowY = highY;
        }
        KLineUtils.drawMark(parentView.getContext(), data.candle.mark_list, selectIndex, selectPointX, markHighY, markLowY, canvas, markPart);
        drawHotEvents(canvas, selectIndex, selectPointX);

        // The selected-region box is drawn only from the candle whose timestamp equals
        // region.from, and only when region.to is not past the last visible candle.
        if (data.candle.select_region != null) {
            SelectRegionItem selectRegionItem = data.candle.select_region;
            if (selectRegionItem.from == data.t.get(selectIndex)
                    && selectRegionItem.to <= data.t.get(endIndex)) {
                Rect rect = getHotEventRect(selectIndex,selectRegionItem.to,selectPointX);
                markPart.drawHotEvent(canvas, rect, null);
            }
        }

        subLinePart.drawPointMark(canvas, selectIndex, selectPointX);
    }

    @Override
    public void endDrawPoint(Canvas canvas, int lastIndex, int lastPointX) {
        // Drawn after all candles, once every x position is known from lastPointX.
        if (isDrawHold){
            drawHoldArea(canvas, lastIndex, lastPointX);
        }
        subLinePart.endDrawPoint(canvas, lastIndex, lastPointX);
    }

    @Override
    public void endDrawPointMark(Canvas canvas, int lastIndex, int lastPointX) {
        super.endDrawPointMark(canvas, lastIndex, lastPointX);

        // Sorting here, after drawPointMark has collected every visible wrap, sets the drawing and
        // click order.
        Collections.sort(visibleHotEventWraps, hotEventComparator);

        if (data.mark_region != null) {
            SelectRegionItem selectRegionItem = data.mark_region;
            // True when the marked time span overlaps the visible span at all.
            boolean intersection =
                    selectRegionItem.from <= data.t.get(endIndex)
                            && selectRegionItem.to >= data.t.get(startIndex);
            if (intersection) {
                Rect rect = new Rect();
                rect.top = contentRect.top;
                rect.bottom = contentRect.bottom;

                int fromPos = -1, toPos = -1;
                // Searches for the start candle only when the region begins inside the window;
                // otherwise left stays at the content edge.
                if (data.t.get(startIndex) <= selectRegionItem.from) {
                    for (int i = startIndex; i <= endIndex; i++) {
                        if (data.t.get(i) == selectRegionItem.from) {
                            fromPos = i;
                            break;
                        }
                    }
                }

                if (data.t.get(endIndex) >= selectRegionItem.to) {
                    for (int i = startIndex; i <= endIndex; i++) {
                        if (data.t.get(i) == selectRegionItem.to) {
                            toPos = i;
                            break;
                        }
                    }
                }

                if (fromPos != -1) {
                    // e.g. endIndex 80, fromPos 75, itemWidth 10, lastPointX 790, candleWidth 8
                    // gives left 790-50-4 = 736.
                    rect.left = lastPointX - (int) ((endIndex - fromPos) * itemWidth) - candleWidth / 2;
                } else {
                    rect.left = contentRect.left;
                }
                if (toPos != -1) {
                    rect.right = lastPointX - (int) ((endIndex - toPos) * itemWidth) + candleWidth / 2;
                } else {
                    rect.right = contentRect.right;
                }

                // The two flags tell the mark part which edges fall inside the window.
                markPart.drawRegionMark(canvas, rect,fromPos != -1, toPos != -1);
            }
        }

        // Drawn in sorted order so the preferred wrap ends up on top.
        for (int i=0;i<visibleHotEventWraps.size();i++) {
            HotEventWrap wrap = visibleHotEventWraps.get(i);
            Rect cacheRect = wrap.getCacheRect();
            {
                markPart.drawHotEvent(canvas, cacheRect, wrap.getItemView());
            }
        }

    }

    /**
     * Maps an overlay price onto the same content rect using the overlay's own range.
     */
    protected int getDiejiaPointY(float valueY) {
        return KLineUtils.getPointY(contentRect, minValueDiejia, maxValueDiejia, valueY);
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
    public void notifyUpdateData() {
        // The line part must see the same data, and top labels are rebuilt because the overlay
        // label depends on candle_diejia.
        super.notifyUpdateData();
        subLinePart.setData(data);
        initTopLables();
    }

    @Override
    public boolean onInterceptClick(float rawX, float rawY) {
        // With no data there is nothing on screen to hit.
        if (data == null || data.getItemCount() == 0) {
            return false;
        }
        if (tipsPair != null && tipsPair.region.contains(rawX, rawY)
                && tipsPair.param != null) {//点到左上角的提示，响应事件
            if (mEventListener != null) {
                mEventListener.onTopLeftTipsClick(tipsPair.tips, tipsPair.param);
            }
            return true;
        }
        if (visibleHotEventWraps.size()==0){
            return false;
        }
        // Walks from the end so the wrap drawn on top gets the click first.
        for (int i=visibleHotEventWraps.size()-1; i>=0; i--) {
            boolean r = visibleHotEventWraps.get(i).interceptClick(rawX, rawY);
            if (r) {
                return true;
            }
        }
        // Falls back to the base click handling when no tip or hot event was hit.
        return super.onInterceptClick(rawX, rawY);
    }

    @Override
    public void setBottomHeight(int bottomHeight) {
        super.setBottomHeight(bottomHeight);
        subLinePart.setBottomHeight(bottomHeight);
    }

    public void setCandleSolid(boolean solid) {
        isCandleSolid = solid;
        // Switches rising candles between filled and outlined bodies; updateItemWidth applies this
        // choice again but forces fill when candleWidth is below 8.
        redPaint.setStyle(isCandleSolid?Paint.Style.FILL:Paint.Style.STROKE);
    }

    public void setCandleZtHighLight(boolean zt) {
        isZtHighLight = zt;
    }

    public void setDrawHold(boolean drawHold) {
        // holdPoints is built only in updateStartAndEnd, so enabling this shows the area after the
        // next window update.
        this.isDrawHold = drawHold;
    }

    @Override
    public void setTabHeight(int tabHeight) {
        super.setTabHeight(tabHeight);
        subLinePart.setTabHeight(tabHeight);
    }

    public void setmHotListener(HotEventWrap.Event event){
        // Only wraps created after this call receive the listener, since obtainHotEventWrap
        // attaches it on creation.
        this.hotEventListener = event;
    }

    @Override
    public void startDrawPoint(Canvas canvas, int lastIndex, int lastPointX) {
        subLinePart.startDrawPoint(canvas, lastIndex, lastPointX);
    }

    @Override
    public void startDrawPointMark(Canvas canvas, int lastIndex, int lastPointX) {
        super.startDrawPointMark(canvas, lastIndex, lastPointX);
        // Cleared before drawPointMark refills it for the new frame.
        visibleHotEventWraps.clear();
    }

    @Override
    public void updateItemWidth(float itemWidth) {
        super.updateItemWidth(itemWidth);
        // Same fill rule as the constructor, but otherwise honours setCandleSolid.
        candleWidth = (int) (itemWidth * 0.8f);
        if (candleWidth < 8) {//宽度太小,改变填充类型
            redPaint.setStyle(Paint.Style.FILL);
        } else {
            redPaint.setStyle(isCandleSolid?Paint.Style.FILL:Paint.Style.STROKE);
        }
        markPart.setItemWidth(itemWidth);
        subLinePart.updateItemWidth(itemWidth);
    }

    @Override
    public void updateMinAndMaxValue(float min, float max) {
        // Applies an externally supplied range to both this part and the line part.
        super.updateMinAndMaxValue(min, max);
        subLinePart.updateMinAndMaxValue(min, max);

    }

    @Override
    public void updateSelectIndex(int selectIndex) {
        super.updateSelectIndex(selectIndex);
        subLinePart.updateSelectIndex(selectIndex);
    }

    @Override
    public void updateStartAndEnd(int oldStartIndex, int oldEndIndex) {
        subLinePart.updateStartAndEnd(oldStartIndex, oldEndIndex);
        super.updateStartAndEnd(oldStartIndex, oldEndIndex);
        if (isDrawHold) {
            // Entry k holds the lowest low (x) and highest high (y) from oldStartIndex+k to
            // oldEndIndex; e.g. lows 6,4,5 and highs 8,7,9 give x 4,4,5 and y 9,9,9.
            holdPoints = new PointF[oldEndIndex-oldStartIndex+1];
            PointF point = new PointF();
            point.x = data.candle.low.get(oldEndIndex);
            point.y = data.candle.high.get(oldEndIndex);
            holdPoints[oldEndIndex-oldStartIndex] = point;
            for (int i=oldEndIndex-1;i>=oldStartIndex;i--) {
                PointF lastPoint = holdPoints[i+1-oldStartIndex];
                float high = data.candle.high.get(i);
                float low = data.candle.low.get(i);
                PointF finalPoint = new PointF();
                if (low < lastPoint.x) {
                    finalPoint.x = low;
                } else {
                    finalPoint.x = lastPoint.x;
                }
                if (high > lastPoint.y) {
                    finalPoint.y = high;
                } else {
                    finalPoint.y = lastPoint.y;
                }
                holdPoints[i-oldStartIndex] = finalPoint;

            }
            KLog.i("");
        }
    }

    @Override
    protected void updateTopLables() {
        super.updateTopLables();

        // Date of the shown candle goes into label 0, as laid out by initTopLables.
        rectLabelPart.setOffsetX(tabOffSetX);
        //更新日期
        int shownIndex = getTopDataIndexForShown(null);
        String date = KLineUtils.getDateString(data.t.get(shownIndex) * 1000L, getDateFormatString());
        lablesTop.get(0).lable = date;

        subLinePart.updateTopLables();

        // The overlay label is always last and shows its name followed by its close at the shown
        // index.
        if (data.candle_diejia != null) {
            int index = lablesTop.size() - 1;
            lablesTop.get(index).lable = String.format("%s%s", data.candle_diejia.name, data.candle_diejia.close.get(shownIndex));
        }
    }

    @Override
    public void updateTotalRect(Rect rect) {
        super.updateTotalRect(rect);

        // Every child component is given the recomputed rects so drawing stays aligned after a
        // resize.
        gridPart.setContentRect(contentRect);
        gridBottomPart.setContentRect(bottomRect);
        lableYPart.setContentRect(contentRect);
        lableXPart.setContentRect(contentRect);
        rectLabelPart.setContentRect(tabRect);
        highlightPart.setContentRect(contentRect);
        markPart.setContentRect(contentRect);
        subLinePart.updateTotalRect(rect);
    }

    @Override
    protected void updateXLable() {
        super.updateXLable();
        String start = KLineUtils.getDateString(data.t.get(startIndex) * 1000L, getDateFormatString());
        String end = KLineUtils.getDateString(data.t.get(endIndex) * 1000L, getDateFormatString());
        lableListX.get(0).lable = start;
        lableListX.get(1).lable = end;
    }

    @Override
    protected void updateYLable() {
        // Five evenly spaced labels; e.g. max 20 and min 12 give step 2 and labels 20, 18, 16, 14,
        // 12.
        float step = (maxValue - minValue) / 4.0f;
        lableLeftY.get(0).lable = KLineUtils.fromatFloat2(maxValue);
        for (int i = 1; i < 4; i++) {
            lableLeftY.get(i).lable = KLineUtils.fromatFloat2(maxValue - i * step);
        }
        lableLeftY.get(4).lable = KLineUtils.fromatFloat2(minValue);
    }

    @Override
    public void setData(T data) {
        super.setData(data);
        subLinePart.setData(data);
        initTopLables();
    }

    @Override
    public void updateMinAndMaxValue() {
        // Scans the visible window for the highest high and lowest low of both series; strict
        // comparisons keep the first index of a repeated extreme.
        maxValue = - Float.MAX_VALUE;
        minValue = Float.MAX_VALUE;
        FloatPair diejiaMaxMin = null;
        if (data.candle_diejia != null) {
            diejiaMaxMin= new FloatPair();
            diejiaMaxMin.p1 = Float.MAX_VALUE;
            diejiaMaxMin.p2 = - Float.MAX_VALUE;
        }
        for(int i=startIndex;i<=endIndex;i++) {
            if (maxValue < data.candle.high.get(i)) {
                maxValue = data.candle.high.get(i);
                maxValueIndex = i;
            }
            if (diejiaMaxMin != null && diejiaMaxMin.p2 < data.candle_diejia.high.get(i)) {
                diejiaMaxMin.p2 = data.candle_diejia.high.get(i);
            }
            if (minValue > data.candle.low.get(i)) {
                minValue = data.candle.low.get(i);
                minValueIndex = i;
            }
            if (diejiaMaxMin != null && diejiaMaxMin.p1 > data.candle_diejia.low.get(i)) {
                diejiaMaxMin.p1 = data.candle_diejia.low.get(i);
            }
        }
        float offset = maxValue - minValue;
        // When all prices are equal the range would be zero, so the padding is taken from the
        // price itself; e.g. all 10 gives offset 10.
        if (offset == 0) {
            offset = minValue;//如果都是同一个值
        }
        maxValue += offset * getMinMaxOffsetPercent();
        minValue -= offset * getMinMaxOffsetPercent();
        // Widens the range to include the line part's values so lines stay inside the panel.
        if (subLinePart.getMinValue() < minValue) {
            minValue = subLinePart.getMinValue();
        }
        if (subLinePart.getMaxValue() > maxValue) {
            maxValue = subLinePart.getMaxValue();
        }

        // Aligns both scales by percentage change from each series' first visible open, using the
        // larger upside and downside of the two.
        if (diejiaMaxMin != null && diejiaMaxMin.p2 != Float.MAX_VALUE) {
            //这里处理叠加k区域的间距，统一价格轴相对于当前蜡烛的最高与最低价格的空间
            float firstValue = data.candle.open.get(startIndex);
            float maxOffsetPercent = (maxValue - firstValue) / firstValue;//统一轴当前开始点的最高空间
            float minOffsetPercent = (firstValue - minValue) / firstValue;//统一轴当前开始点的最低空间

            float firstValueDiejia = data.candle_diejia.open.get(startIndex);
            float maxOffsetPercentDiejia = (diejiaMaxMin.p2 - firstValueDiejia) / firstValueDiejia;//叠加轴当前开始点的最高空间
            float minOffsetPercentDiejia = (firstValueDiejia - diejiaMaxMin.p1) / firstValueDiejia;//叠加轴当前开始点的最低空间

            if (maxOffsetPercent < maxOffsetPercentDiejia) {
                maxOffsetPercent = maxOffsetPercentDiejia;
            }
            if (minOffsetPercent < minOffsetPercentDiejia) {
                minOffsetPercent = minOffsetPercentDiejia;
            }
            // e.g. main open 10 with range 9..12 (up 20%, down 10%) and overlay open 100 with
            // range 95..130 (up 30%, down 5%) give main 9..13 and overlay 90..130.
            minValue = firstValue * (1 - minOffsetPercent);
            maxValue = firstValue * (1 + maxOffsetPercent);

            minValueDiejia = firstValueDiejia * (1 - minOffsetPercent);
            maxValueDiejia = firstValueDiejia * (1 + maxOffsetPercent);


        }

        // Pushes the final range so the line part draws on the same scale as the candles.
        subLinePart.updateMinAndMaxValue(minValue, maxValue);
    }


}
