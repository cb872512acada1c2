/*
 * A line pane that adds two full-width horizontal lines at the data's high and low values, each
 * solid or dotted in its own line_color. For each point it draws marks placed between those two
 * heights. Padding is 20% of the span, but the left_line_list series uses the left_min and
 * left_max given in the data.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.KLineHLConfigItem;
import com.dalberix.library.kline.bean.KLineHighLowLineData;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.List;

public class KLineHighLowArrowPart extends KLineLinePart<KLineHighLowLineData> {
    protected Paint paintLine;

    public KLineHighLowArrowPart(View parentView, View tabView, Rect totalRect, float itemWidth) {
        super(parentView, tabView, totalRect, itemWidth);
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The reference lines are 1 dp wide.
        paintLine.setStrokeWidth(KLineUtils.dip2px(parentView.getContext(), 1));
    }

    protected void initTopLables() {
        super.initTopLables();
    }

    @Override
    public void drawPointMark(Canvas canvas, int index, int itemCenterX) {
        super.drawPointMark(canvas, index, itemCenterX);
        // draw mark
        int top = getPointY(data.high.value);
        // For every index, the marks span from the high line's y to the low line's y.
        int bottom = getPointY(data.low.value);
        KLineUtils.drawMark(parentView.getContext(), data.mark_list, index, itemCenterX,
                top, bottom, canvas, markPart);
    }

    public void endDrawPoint(Canvas canvas, int index, int itemCenterX) {
        super.endDrawPoint(canvas, index, itemCenterX);
        // draw top and bottom signale
        drawLine(data.high, canvas);
        // Both lines are redrawn across the whole content width on each endDrawPoint call.
        drawLine(data.low, canvas);
    }

    protected void drawLine(KLineHLConfigItem item, Canvas canvas) {
        int y = getPointY(item.value);
        paintLine.setColor(KLineUtils.parseColor(item.line_color));
        // Dotted lines are 4 px dashes every 6 px; from left 0 the dashes run 0..4, 6..10, 12..16,
        // and so on through the right edge.
        int offset = 6;
        if (item.isDot()) {
            for (int i = contentRect.left; i <= contentRect.right; i += offset) {
                canvas.drawLine(i, y, i + 4, y, paintLine);
            }
        } else {
            canvas.drawLine(contentRect.left, y, contentRect.right, y, paintLine);
        }
    }

    protected float getMinMaxOffsetPercent() {
        // Example: 10..20 pads to 8..22.
        return 0.2f;
    }

    protected FloatPair getMinMax(List<? extends KLineBaseItem> sources) {
        // This is an identity comparison, so only the very list held in data takes this branch.
        // The scanned values are replaced by the given bounds; only the pair object is reused.
        if (sources == data.left_line_list) {// 左侧线使用数据给定的最小最大值
            FloatPair p = super.getMinMaxReal(sources);
            p.p1 = data.left_min;
            p.p2 = data.left_max;
            return p;
        }
        return super.getMinMax(sources);
    }
}
