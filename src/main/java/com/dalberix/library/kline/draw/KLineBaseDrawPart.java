/*
 * Base for one pane of a K-line chart. It splits totalRect into three areas: a tab strip of
 * tabHeight at the top, a bottom strip of bottomHeight at the foot, and a content rect between
 * them. It also keeps the visible index range, the selected index and the value range that y
 * mapping uses. Subclasses fill in the empty drawing and label hooks. updateStartAndEnd drives a
 * refresh: it stores the range, then calls the range, x-label, y-label and top-label hooks in that
 * order, so label hooks see the new minValue and maxValue. getMinMaxReal scans the visible items
 * for a raw range, and getMinMax pads it.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBaseData;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.constant.Constants;
import com.dalberix.library.kline.interfaces.KLinePartEvent;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.ArrayList;
import java.util.List;

public class KLineBaseDrawPart<T extends KLineBaseData> {
    /**
     * In dp; the short constructor converts it to pixels with dip2px before storing it as
     * tabHeight.
     */
    public static final int TabHeight = 16;
    protected final static int MinStrokeWidth = 8;
    protected T data;

    protected View parentView;
    protected View tabView;
    private String dateFormatString;
    protected List<View> contentViewList = new ArrayList<>();
    protected Rect tabRect;
    protected Rect bottomRect;
    protected Rect contentRect;
    protected Rect totalRect;
    protected int tabOffSetX;
    private int heightWeight = 1;// 高度占比默认1
    protected int tabHeight;
    protected int bottomHeight;
    /**
     * Inclusive bounds of the visible items. getMinMaxReal and getTopDataIndexForShown loop from
     * startIndex through endIndex, so every data list they read must hold at least endIndex + 1
     * entries.
     */
    protected int startIndex = 0, endIndex = 0;
    protected float itemWidth = 1.0f;
    /**
     * Starting values are sentinels meaning "no range yet": the minimum starts at the largest
     * float and the maximum at the most negative. isNoneMinMaxValue tests the maximum alone, as
     * some parts set the minimum to 0 even when no value was found.
     */
    protected float minValue = Float.MAX_VALUE, maxValue = -Float.MAX_VALUE;
    /**
     * -1 means nothing is selected; getTopDataIndexForShown then falls back to a flagged or latest
     * index.
     */
    protected int selectIndex = -1;
    protected boolean mIsIndicatorShow;
    protected KLinePartEvent mEventListener;

    public int getTabHeight() {
        return tabHeight;
    }

    public void setDateFormatString(String format){
        this.dateFormatString = format;
    }
    public String getDateFormatString(){
        return this.dateFormatString;
    }

    public KLineBaseDrawPart(View parentView, View tabView, Rect totalRect, float itemWidth) {
        this(parentView, tabView, totalRect, itemWidth, KLineUtils.dip2px(
                parentView.getContext(), TabHeight), 0);
    }

    /**
     * Layout runs through layoutRects, not updateTotalRect, so subclass additions to
     * updateTotalRect do not run at construction.
     */
    public KLineBaseDrawPart(View parentView, View tabView,
                             Rect totalRect, float itemWidth, int tabHeight, int bottomHeight) {
        this.parentView = parentView;
        this.tabView = tabView;
        this.itemWidth = itemWidth;
        this.totalRect = totalRect;
        this.tabHeight = tabHeight;
        this.bottomHeight = bottomHeight;
        tabRect = new Rect();
        bottomRect = new Rect();
        contentRect = new Rect();
        layoutRects();
    }

    /**
     * Example: totalRect top 0, bottom 300, tabHeight 40 and bottomHeight 0 give tabRect 0..40,
     * bottomRect 300..300 and contentRect 40..300. The rects are changed in place, so objects
     * already handed out by the getters see the new bounds.
     */
    private void layoutRects() {
        tabRect.left = totalRect.left;
        tabRect.right = totalRect.right;
        tabRect.top = totalRect.top;
        tabRect.bottom = tabRect.top + tabHeight;

        bottomRect.left = totalRect.left;
        bottomRect.right = totalRect.right;
        bottomRect.top = totalRect.bottom - bottomHeight;
        bottomRect.bottom = totalRect.bottom;

        contentRect.left = totalRect.left;
        contentRect.right = totalRect.right;
        contentRect.top = tabRect.bottom;
        contentRect.bottom = bottomRect.top;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void afterAllPointsFinish(Canvas canvas) {

    }

    public void startDrawPoint(Canvas canvas, int index, int position) {
    }

    public void startDrawPointMark(Canvas canvas, int index, int position) {

    }

    public void beforeDrawPoint(Canvas canvas) {
    }

    public void drawPoint(Canvas canvas, int index, int position) {
    }

    public void drawPointMark(Canvas canvas, int index, int position) {

    }

    public void endDrawPoint(Canvas canvas, int index, int position) {

    }

    public void endDrawPointMark(Canvas canvas, int index, int position) {

    }

    public void updateItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * Sets the range as given, with no getMinMax padding, then refreshes the y labels.
     */
    public void updateMinAndMaxValue(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        updateYLable();
    }

    protected void updateYLable() {
    }
    protected void updateXLable() {
    }

    /**
     * The indices must be stored before updateMinAndMaxValue runs, because range scans read
     * startIndex and endIndex.
     */
    public void updateStartAndEnd(int start, int end) {
        this.startIndex = start;
        this.endIndex = end;
        updateMinAndMaxValue();
        updateXLable();
        updateYLable();
        updateTopLables();
    }

    /**
     * Only the top labels depend on the selection, so the value range is left alone.
     */
    public void updateSelectIndex(int index) {
        this.selectIndex = index;
        updateTopLables();
    }

    public float getMinValue() {
        return minValue;
    }

    public float getDefaultMinValue() {
        return Float.MAX_VALUE;
    }

    public float getDefaultMaxValue() {
        return -Float.MAX_VALUE;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void updateTotalRect(Rect rect) {
        totalRect = rect;
        layoutRects();
    }

    public View getTabView() {
        return tabView;
    }

    public void setTabView(View view) {
        tabView = view;
    }

    public int getHeightWeight() {
        return heightWeight;
    }

    // 设置高度的占比！
    public void setHeightWeight(int weidth) {
        this.heightWeight = weidth;
    }

    public List<View> getContentViews() {
        return contentViewList;
    }

    public Rect getTabRect() {
        return tabRect;
    }

    public Rect getTotalRect() {
        return totalRect;
    }

    public Rect getContentRect() {
        return contentRect;
    }

    /**
     * Goes through updateTotalRect rather than layoutRects, so subclass overrides also re-split
     * their own rects.
     */
    public void setTabHeight(int height) {
        this.tabHeight = height;
        updateTotalRect(totalRect);
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    /**
     * Same relayout path as setTabHeight.
     */
    public void setBottomHeight(int height) {
        this.bottomHeight = height;
        updateTotalRect(totalRect);
    }

    public void setTabOffSetX(int offSetX) {
        this.tabOffSetX = offSetX;
    }

    /* begin---------------------------十字光标相关---------------------------- */

    // 画十字光标
    public void drawIndicator(Canvas canvas, int index, Point point, boolean isLand) {
    }

    // 画十字光标显示及隐藏的提示文字
    public void drawIndicatorMark(Canvas canvas, int index, Point point,
                                  boolean isLand) {

    }

    // 十字光标显示状态变化时调用
    public void notifyIndicatorStateChanged(boolean isShow, int index) {
        mIsIndicatorShow = isShow;
    }

    public boolean isShowIndicatorOnClick() {
        return false;
    }

    /* end---------------------------十字光标相关---------------------------- */
    public int getTopDataIndexForShown(KLineBaseItem data) {
        // With no selection, the first visible index that the part's own data reports as selected
        // wins; the parameter shadows the field, so this.data is used for that check. Failing
        // that, a null item gives endIndex and a non-null one gives KLineUtils.getLatestValueIndex
        // over the visible range.
        if (selectIndex == -1) {// clear状态下
            for (int i = startIndex; i <= endIndex; i++) {
                if (this.data.isSelected(i)) {
                    return i;
                }
            }
            return data == null ? endIndex : KLineUtils.getLatestValueIndex(data,
                    startIndex, endIndex);
        }
        return selectIndex;
    }

    protected void updateTopLables() {
        return;
    }

    protected void updateMinAndMaxValue() {
        return;
    }

    public void notifyUpdateData() {
    }

    // 可设置是否需要拦截Click事件，返回true，就表示需要拦截
    public boolean onInterceptClick(float x, float y) {
        return false;
    }

    public boolean isMain() {
        return false;
    }

    protected boolean isNoneMinMaxValue() {
        // True while the maximum still holds its starting sentinel, meaning no value was found.
        return maxValue == -Float.MAX_VALUE;
    }

    protected float getMinMaxOffsetPercent() {
        return 0.1f;
    }

    protected FloatPair getMinMax(List<? extends KLineBaseItem> sources) {
        return getMinMax(sources,getMinMaxOffsetPercent());
    }

    /**
     * Pads the raw range by offsetPercent of its span on both sides. Example at 0.1: 10..20
     * becomes 9..21; a flat 5..5 uses |5| as the span and becomes 4.5..5.5; 0..0 uses 1 and
     * becomes -0.1..0.1. If no value was found, the sentinels come back unchanged.
     */
    protected FloatPair getMinMax(List<? extends KLineBaseItem> sources, float offsetPercent) {
        FloatPair p = getMinMaxReal(sources);
        float minValue = p.p1;
        float maxValue = p.p2;
        if (maxValue != -Float.MAX_VALUE) {
            float median = maxValue - minValue;
            if (median == 0.0f) {
                median = Math.abs(minValue);
            }
            float inset = (median == 0.0f ? 1 : median) * offsetPercent;
            maxValue += inset;
            minValue -= inset;
        }
        p.p1 = minValue;
        p.p2 = maxValue;
        return p;
    }

    protected FloatPair getMinMaxReal(List<? extends KLineBaseItem> sources) {
        FloatPair p = new FloatPair();
        float maxValue = -Float.MAX_VALUE;
        float minValue = Float.MAX_VALUE;
        // Null or empty sources leave both sentinels in place.
        if (sources != null && sources.size() > 0) {
            int len = sources.size();
            for (int i = startIndex; i <= endIndex; i++) {
                for (int j = 0; j < len; j++) {
                    float value = sources.get(j).data.get(i).floatValue();
                    // Series whose isDraw is false, and entries equal to
                    // Constants.Data.sValueNone, are skipped, so gaps do not widen the range.
                    if (sources.get(j).isDraw() && value != Constants.Data.sValueNone) {
                        if (maxValue < value) {
                            maxValue = value;
                        }
                        if (minValue > value) {
                            minValue = value;
                        }
                    }
                }
            }
        }
        p.p1 = minValue;
        p.p2 = maxValue;
        return p;
    }

    /**
     * These four map using contentRect and the current range; subclasses that split the pane
     * override them to use their own rects.
     */
    protected float getValueY(int value) {
        return KLineUtils.getValueY(contentRect, minValue, maxValue, value);
    }

    protected float getValueYFromTop(int value) {
        return KLineUtils.getValueYFromTop(contentRect, minValue, maxValue, value);
    }

    protected int getPointY(float value) {
        return KLineUtils.getPointY(contentRect, minValue, maxValue, value);
    }

    protected int getPointYFromTop(float value) {
        return KLineUtils.getPointYFromTop(contentRect, minValue, maxValue, value);
    }

    public void setEventListener(KLinePartEvent eventListener) {
        this.mEventListener = eventListener;
    }
}
