/*
 * Implements the operate-history model by handing the parameter map and the subscriber straight to
 * the shared HttpHelper instance. The subscriber receives the ResBean once the request completes.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.DepartOperateHisInfo;
import com.dalberix.dxw.lhb.salesdepartdetails.contract.OperateHistoryContract;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class OperateHistoryModel implements OperateHistoryContract.IModel {
    @Override
    public void getServerData(Map<String, String> map, BaseSubscriber<ResBean<DepartOperateHisInfo>> subscriber) {
        HttpHelper.getInstance().getDepartOperateHistoryData(map, subscriber);
    }
}
