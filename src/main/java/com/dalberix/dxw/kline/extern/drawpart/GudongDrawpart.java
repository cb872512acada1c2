/*
 * Draws single-colour bars on a Y axis that starts at zero. getMinMax pins the minimum to 0 and
 * pads only the top. isRed answers false for every position, so each bar uses greenPaint. That
 * paint is set to fill in the constructor and recoloured from the data's bar colour on each
 * setData. Y labels show values divided by 10000.
 */
package com.dalberix.dxw.kline.extern.drawpart;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBarLineData;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.List;

/**
 * 股东数部分
 * 
 */
public class GudongDrawpart<T extends KLineBarLineData> extends KLineCommonUpDownBarPart<T> {

    public GudongDrawpart(View parent, View touchView, Rect rect, float extrendRatio) {
        super(parent, touchView, rect, extrendRatio);
        greenPaint.setStyle(Paint.Style.FILL);
    }

    @Override
	protected String formatYLabelValue(float value) {
        return KLineUtils.fromatFloat2(value / 10000.0f);
    }

	@Override
	protected float getBarWidth(float barDis) {
		// Bars take 40% of the slot, half of the 0.8 used by KLineCommonUpDownBarPart.
		return barDis * 0.4f;
	}

	@Override
	protected boolean isRed(int pos) {
		return false;
	}

	@Override
	protected FloatPair getMinMax(List<? extends KLineBaseItem> dataList, float extend) {
		FloatPair barFloatPair = getMinMaxReal(dataList);
		float barMax = barFloatPair.p2;
        // Padding is skipped while barMax is still the -Float.MAX_VALUE sentinel.
        if (barMax != -Float.MAX_VALUE) {
	        // 数值从0开始
	        float delta = barMax - 0;
			delta = delta == 0 ? 0 : delta;
			delta = delta == 0 ? Math.abs(barMax) : delta;
			delta = delta == 0 ? 1 : delta;
			// Example: barMax 200 with extend 0.1 gives 220. A max of 0 falls through to delta 1,
			// so it becomes 0.1.
			barMax += extend * delta;
        }
		// The minimum is forced to 0 even when the data hold negative values.
		barFloatPair.p1 = 0;
		barFloatPair.p2 = barMax;
		return barFloatPair;
	}

	@Override
	public void setData(T data) {
		super.setData(data);
		if (data == null) {
			return;
		}
		// This runs only after the null check, so setData(null) keeps the previous bar colour.
		int color = KLineUtils.parseColor(data.bar.color);
		greenPaint.setColor(color);
	}
}
