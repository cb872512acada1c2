/*
 * Line part for the call-auction minute view. It adds a second grid over bottomRect and keeps one
 * top label, which shows a fixed caption or the time of the selected column. The highlight shows
 * the time and the price. The left range is made symmetric around pre_close, and an external
 * provider can then replace it.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.R;
import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineMainBidingData;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.component.KLineGridPart;
import com.dalberix.library.kline.interfaces.MinMaxProvider;
import com.dalberix.library.kline.utils.KLineUtils;

/**
 * @desc	分时线
 */
public class KLineMainMiniteBiddingPart extends KLineLinePart<KLineMainBidingData> {
	protected KLineGridPart gridBottomPart;
	private MinMaxProvider externMinMaxProvider;

    public KLineMainMiniteBiddingPart(View parent, View hostView, Rect contentRect, float itemWidth) {
		super(parent, hostView, contentRect, itemWidth, KLineUtils.dip2px(parent.getContext(), 16),
                KLineUtils.dip2px(parent.getContext(), 12));
		// Replaces the grid built by the superclass with one built from 4, 2.
		gridPart 		= new KLineGridPart(parent.getContext(), 4, 2, this.contentRect);
		gridBottomPart 	= new KLineGridPart(parent.getContext(), 1, 1, bottomRect);
	}

	@Override
	public void beforeDrawPoint(Canvas canvas) {
		super.beforeDrawPoint(canvas);
		gridBottomPart.draw(canvas);
	}

	/**
	 * super is not called, so the base indicator text is not used. Times in t are multiplied by
	 * 1000 before formatting.
	 */
	@Override
	public void drawIndicator(Canvas canvas, int xIndex, Point pt, boolean drawTop) {
		// 高亮点文字以时间显示
		String bottomText = KLineUtils.getDateString(data.t.get(xIndex) * 1000L, getDateFormatString());
		// 高亮点文字以价格显示
		String vText = KLineUtils.fromatFloat2(getValueY(pt.y));
		highlightPart.draw(canvas, pt.x, pt.y, bottomText, vText, drawTop);
	}

	@Override
	protected float getMinMaxOffsetPercent() {
		// No padding is added, so the symmetric range is used exactly.
		return 0.0f;
	}

	@Override
	protected void updateTopLables() {
		rectLabelPart.setOffsetX(tabOffSetX);
		// The date is shown only while the indicator is visible and a column is selected.
		// Otherwise the fixed caption is shown.
		if(mIsIndicatorShow && selectIndex != -1) {
			String dateText = KLineUtils.getDateString(data.t.get(selectIndex) * 1000L, getDateFormatString());
			lablesTop.get(0).lable = dateText;
		}
		else {
			lablesTop.get(0).lable = "集合竞价";
		}
	}

	@Override
	protected void initTopLables() {
		// The per-series labels built by super are thrown away, so index 0 is the only label, and
		// updateTopLables writes only that one.
		super.initTopLables();
		lablesTop.clear();
		LableItem lable = new LableItem("集合竞价", KLineUtils.getColorResource(parentView.getContext(), R.color.font_main_1));
		lablesTop.add(lable);
	}

	@Override
	public void updateMinAndMaxValue() {
		super.updateMinAndMaxValue();

		// 最大、最小值调整为对称结构
		float diff = maxValue - data.pre_close > data.pre_close - minValue
				? maxValue - data.pre_close : data.pre_close - minValue;
		diff *= 1.0f;
		// Example: pre_close 10, min 9.5, max 10.8. The distances are 0.8 above and 0.5 below, so
		// diff is 0.8 and the range becomes 9.2 to 10.8.
		maxValue = data.pre_close + diff;
		minValue = data.pre_close - diff;

		if (externMinMaxProvider == null) {
			return;
		}
		// The provider receives the symmetric range. A null result keeps that range.
		FloatPair p = externMinMaxProvider.getMinMax(minValue, maxValue);
		if (p != null) {
			minValue = p.p1;
			maxValue = p.p2;
		}
	}

	public void setmExternMinMaxProvider(MinMaxProvider provider) {
		externMinMaxProvider = provider;
	}

	@Override
	public void updateStartAndEnd(int start, int count) {
		super.updateStartAndEnd(start, count);
	}

	@Override
	public void updateTotalRect(Rect totalRect) {
		super.updateTotalRect(totalRect);
		gridBottomPart.setContentRect(bottomRect);
	}

	@Override
	public boolean isMain() {
		return true;
	}

	@Override
	public boolean isShowIndicatorOnClick() {
		return true;
	}

	@Override
	public void notifyIndicatorStateChanged(boolean shown, int xIndex) {
		super.notifyIndicatorStateChanged(shown, xIndex);
		// The label is refreshed right away, so it switches between the date and the caption as
		// the indicator shows or hides.
		updateTopLables();
	}

}
