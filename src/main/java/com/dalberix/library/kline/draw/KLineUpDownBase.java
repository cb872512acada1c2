/*
 * Abstract bar-and-line part over KLineBarLineData that adds nothing beyond a constructor passing
 * its arguments to KLineBaseBarLinePart.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.bean.KLineBarLineData;

/**
 * 涨区柱线基类
 */
public abstract class KLineUpDownBase extends KLineBaseBarLinePart<KLineBarLineData> {
    public KLineUpDownBase(View view, View contentView, Rect rect, float density) {
        super( view, contentView, rect, density);
    }
}
