/*
 * Passes each of the three contract requests straight to the HttpHelper singleton with the
 * caller's map and subscriber, and keeps no state of its own.
 */
package com.dalberix.dxw.stock.commonkeysort;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.stock.commonkeysort.bean.CommonKeySortBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

import okhttp3.ResponseBody;

public class CommonKeySortModel implements CommonKeySortContract.IModel {
    @Override
    public void getListData(Map<String, String> param, BaseSubscriber<ResBean<CommonKeySortBean>> subscriber) {
        HttpHelper.getInstance().getCommonKeySortListData(param, subscriber);
    }

    @Override
    public void recoveryListData(Map<String, String> param, BaseSubscriber<ResponseBody> subscriber) {
        // Restoring goes through uploadOptionalSortSetData, and its subscriber receives the
        // unparsed ResponseBody.
        HttpHelper.getInstance().uploadOptionalSortSetData(param, subscriber);
    }

    @Override
    public void saveListData(Map<String, String> param, BaseSubscriber<ResBean<String>> subscriber) {
        HttpHelper.getInstance().saveCommonKeySortListData(param, subscriber);
    }
}
