/*
 * Groups presenter, model and view roles. The presenter's getDataFromNet takes a params map, the
 * model fetches a raw ResponseBody through a BaseSubscriber, and the view receives a body together
 * with a params map.
 */
package com.dalberix.dxw.stock.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface OptionalResortContract {
    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> params);
    }

    interface IModel extends BaseModel {
        void getNetData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);
    }

    interface IView extends IBaseView {
        void sendResultToView(ResponseBody resp, Map<String, String> params);
    }
}
