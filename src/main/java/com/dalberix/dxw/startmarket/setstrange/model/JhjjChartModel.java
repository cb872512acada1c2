/*
 * Keeps no state and forwards each chart data request to the shared HttpHelper instance, passing
 * on the query options and the subscriber that receives the raw response body.
 */
package com.dalberix.dxw.startmarket.setstrange.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.setstrange.JhjjChartContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class JhjjChartModel implements JhjjChartContract.IModel{

	@Override
	public void getJhjjChartData(Map<String, String> options, BaseSubscriber<ResponseBody> mSubscriber) {
		HttpHelper.getInstance().getJhjjChartData(options, mSubscriber);
	}
	
}
