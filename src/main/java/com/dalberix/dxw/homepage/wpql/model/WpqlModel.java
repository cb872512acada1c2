/*
 * Forwards the parameter map and the subscriber unchanged to the shared HttpHelper instance, which
 * makes the network call. No state is kept between calls.
 */
package com.dalberix.dxw.homepage.wpql.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.wpql.contract.WpqlContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class WpqlModel implements WpqlContract.IModel {

    @Override
    public void getServerData(Map<String, String> param, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getWpqlData(param, subscriber);
    }
}
