/*
 * Defines the view, model and presenter roles for adding a stock to the watchlist, removing it,
 * and asking whether it is already there. A presenter method takes the request parameters, the
 * model runs the request into the given subscriber, and the view receives the outcome through the
 * matching callback.
 */
package com.dalberix.dxw.stock.modifyoptional;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.bean.ZixuanResult;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

/**
 * 自选股加入、删除与是否已加入的查询
 */
public interface OperateOptionalContract {

    interface IView extends IBaseView {
        /**
         * 加入成功，params 为请求参数
         */
        void sendAddOptionalToView(Map<String, String> params);

        /**
         * 删除成功，params 为请求参数
         */
        void delZiXuanToView(Map<String, String> params);

        /**
         * 查询结果，"1" 表示已在自选中
         */
        void checkZiXuanToView(String result);
    }

    interface IModel extends BaseModel {
        void addZiXuanData(Map<String, String> params, BaseSubscriber<ResBean<ZixuanResult>> subscriber);

        void delZiXuanData(Map<String, String> params, BaseSubscriber<ResBean> subscriber);

        /**
         * The check answers with a plain string as its data, which the view side reads as "1" for
         * already added.
         */
        void checkZiXuanData(Map<String, String> params, BaseSubscriber<ResBean<String>> subscriber);
    }

    interface IPresenter extends BasePresenter {
        /**
         * Each presenter method receives the map exactly as the caller built it, keyed by the
         * handler's code and group_id keys.
         */
        void addZiXuanFromNet(Map<String, String> params);

        void delZiXuanFromNet(Map<String, String> params);

        void checkZiXuanFromNet(Map<String, String> params);
    }
}
