/*
 * Keeps no state and forwards the main data request and the search request to the shared
 * HttpHelper instance, each with its options map and the subscriber that will receive the raw
 * body.
 */
package com.dalberix.dxw.startmarket.setstrange.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.setstrange.SetContendContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class SetContendModel implements SetContendContract.IModel {

    @Override
    public void getSetContendData(Map<String, String> options, BaseSubscriber<ResponseBody> mSubscriber) {
        HttpHelper.getInstance().getSetContendData(options, mSubscriber);

    }

    @Override
    public void getSearchData(Map<String, String> options, BaseSubscriber<ResponseBody> mSubscriber) {
        // Search uses its own HttpHelper call but follows the same options-and-subscriber pattern
        // as the main fetch.
        HttpHelper.getInstance().getSearchData(options, mSubscriber);
    }
}
