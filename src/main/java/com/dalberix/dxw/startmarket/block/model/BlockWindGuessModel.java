/*
 * Fetches wind-guess data by forwarding the params and subscriber to the shared HttpHelper
 * instance; the result reaches the caller only through that subscriber, never as a return value.
 */
package com.dalberix.dxw.startmarket.block.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.block.bean.BlockWindGuessBean;
import com.dalberix.dxw.startmarket.block.contract.BlockWindGuessContract;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class BlockWindGuessModel implements BlockWindGuessContract.IModel {
    @Override
    public void getBlockWindGuessData(Map<String, String> para, BaseSubscriber<ResBean<BlockWindGuessBean>> subscriber) {
        HttpHelper.getInstance().getBlockWindGuessData(para,  subscriber);
    }
}
