/*
 * Draws one bar series, data.bar, split into colored bands by the thresholds in bar.color_config,
 * while subLinePart draws the lines. The band containing a value also sets the color and text of
 * the bar's top label. The bottom of the Y range comes from data.left_min rather than the data.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBarLineData;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.KLineStyleItem;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.constant.Constants;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.List;

/**
 * 分区域bar
 */
public class KLineMultiRegionBarLinePart extends KLineBaseBarLinePart<KLineBarLineData>{
    protected Paint commonPaint;
    public KLineMultiRegionBarLinePart(View view, View contentView, Rect rect, float density) {
        super(view, contentView, rect, density);
        this.commonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        commonPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void drawBarPoint(int index, int dataIndex, Canvas canvas) {
        // Nothing is drawn without a band config or for an empty value.
        if (this.data.bar == null || this.data.bar.color_config == null || this.data.bar.color_config.size() == 0) {
            return;
        }
        float value = this.data.bar.data.get(dataIndex).floatValue();
        if (value == Constants.Data.sValueNone) {
            return;
        }
        float left = 0;
        for (int i=0; i<this.data.bar.color_config.size(); ++i) {
            KLineStyleItem item = this.data.bar.color_config.get(i);
            float max = item.value;
            boolean bOver = value > max;
            if (bOver) {
            } else {
                max = value;
            }
            commonPaint.setColor(KLineUtils.parseColor(item.color));
            drawBarPoint(index, max, commonPaint, false, left, canvas);
            if (bOver) {
                left = item.value;
            } else {
                break;
            }
        }
    }

    @Override
    protected float getBarWidth(float width) {
        return width * 0.8f;
    }

    @Override
    protected FloatPair getMinMax(List<? extends KLineBaseItem> list, float offsetPercent) {
        return super.getMinMax(list, offsetPercent);
    }

    @Override
    protected boolean isRed(int index) {
        return false;
    }

    @Override
    protected boolean isUserBarTopLableIndex() {
        return true;
    }

    @Override
    protected void updateBarTopLabel(KLineBaseItem barItem, int index, LableItem label) {
        super.updateBarTopLabel(barItem, index, label);
        float value = this.data.bar.data.get(index).floatValue();
        if (this.data.bar.color_config == null || this.data.bar.color_config.size() == 0 || value == Constants.Data.sValueNone) {
            return;
        }
        for (int i=0; i<this.data.bar.color_config.size(); ++i) {
            KLineStyleItem item = this.data.bar.color_config.get(i);
            if (value <= item.value) {
                label.color = KLineUtils.parseColor(item.color);
                label.lable = KLineUtils.getValueDesc(barItem, value, true, item.text);
                break;
            }
        }
    }

    @Override
    protected void updateMinAndMaxValue() {
        super.updateMinAndMaxValue();

        this.minValue = this.data.left_min;

        if (this.maxValue <= this.minValue) {
            this.maxValue = this.minValue + 1;
        }
        this.subLinePart.updateMinAndMaxValue(this.minValue, this.maxValue);
    }

}
