package com.dalberix.library.kline.draw;

import android.graphics.Rect;
import android.view.View;

/**
 * 涨跌粗柱: wide bars from 0, red (hollow) for values of 0 or more, green (filled) below 0.
 */
public class KLineUpDownThickPart extends KLineUpDownBase {

    public KLineUpDownThickPart(View view, View contentView, Rect rect, float itemWidth) {
        super(view, contentView, rect, itemWidth);
    }

    @Override
    protected float getBarWidth(float itemWidth) {
        return itemWidth * 0.8f;
    }

    @Override
    protected boolean isRed(int index) {
        return data.bar.data.get(index) >= 0;
    }
}
