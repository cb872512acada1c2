/*
 * A five-day variant of the minute pane. It sets the grid's row count to 4 and column count to 5,
 * centres the x labels, and takes those labels from the data's xaxis_labels, each in one fixed
 * resource colour.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.R;
import com.dalberix.library.kline.bean.KLineFiveDayData;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.utils.KLineUtils;

public class KLineFiveDayPart extends KLineMinitePart<KLineFiveDayData> {
    public KLineFiveDayPart(View parentView, View tabView, Rect totalRect, float itemWidth) {
        super(parentView, tabView, totalRect, itemWidth);
        gridPart.setRow(4);
        gridPart.setColomn(5);

        lableXPart.setXCenterAlign(true);
        // Starts empty; setData supplies the labels.
        lableListX.clear();
    }

    @Override
    public void setData(KLineFiveDayData data) {
        super.setData(data);
        // Cleared on every call, so new data never keeps old labels; null xaxis_labels leaves the
        // axis empty.
        lableListX.clear();
        if (data.xaxis_labels == null) {
            return;
        }
        int color = KLineUtils.getColorResource(parentView.getContext(), R.color.fa2_2_w50);
        String lable;
        for (int i = 0; i < data.xaxis_labels.size(); i++) {
            lable = data.xaxis_labels.get(i);
            lableListX.add(new LableItem(lable, color));
        }
    }
}
