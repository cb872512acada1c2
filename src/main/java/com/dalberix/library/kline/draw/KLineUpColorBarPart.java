/*
 * Takes the range from KLineUpDownColorPart but pins the bottom at 0 and the top to at least 1,
 * e.g. a computed max of -2 becomes 1, then hands the range to subLinePart.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Rect;
import android.view.View;

/**
 * 上涨柱状颜色
 */
public class KLineUpColorBarPart extends KLineUpDownColorPart {
    public KLineUpColorBarPart(View view, View contentView, Rect rect, float density) {
        super(view, contentView, rect, density);
    }

    @Override
    protected void updateMinAndMaxValue() {
        super.updateMinAndMaxValue();
        this.minValue = 0;
        if (this.maxValue <= this.minValue) {
            this.maxValue = this.minValue + 1;
        }
        this.subLinePart.updateMinAndMaxValue(this.minValue, this.maxValue);
    }
}
