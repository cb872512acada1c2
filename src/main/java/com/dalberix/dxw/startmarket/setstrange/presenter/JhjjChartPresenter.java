/*
 * Requests chart data through its model and hands the raw response body, together with the
 * original options, straight to the view without parsing it.
 */
package com.dalberix.dxw.startmarket.setstrange.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.startmarket.setstrange.JhjjChartContract;
import com.dalberix.dxw.startmarket.setstrange.model.JhjjChartModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class JhjjChartPresenter implements JhjjChartContract.IPresenter{

	JhjjChartContract.IModel model;
	JhjjChartContract.IView view;
	
	public JhjjChartPresenter (JhjjChartContract.IView view) {
		this.view = view;
		this.model = new JhjjChartModel();
	}
	
	@Override
	public void getDataFromNet(final Map<String, String> options) {
		// options is final so the anonymous subscriber can pass the same map back to the view;
		// only onSuccess is overridden here.
		model.getJhjjChartData(options, new BaseSubscriber<ResponseBody>(view, false) {

			@Override
			public void onSuccess(ResponseBody t) {
				view.sendResultToView(t, options);
			}
		});
	}

}
