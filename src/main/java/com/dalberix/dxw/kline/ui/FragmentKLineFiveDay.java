/*
 * Drives a five-day intraday chart on top of the shared K-line fragment base, which supplies the
 * request map, loaded data, chart view and tab helpers used here. Setup adds five-day request
 * parameters and turns off right-side load-more. The loader picks one of three endpoints from the
 * security code. The main draw part is built from the loaded main-chart block. The width of every
 * item is the view width split into 245 slots and is recomputed whenever the view resizes.
 */
package com.dalberix.dxw.kline.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.kline.bean.ChartFiveDayData;
import com.dalberix.dxw.kline.bean.FiveDayDiejiaData;
import com.dalberix.dxw.kline.bean.KLineMainFiveDayData;
import com.dalberix.dxw.kline.net.KLineNetHelper;
import com.dalberix.dxw.kline.test.KLineTestUtils;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.draw.KLineFiveDayPart;
import com.dalberix.library.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.Map;

public class FragmentKLineFiveDay extends FragmentKLineBase<ChartFiveDayData, KLineMainFiveDayData, FiveDayDiejiaData> {

	@Override
	protected void buildContentView(View view, Bundle bundle) {
		super.buildContentView(view, bundle);
		// First estimate of the item width from the whole screen; onSizeChange later replaces it
		// with the chart view's real width.
		mItemWidth = ScreenUtils.getScreenW(getContext()) / 245;
		mPara.put("time_type", "WU");
		mPara.put("get_zhutu", "1");
		mPara.put("get_pankou", "1");
		this.mIsEnableRightLoadMore = false;
	}

	@Override
	protected void fillStockInfoByIndex(StockDealInfo stockBase, int index) {
		// Change and percent are measured against the previous close, e.g. pre_close 10 and price
		// 10.5 give price_change 0.5 and p_change 0.5 / 10 * 100 = 5.
		float yesterday = mData.zhutu.pre_close;
		// The price at index comes from the first line series on the left axis of the main chart.
		stockBase.price = mData.zhutu.left_line_list.get(0).data.get(index);
		stockBase.price_change = stockBase.price - yesterday;
		stockBase.p_change = stockBase.price_change / yesterday * 100;
	}

	@Override
	protected String getChartName() {
		return "FiveDay";
	}

	@Override
	protected KLineBaseDrawPart getMainDrawPart() {
		KLineFiveDayPart part = new KLineFiveDayPart(kvView, null, new Rect(), mItemWidth);
		part.setDateFormatString("MM/dd HH:mm");
		part.setData(mData.zhutu);

		addTabView(part);

		// Without a tab view the part still gets a 5 dp horizontal offset.
		if(part.getTabView() == null) {
			part.setTabOffSetX(ScreenUtils.dip2px(getContext(), 5));
		}

		addRightImage(part);

		return part;
	}

	@Override
	protected Observable<ResBean<ChartFiveDayData>> getRealData(Map<String, String> map) {
		String code = map.get("code");
		StockBase stockBase = new StockBase(code, "");

		// The code alone selects the endpoint; anything that is neither a stock nor a concept
		// falls through to the index request.
		if(stockBase.isStock()) {    //股票
			return KLineNetHelper.getStockFiveDayData(map);
		} else if(stockBase.isGN()) {    //概念
			return KLineNetHelper.getBankuakFiveDayData(map);
		} else {    //大盘
			return KLineNetHelper.getDapanFiveDayData(map);
		}
	}

	@Override
	public void onSizeChange(int w, int h){
		super.onSizeChange(w, h);

		// Float division keeps the fractional width, e.g. w = 980 gives 4.0 and w = 1000 gives
		// about 4.08, so the 245 slots fill the view exactly.
		mItemWidth = w/245f;
		kvView.notifyItemWidthChanged(mItemWidth);
	}

	@Override
	protected void fillData(ChartFiveDayData data) {
		super.fillData(data);
		// The 245 slots already span the whole view, so zoom and drag are switched off once data
		// has been filled.
		kvView.setScaleEnable(false);
		kvView.setScrollEnable(false);
	}

	@Override
	protected boolean verifyData(ChartFiveDayData data) {
		// The data is checked against the count it reports for itself.
		return KLineTestUtils.verifyChartFiveDayData(data, data.getCount());
	}

}
