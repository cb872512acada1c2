package com.dalberix.library.kline.draw;

import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.constant.Constants;

/**
 * 涨跌柱: bars rising from 0 for positive values and hanging below it for negative ones, red or
 * green as the bar's color_data says (1 red); without color_data a value of 0 or more is red.
 */
public class KLineUpDownColorPart extends KLineUpDownBase {

    public KLineUpDownColorPart(View view, View contentView, Rect rect, float itemWidth) {
        super(view, contentView, rect, itemWidth);
    }

    @Override
    protected float getBarWidth(float itemWidth) {
        return itemWidth * 0.8f;
    }

    @Override
    protected boolean isRed(int index) {
        if (data.bar.color_data != null && data.bar.color_data.size() > index) {
            return data.bar.color_data.get(index) == 1;
        }
        float value = data.bar.data.get(index);
        return value != Constants.Data.sValueNone && value >= 0;
    }
}
