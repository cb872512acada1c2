/*
 * Passes each request straight to the HttpHelper singleton with the caller's params and
 * subscriber, and getPayWeiXinData goes to HttpHelper.getPayData. Reading the ResponseBody is left
 * to the presenter's subscriber.
 */
package com.dalberix.dxw.uc.rewardauthor.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.rewardauthor.RewardAuthorContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class RewardAuthorModel implements RewardAuthorContract.IModel {
    @Override
    public void getRewardAuthorData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getRewardAuthorData(params, subscriber);
    }

    @Override
    public void getPayWeiXinData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getPayData(params, subscriber);
    }
}
