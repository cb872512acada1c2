/*
 * MVP contract with two fetches: the set contend data and a stock search. The model hands the raw
 * ResponseBody to its subscribers, while the view methods take parsed SetContendBean and
 * SearchBean. Each presenter method starts one of these requests.
 */
package com.dalberix.dxw.startmarket.setstrange;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.startmarket.setstrange.bean.SearchBean;
import com.dalberix.dxw.startmarket.setstrange.bean.SetContendBean;

import java.util.Map;

import okhttp3.ResponseBody;

public interface SetContendContract {
    interface IModel extends BaseModel {
        void getSetContendData(Map<String, String> map, BaseSubscriber<ResponseBody> subscriber);

        void getSearchData(Map<String, String> extra, BaseSubscriber<ResponseBody> subscriber);

    }

    interface IView extends IBaseView {
        /**
         * Receives the parsed main data together with the params of the request that produced it.
         */
        void sendResultToView(SetContendBean bo, Map<String, String> param);

        /**
         * Receives the parsed search result together with the params of the search that produced
         * it.
         */
        void sendSearchResultToView(SearchBean tgBO, Map<String, String> param);

    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> param);

        /**
         * Starts a search request; the params are passed to the model as they are.
         */
        void getSearchFromNet(Map<String, String> motthParam);
    }

}
