/*
 * Implements the contract's model by passing the request parameters and subscriber straight to
 * HttpHelper's shared instance and its getOptionalResortData call.
 */
package com.dalberix.dxw.stock.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.stock.contract.OptionalResortContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class OptionalResortModel implements OptionalResortContract.IModel{
	@Override
	public void getNetData(Map<String, String> params, BaseSubscriber<ResponseBody> responseBodySubscriber) {
		HttpHelper.getInstance().getOptionalResortData(params, responseBodySubscriber);
	}

}
