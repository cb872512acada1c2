package com.dalberix.dxw.startmarket.ztkp.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.ztkp.contract.BaoPanContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class BaoPanModel implements BaoPanContract.IModel{

    @Override
    public void getBaoPanData(Map<String, String> params, BaseSubscriber<ResponseBody> sub) {
        // Pass-through to the shared HttpHelper singleton. This model holds no state of its own.
        HttpHelper.getInstance().getBaoPanData(params, sub);
    }
}
