/*
 * Model for the wallet screen; it forwards parameters and subscriber to the HttpHelper singleton,
 * but unlike the balance models its subscriber gets a ResBean already parsed into a MyWalletBean.
 */
package com.dalberix.dxw.uc.balance.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.balance.MyWalletContract;
import com.dalberix.dxw.uc.balance.bean.MyWalletBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class MyWalletModel implements MyWalletContract.IModel {
    @Override
    public void getMyWalletData(Map<String, String> params, BaseSubscriber<ResBean<MyWalletBean>> callBackSuccess) {
        HttpHelper.getInstance().getMyWalletData(params, callBackSuccess);
    }
}
