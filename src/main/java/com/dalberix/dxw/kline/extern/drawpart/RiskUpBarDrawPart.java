/*
 * GudongDrawpart variant for RiskBarLineChartData. Bars keep the zero-based scale but are a fixed
 * 16dp wide, and Y labels are formatted from data.bar and shifted 10dp left. Every second bar's
 * date label can carry a tip string taken from data.tips at the same position.
 */
package com.dalberix.dxw.kline.extern.drawpart;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.kline.extern.bean.RiskBarLineChartData;
import com.dalberix.library.kline.bean.LableItem;
import com.dalberix.library.kline.utils.KLineUtils;
import com.dalberix.library.utils.ScreenUtils;

public class RiskUpBarDrawPart extends GudongDrawpart<RiskBarLineChartData>{

    private LableItem tipLable;

    public RiskUpBarDrawPart(View parent, View touchView, Rect rect, float extrendRatio) {
        super(parent, touchView, rect, extrendRatio);
        tipLable = new LableItem("", 0);
        tipLable.color = KLineUtils.getColorResource(parent.getContext(), R.color.color_main_text_red);
        lableYPart.setLeftOffX(-KLineUtils.dip2px(parent.getContext(), 10));
    }

    @Override
    protected float getBarWidth(float barDis) {
        return ScreenUtils.dip2px(parentView.getContext(), 16);
    }

	@Override
	protected boolean isDrawColumn() {
    	return false;
	}
	
	@Override
	protected String formatYLabelValue(float value) {
		return KLineUtils.getValueDesc(this.data.bar, value, false);
    }

	/**
	 * tips
	 */
	@Override
	protected LableItem getLableDateTips(int pos) {
		if (data.tips == null || data.tips.size() == 0) {
			return null;
		}
		// tips is indexed by bar position, so it runs parallel to the bars; an empty string means
		// no tip.
		String tips = data.tips.get(pos);
		if (TextUtils.isEmpty(tips)) {
			return null;
		}
		// The single tipLable is overwritten on each call.
		tipLable.lable = tips;
		return tipLable;
	}
}
