/*
 * A pane with no series of its own: it draws a grid into its content rect before the points, and a
 * crosshair through the touched point. It keeps both helpers bound to the content rect when the
 * layout changes.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.bean.KLineBaseData;
import com.dalberix.library.kline.component.KLineGridPart;
import com.dalberix.library.kline.component.KLineIndicatorPart;

public class KLineBidingEmptyPart extends KLineBaseDrawPart<KLineBaseData> {
    protected KLineIndicatorPart highlightPart;
    protected KLineGridPart gridPart;

    public KLineBidingEmptyPart(View parentView, View tabView, Rect totalRect, float itemWidth) {
        super(parentView, tabView, totalRect, itemWidth);

        gridPart = new KLineGridPart(parentView.getContext(), 2, 2, contentRect);
        highlightPart = new KLineIndicatorPart(parentView.getContext(), contentRect);
    }

    public void updateTotalRect(Rect rect) {
        super.updateTotalRect(rect);
        // The helpers were built with contentRect, so they are handed it again after each relayout
        // to follow the new bounds.
        gridPart.setContentRect(contentRect);
        highlightPart.setContentRect(contentRect);
    }

    public void beforeDrawPoint(Canvas canvas) {
        super.beforeDrawPoint(canvas);
        gridPart.draw(canvas);
    }

    public void drawIndicator(Canvas canvas, int index, Point point,
                              boolean isLand) {
        super.drawIndicator(canvas, index, point, isLand);
        // Both text arguments are null, so the helper gets only the crosshair position.
        highlightPart.draw(canvas, point.x, point.y, null, null, isLand);
    }
}
