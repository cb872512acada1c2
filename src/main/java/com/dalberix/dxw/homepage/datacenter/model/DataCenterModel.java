/*
 * Implements the data-center model by forwarding the parameters and subscriber to dataCenter on
 * the instance from HttpHelper.getInstance(); the result arrives through the subscriber, not a
 * return value.
 */
package com.dalberix.dxw.homepage.datacenter.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.datacenter.bean.DataCenterBean;
import com.dalberix.dxw.homepage.datacenter.contract.DataCenterContract;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class DataCenterModel implements DataCenterContract.IModel {

    @Override
    public void getServerData(Map<String, String> getParams, BaseSubscriber<ResBean<DataCenterBean>> baseSubscriber) {
        HttpHelper.getInstance().dataCenter(getParams, baseSubscriber);
    }
}
