/*
 * Bar part that keeps the zero-based bar scaling of GudongDrawpart but labels the Y axis as
 * percentages.
 */
package com.dalberix.dxw.kline.extern.drawpart;

import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.utils.KLineUtils;

/**
 * 主力资金部分
 * 
 */
public class FundDrawpart extends GudongDrawpart {


    public FundDrawpart(View parent, View touchView, Rect rect, float extrendRatio) {
        super(parent, touchView, rect, extrendRatio);
    }

    @Override
	protected String formatYLabelValue(float value) {
		// The value is multiplied by 100 before formatting, so a raw 0.25 is labelled from 25
		// followed by %.
		return KLineUtils.fromatFloat2(value * 100) + "%";
	}
}
