/*
 * Draws stacked bars, one colored series per entry in data.bar_list, while subLinePart draws the
 * lines of data.left_line_list. Each bar segment starts where the previous series ended, so the Y
 * range must cover the tallest visible stack, which getBarMaxOver finds. The top tab row holds one
 * label per bar series in bar_list order, followed by the line labels.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBarLineData;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.constant.Constants;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多根bar叠加和曲线
 *
 */
public class KLineMultiOverBarLinePart extends KLineBaseBarLinePart<KLineBarLineData> {
    /**
     * Shared fill paint; its color is reset for every series before each segment is drawn.
     */
    protected Paint commonPaint;
    public KLineMultiOverBarLinePart(View view, View contentView, Rect rect, float density) {
        super(view, contentView, rect, density);
        this.commonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        commonPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void drawBarPoint(int index, int dataIndex, Canvas canvas) {
        if (this.data.bar_list != null) {
            float value = 0;
            for (int i=0; i<this.data.bar_list.size(); ++i) {
                KLineBaseItem item = this.data.bar_list.get(i);

                commonPaint.setColor(KLineUtils.parseColor(item.color));

                float v = item.data.get(dataIndex).floatValue();
                if (v == Constants.Data.sValueNone) {
                } else {
                    float subValue = v + value;
                    drawBarPoint(index, subValue, commonPaint, false, value, canvas);
                    value = subValue;
                }
            }
        }
    }

    /**
     * Largest stacked total over the visible window startIndex to endIndex inclusive, summing only
     * non-empty values. Positions where every series is empty are ignored; a null or empty list,
     * or no data at all, yields -Float.MAX_VALUE, which updateMinAndMaxValue treats as no data.
     */
    protected float getBarMaxOver(List<KLineBaseItem> list) {
        float maxValue = -Float.MAX_VALUE;
        if (list != null && list.size() > 0) {
            for (int position = startIndex; position <= endIndex; ++position) {
                float value = 0;
                boolean isEnableData = false;
                for (int i=0; i<list.size(); ++i) {
                    KLineBaseItem item = list.get(i);
                    float v = item.data.get(position).floatValue();
                    if (v == Constants.Data.sValueNone) {

                    } else {
                        isEnableData = true;
                        value += v;
                    }
                }
                if (isEnableData) {
                    if (value > maxValue) {
                        maxValue = value;
                    }
                }
            }
        }
        return maxValue;
    }

    @Override
    protected float getBarWidth(float width) {
        return width * 0.8f;
    }

    @Override
    protected KLineBaseItem getStandardBarDataItem() {
        // The first series serves as the reference item; null when there is no bar list.
        if (this.data.bar_list == null) {
        } else {
            return this.data.bar_list.get(0);
        }
        return null;
    }

    @Override
    protected void initTopLables() {
        // Slots 0 to n-1 get one empty label per bar series in that series' color, matching the
        // indices updateTopLables writes; subLinePart's labels follow.
        this.lablesTop.clear();

        if (this.data.bar_list != null) {
            for (int i=0; i<this.data.bar_list.size(); ++i) {
                KLineBaseItem item = this.data.bar_list.get(i);
                int color = KLineUtils.parseColor(item.color);
                LableItem lb = new LableItem("", color);
                this.lablesTop.add(i, lb);
            }
        }

        List<LableItem> list = this.subLinePart.getLablesTop();
        this.lablesTop.addAll(list);
    }

    @Override
    protected boolean isRed(int index) {
        return false;
    }

    @Override
    protected void updateMinAndMaxValue() {
        // The range starts at 0 and reaches the higher of the line maximum and the stacked bar
        // maximum. Example: line max 80 and stack max 120 give 120, and an offset percent of 0.1
        // then gives 132. With no data or a non-positive maximum the top falls back to 1 before
        // scaling.
        List<KLineBaseItem> total = new ArrayList<>();
        if (this.data.left_line_list != null) {
            total.addAll(this.data.left_line_list);
        }

        FloatPair pair = getMinMax(total, 0);
        this.maxValue = pair.p2;

        float maxBar = getBarMaxOver(this.data.bar_list);
        if (this.maxValue < maxBar) {
            this.maxValue = maxBar;
        }

        this.minValue = 0;
        if (this.maxValue == -Float.MAX_VALUE || this.maxValue <= 0) {
            this.maxValue = 1;
        }

        this.maxValue *= 1 + getMinMaxOffsetPercent();
        subLinePart.updateMinAndMaxValue(this.minValue, this.maxValue);
    }

    @Override
    protected void updateTopLables() {
        this.rectLabelPart.setOffsetX(this.tabOffSetX);

        // Each series label shows that series' value at the index getTopDataIndexForShown picks
        // for it.
        if (this.data.bar_list != null) {
            for (int i=0; i<this.data.bar_list.size(); ++i) {
                KLineBaseItem item = this.data.bar_list.get(i);
                int index = getTopDataIndexForShown(item);
                String desc = KLineUtils.getValueDesc(item, index);
                this.lablesTop.get(i).lable = desc;
            }
        }

        this.subLinePart.updateTopLables();
    }

}
