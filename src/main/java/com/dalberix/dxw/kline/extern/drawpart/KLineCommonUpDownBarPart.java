/*
 * Abstract base for bar indicator parts. It provides a four-row grid, five left Y labels spread
 * from maxValue to minValue, and date labels under every second bar. drawPoint lets the base class
 * draw each bar, then drawBarLable writes a two-line date using one reused LableItem. Subclasses
 * can attach a tip through getLableDateTips. updateTotalRect keeps the label parts and subLinePart
 * on contentRect. The constructor sets tabHeight and bottomHeight before calling updateTotalRect
 * once.
 */
package com.dalberix.dxw.kline.extern.drawpart;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.library.kline.bean.KLineBarLineData;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.component.KLineLableXPart;
import com.dalberix.library.kline.component.KLineLableYPart;
import com.dalberix.library.kline.draw.KLineBaseBarLinePart;
import com.dalberix.library.kline.utils.KLineUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * K线通用梁红绿柱的第二指标
 * 
 */
public abstract class KLineCommonUpDownBarPart<T extends KLineBarLineData> extends KLineBaseBarLinePart<T> {

	protected KLineLableYPart lableYPart;
	protected KLineLableXPart lableXPart;

	protected List<LableItem> lableListX = new ArrayList<>();
	protected List<LableItem> lableLeftY = new ArrayList<>();
	protected int colorGray;
	/**
	 * 为了相同类型tips复用
	 */
	protected LableItem lableTmp;

	public KLineCommonUpDownBarPart(View parent, View touchView, Rect rect, float extrendRatio) {
		super(parent, touchView, rect, extrendRatio);
		gridPart.setRow(4);
		gridPart.setColomn(1);
		gridPart.setDrawColumn(false);

		colorGray = KLineUtils.getColorResource(parent.getContext(), R.color.font_assist_2);

		for (int i = 0; i < 5; i++) {
			lableLeftY.add(new LableItem("", colorGray));
		}
		lableYPart = new KLineLableYPart(parent.getContext(), contentRect, lableLeftY, null);
		lableXPart = new KLineLableXPart(parent.getContext(), contentRect, lableListX, true);
		// Set before the updateTotalRect call below, so that call already runs with these heights.
		tabHeight = 0;
		bottomHeight = KLineUtils.dip2px(parent.getContext(), 28f);
		updateTotalRect(rect);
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

		// subLinePart is laid out in contentRect too, so it shares the bars' area.
		subLinePart.updateTotalRect(contentRect);
	}
	
	protected String formatYLabelValue(float value) {
		return KLineUtils.getValueDesc(this.data.bar, value, false);
	}

	@Override
	protected float getBarWidth(float barDis) {
		return barDis * 0.8f;
	}

	@Override
	protected void updateYLable() {
		super.updateYLable();
		if (isNoneMinMaxValue()) {
			return;
		}
		// Four steps over five labels. For example, max 50 and min -30 give a step of 20 and
		// labels 50, 30, 10, -10, -30.
		float degreeValue = isNoneMinMaxValue() ? 0 : (maxValue - minValue) / (lableLeftY.size() - 1);
		for (int i = 0; i < lableLeftY.size(); i++) {
			lableLeftY.get(i).lable = formatYLabelValue(maxValue - i * degreeValue);
		}
	}

	protected void drawBarLable(Canvas canvas, int pos, int x) {
		int step = 2;
		// Only even positions such as 0, 2 and 4 get a date label.
		if (pos % step != 0) {
			return;
		}
		String date = KLineUtils.getDateString(data.t.get(pos) * 1000, "MM-dd yyyy");
		// The pattern MM-dd yyyy splits on the space into month-day for the first line and year
		// for the second.
		String[] dates = date.split(" ");
		// One LableItem is created on first use and then overwritten on every call, so drawItem
		// must finish with it before the next call.
		if (lableTmp == null) {
			lableTmp = new LableItem(dates[0], dates[1], colorGray);
		} else {
			lableTmp.lable = dates[0];
			lableTmp.lable_next = dates[1];
		}
		lableXPart.drawItem(canvas, x, getLableDateTips(pos), lableTmp);
	}

	@Override
	public void drawPoint(Canvas canvas, int pos, int offsetX) {
		super.drawPoint(canvas, pos, offsetX);
		drawBarLable(canvas, pos, offsetX);
	}

	protected LableItem getLableDateTips(int pos) {
		// The default has no tip; subclasses override this to return one per position.
		return null;
	}
}
