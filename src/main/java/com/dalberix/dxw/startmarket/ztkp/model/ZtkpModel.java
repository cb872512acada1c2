package com.dalberix.dxw.startmarket.ztkp.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.ztkp.contract.ZtkpContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class ZtkpModel implements ZtkpContract.IModel{

    @Override
    public void getZtkpData(Map<String, String> params, BaseSubscriber<ResponseBody> sub) {
        // Stateless pass-through to the shared HttpHelper singleton. The subscriber handles the
        // response.
        HttpHelper.getInstance().getZtkpData(params, sub);
    }
}
