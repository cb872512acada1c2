/*
 * Bar panel whose bars use the red paint or the other paint according to data.bar.color_data, with
 * a range anchored at zero and padded only at the top.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBarLineData;
import com.dalberix.library.kline.bean.KLineBaseItem;

import java.util.List;

public class KLineUpBarPart<T extends KLineBarLineData> extends KLineBaseBarLinePart<T> {
    protected boolean isCandleSolid = false;    // 是否实体

    public KLineUpBarPart(View view, View contentView, Rect rect, float density) {
        super(view, contentView, rect,  density);
    }

    @Override
    protected float getBarWidth(float width) {
        return width * 0.8f;
    }

    @Override
    protected FloatPair getMinMax(List<? extends KLineBaseItem> list, float offsetPercent) {
        FloatPair pair = getMinMaxReal(list);
        if (pair.p2  != -Float.MAX_VALUE) {
            // 增加
            float temp = pair.p2 - 0;
            temp = temp == 0 ? 0 : temp;
            temp = temp == 0 ? 1 : temp;
            pair.p2 += temp * offsetPercent;
        }
        pair.p1 = 0;

        return pair;
    }

    @Override
    protected boolean isRed(int index) {
        // A color_data value of 1 selects the red paint.
        boolean isRed = this.data.bar.color_data.get(index).intValue() == 1;
        return isRed;
    }

    /**
     * Solid mode fills red bars; otherwise they are outlined.
     */
    public void setCandleSolid(boolean candleSolid) {
        isCandleSolid = candleSolid;
        redPaint.setStyle(isCandleSolid ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    @Override
    public void updateItemWidth(float itemWidth) {
        // 更新是否需要描边
        super.updateItemWidth(itemWidth);

        // Bars narrower than 8 pixels are always filled; wider bars follow isCandleSolid.
        if (this.barWidth < 8) { // 宽度较小，需要填充
            redPaint.setStyle(Paint.Style.FILL);
        } else {
            redPaint.setStyle(isCandleSolid ? Paint.Style.FILL : Paint.Style.STROKE);
        }
    }
}
