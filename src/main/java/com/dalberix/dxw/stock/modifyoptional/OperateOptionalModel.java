/*
 * Implements the contract's model by handing each add, delete or check request straight to the
 * shared HttpHelper instance, with the caller's parameter map and subscriber passed through
 * unchanged.
 */
package com.dalberix.dxw.stock.modifyoptional;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.ZixuanResult;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class OperateOptionalModel implements OperateOptionalContract.IModel {

    @Override
    public void addZiXuanData(Map<String, String> params, BaseSubscriber<ResBean<ZixuanResult>> subscriber) {
        HttpHelper.getInstance().addZiXuan(params, subscriber);
    }

    @Override
    public void delZiXuanData(Map<String, String> params, BaseSubscriber<ResBean> subscriber) {
        HttpHelper.getInstance().delZiXuan(params, subscriber);
    }

    /**
     * The check response carries a String payload, while add yields a ZixuanResult and delete a
     * raw ResBean.
     */
    @Override
    public void checkZiXuanData(Map<String, String> params, BaseSubscriber<ResBean<String>> subscriber) {
        HttpHelper.getInstance().checkZiXuan(params, subscriber);
    }

}
