/*
 * Line indicator part framed by a four-row grid without columns. It shows two X date labels, for
 * the first and last item, and five Y labels on the left. setData fills the dates, and
 * updateYLable spreads the left labels evenly from maxValue down to minValue. updateTotalRect
 * keeps both label parts on the current contentRect. X labels are drawn before the points and Y
 * labels after all points, so the Y text sits on top of the lines.
 */
package com.dalberix.dxw.kline.extern.drawpart;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.library.kline.bean.KLineLineData;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.component.KLineLableXPart;
import com.dalberix.library.kline.component.KLineLableYPart;
import com.dalberix.library.kline.draw.KLineLinePart;
import com.dalberix.library.kline.utils.KLineUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * K线公共的第二指标
 * 
 */
public class KLineCommonLinePart<T extends KLineLineData> extends KLineLinePart<T> {

	protected KLineLableXPart lableXPart;
	protected KLineLableYPart lableYPart;

	protected List<LableItem> lableListX = new ArrayList<>(3);
	protected List<LableItem> lableLeftY = new ArrayList<>(3);
	protected List<LableItem> lableRightY = new ArrayList<>(2);
	private int assistColor;

	public KLineCommonLinePart(View parent, View touchView, Rect rect, float extrendRatio) {
		super(parent, touchView, rect, extrendRatio, 0, ScreenUtils.dip2px(parent.getContext(), 20));
		gridPart.setRow(4);
		gridPart.setColomn(1);
		gridPart.setDrawColumn(false);

		assistColor = KLineUtils.getColorResource(parent.getContext(), R.color.font_assist_2);

		lableListX.add(new LableItem("", assistColor));
		lableListX.add(new LableItem("", assistColor));
		lableXPart = new KLineLableXPart(parent.getContext(), contentRect, lableListX, false);

		// Five labels match the four grid rows, one per grid line including top and bottom.
		for (int i = 0; i < 5; i++) {
			lableLeftY.add(new LableItem("", assistColor));
		}
		lableYPart = new KLineLableYPart(parent.getContext(), contentRect, lableLeftY, lableRightY);
	}
	
	@Override
	protected boolean isDrawColumn() {
		return false;
	}
	
	@Override
	public void beforeDrawPoint(Canvas canvas) {
		super.beforeDrawPoint(canvas);
		lableXPart.draw(canvas);
	}

	@Override
	public void afterAllPointsFinish(Canvas canvas) {
		super.afterAllPointsFinish(canvas);
		lableYPart.draw(canvas);
	}

	@Override
	public void updateTotalRect(Rect totalRect) {
		super.updateTotalRect(totalRect);
		lableYPart.setContentRect(contentRect);
		lableXPart.setContentRect(contentRect);
	}

	protected String formatYLabelValue(float value) {
		// Formatting follows the first left line series, so the data must hold at least one left
		// line.
		return KLineUtils.getValueDesc(this.data.left_line_list.get(0), value, false);
	}

	@Override
	protected void updateYLable() {
		super.updateYLable();
		if (isNoneMinMaxValue()) {
			return;
		}
		// Five labels give four steps. For example, max 100 and min 20 give a step of 20 and
		// labels 100, 80, 60, 40, 20.
		float degreeValue = isNoneMinMaxValue() ? 0 : (maxValue - minValue) / (lableLeftY.size() - 1);
		for (int i = 0; i < lableLeftY.size(); i++) {
			lableLeftY.get(i).lable = formatYLabelValue(maxValue - i * degreeValue);
		}
	}

	@Override
	public void setData(T data) {
		super.setData(data);
		// Values in t are multiplied by 1000, so they are treated as seconds and turned into
		// milliseconds.
		lableListX.get(0).lable = KLineUtils.getDateString(data.t.get(0) * 1000, "yyyy-MM-dd");
		lableListX.get(1).lable = KLineUtils.getDateString(data.t.get(data.getItemCount() - 1) * 1000, "yyyy-MM-dd");
	}
}
