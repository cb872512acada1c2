/*
 * Bar part for RiskBarLineChartData whose bars can go above and below zero. getMinMax widens the
 * range to include zero and pads only the non-zero ends, and beforeDrawPoint draws a dashed
 * horizontal line at zero. All bars use greenPaint, which is filled and recoloured from
 * data.bar.color on setData. Bars are 16dp wide, and date labels can carry a tip from data.tips as
 * in RiskUpBarDrawPart.
 */
package com.dalberix.dxw.kline.extern.drawpart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.kline.extern.bean.RiskBarLineChartData;
import com.dalberix.library.kline.bean.FloatPair;
import com.dalberix.library.kline.bean.KLineBaseItem;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.utils.KLineUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class RiskUpDownBarDrawPart extends KLineCommonUpDownBarPart<RiskBarLineChartData> {

	private LableItem tipLable;
	private Paint zeroLinePaint;
	private LableItem zeroLable = new LableItem("", 0);

	public RiskUpDownBarDrawPart(View parent, View touchView, Rect rect, float extrendRatio) {
		super(parent, touchView, rect, extrendRatio);
		greenPaint.setStyle(Paint.Style.FILL);
		tipLable = new LableItem("", 0);
		tipLable.color = KLineUtils.getColorResource(parent.getContext(), R.color.color_main_text_red);
		lableYPart.setLeftOffX(-KLineUtils.dip2px(parent.getContext(), 10));

		zeroLable.color = colorGray;
		zeroLable.lable = "0";

		zeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		zeroLinePaint.setStrokeWidth(KLineUtils.dip2px(parent.getContext(), 1));
		zeroLinePaint.setColor(KLineUtils.getColorResource(parent.getContext(), R.color.bb_2_66));
	}

	@Override
	protected boolean isRed(int pos) {
		return false;
	}

	@Override
	public void setData(RiskBarLineChartData data) {
		super.setData(data);
		if (data == null) {
			return;
		}
		int color = KLineUtils.parseColor(data.bar.color);
		greenPaint.setColor(color);
	}


	@Override
	protected boolean isDrawColumn() {
		return false;
	}

	@Override
	public void beforeDrawPoint(Canvas canvas) {
		super.beforeDrawPoint(canvas);
		drawZeroLine(canvas);
	}

	protected void drawZeroLine(Canvas canvas) {
		// The line is skipped when zero is an edge of the range. For example, all-positive data
		// give a minValue of 0, so zero is already the bottom.
		if (maxValue == 0 || minValue == 0) {
			return;
		}
		// Dashes repeat every 12 px, with 8 px drawn and a 4 px gap. The last dash may reach up to
		// 8 px past contentRect.right.
		int zeroY = getPointY(0);
		int dash = 12;
		int draw = dash - 4;

		for (int i = contentRect.left; i <= contentRect.right; i += dash) {
			canvas.drawLine(i, zeroY, i + draw, zeroY, zeroLinePaint);
		}
	}

	@Override
	protected float getBarWidth(float barDis) {
		return ScreenUtils.dip2px(parentView.getContext(), 16);
	}

	@Override
	protected FloatPair getMinMax(List<? extends KLineBaseItem> dataList, float extend) {
		FloatPair barFloatPair = getMinMaxReal(dataList);
		float barMin = barFloatPair.p1;
		float barMax = barFloatPair.p2;
		if (barMax != -Float.MAX_VALUE) {
			//坐标包含0
			barMax = barMax < 0 ? 0 : barMax;
			barMin = barMin > 0 ? 0 : barMin;
			float delta = (barMax - barMin) * extend;
			// An end that sits at 0 is not padded, so zero stays on the chart edge.
			barMax = barMax != 0 ? barMax + delta : barMax;
			barMin = barMin != 0 ? barMin - delta : barMin;
		}
		barFloatPair.p1 = barMin;
		barFloatPair.p2 = barMax;
		return barFloatPair;
	}

	@Override
	protected LableItem getLableDateTips(int pos) {
		if (data.tips == null || data.tips.size() == 0) {
			return null;
		}
		String tips = data.tips.get(pos);
		if (TextUtils.isEmpty(tips)) {
			return null;
		}
		tipLable.lable = tips;
		return tipLable;
	}
}
