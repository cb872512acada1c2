package com.dalberix.library.kline.draw;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.utils.KLineUtils;

/**
 * 涨跌细柱 (as the MACD histogram): 1dp lines from 0, red for values of 0 or more, green below 0.
 */
public class KLineUpDownThinPart extends KLineUpDownBase {

    public KLineUpDownThinPart(View view, View contentView, Rect rect, float itemWidth) {
        super(view, contentView, rect, itemWidth);
        redPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected float getBarWidth(float itemWidth) {
        float width = KLineUtils.dip2px(parentView.getContext(), 1);
        return Math.min(width, itemWidth * 0.8f);
    }

    @Override
    protected boolean isRed(int index) {
        return data.bar.data.get(index) >= 0;
    }
}
