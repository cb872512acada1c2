/*
 * Declares the contract between the stock bid screen, its presenter and its model. The view
 * receives raw response bodies for the page data and the bid result, the presenter starts the two
 * requests, and the model performs them through subscribers.
 */
package com.dalberix.dxw.stock.bid;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface StockBidConstrct {
    interface IView extends IBaseView{
        void sendResultToView(ResponseBody responseBody);

        void sendBidResToView(ResponseBody responseBody);
    }

    interface IModel extends BaseModel{
        void getStockBidData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);

        void getDoBidRes(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);
    }

    interface IPresenter extends BasePresenter{
        void getDataFromNet(Map<String, String> params);

        void getDoBidResFromNet(Map<String, String> params);
    }
}
