/*
 * Groups the view, presenter and model interfaces of the author-reward screen. The model methods
 * deliver raw response bodies through a subscriber. The view methods receive parsed reward or
 * pay-order data together with the parameter map that was sent.
 */
package com.dalberix.dxw.uc.rewardauthor;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.dalberix.dxw.uc.rewardauthor.bean.RewardAuthorData;

import java.util.Map;

import okhttp3.ResponseBody;

public interface RewardAuthorContract {
    

    interface IView extends IBaseView {
        void sendResultToView(RewardAuthorData bean, Map<String, String> param);
        void sendPayDataToView(PayOrderData payOrderData, Map<String, String> param);
        void goLogin();
    }

    interface IPresenter extends BasePresenter{
        void getDataFromNet(Map<String, String> param);
        void getPayDataFromNet(Map<String, String> param);
    }

    interface IModel extends BaseModel {
        void getRewardAuthorData(Map<String, String> params, BaseSubscriber<ResponseBody> stringSubscriber);
        void getPayWeiXinData(Map<String, String> params, BaseSubscriber<ResponseBody> stringSubscriber);
    }
}
