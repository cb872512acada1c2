/*
 * Defines the three roles of the stock comment screen. The presenter takes a parameter map and
 * asks the model for one of three requests. The raw response body then goes back to the view
 * together with that same map, so the view can tell which request a reply belongs to.
 */
package com.dalberix.dxw.stock.stockcomment;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 个股点评：点评列表（现金或龙虎币两种页面）与查看点评内容；view 收到原始响应体和请求参数，自行解析
 */
public interface StockCommentContract {

    interface IView extends IBaseView {
        void sendResultToView(ResponseBody response, Map<String, String> params);

        void sendDescToView(ResponseBody response, Map<String, String> params);
    }

    /**
     * Each method starts one request and reports its body through the given subscriber; none of
     * them returns a result.
     */
    interface IModel extends BaseModel {
        void getStockCommentData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);

        void getStockCommentCashData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);

        void getLookCommentData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);
    }

    interface IPresenter extends BasePresenter {
        /**
         * params 中的 fragment_type 决定请求现金页还是龙虎币页
         */
        void getDataFromNet(Map<String, String> params);

        /**
         * 查看一条点评的内容（item_id）
         */
        void getDescDataFromNet(Map<String, String> params);
    }
}
