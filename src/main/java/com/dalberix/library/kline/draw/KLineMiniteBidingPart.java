/*
 * Bottom-up bar part for the auction view that uses a grid built from 2, 2 instead of the
 * inherited one, and draws no top labels because both label hooks are empty.
 */
package com.dalberix.library.kline.draw;

import android.graphics.Rect;
import android.view.View;

import com.dalberix.library.kline.component.KLineGridPart;

public class KLineMiniteBidingPart extends KLineBottomUpBarPart {

	public KLineMiniteBidingPart(View parent, View hostView, Rect contentRect, float itemWidth) {
		super(parent, hostView, contentRect, itemWidth);
		gridPart = new KLineGridPart(parent.getContext(),2, 2, this.contentRect);
	}

	@Override
	protected void initTopLables() {

	}

	@Override
	protected void updateTopLables() {

	}


}
