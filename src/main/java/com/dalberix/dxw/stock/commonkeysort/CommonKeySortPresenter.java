/*
 * Connects the sort view to CommonKeySortModel. Each call forwards its map to the model, and on
 * success calls back into the view with the result and the same map that started the request.
 */
package com.dalberix.dxw.stock.commonkeysort;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.stock.commonkeysort.bean.CommonKeySortBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

import okhttp3.ResponseBody;

public class CommonKeySortPresenter implements CommonKeySortContract.IPresenter {

    private CommonKeySortContract.IView view;
    private CommonKeySortContract.IModel model;

    /**
     * Builds its own model, so each presenter owns one CommonKeySortModel and holds the view for
     * its whole life.
     */
    public CommonKeySortPresenter(CommonKeySortContract.IView view) {
        this.view = view;
        this.model = new CommonKeySortModel();
    }

    @Override
    public void getListData(final Map<String, String> mPara) {
        // Only onSuccess is overridden, so this presenter forwards nothing to the view for any
        // other outcome. The final map is captured so that the callback can hand it back.
        model.getListData(mPara, new BaseSubscriber<ResBean<CommonKeySortBean>>(view, false) {
            @Override
            public void onSuccess(ResBean<CommonKeySortBean> result) {
                view.sendListDataToView(result, mPara);
            }
        });
    }

    @Override
    public void recoveryListData(final Map<String, String> mPara) {
        model.recoveryListData(mPara, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                view.sendRecoveryResultToView(responseBody, mPara);
            }
        });
    }

    @Override
    public void saveListData(final Map<String, String> mPara) {
        model.saveListData(mPara, new BaseSubscriber<ResBean<String>>(view, false) {
            @Override
            public void onSuccess(ResBean<String> result) {
                view.sendSaveResultToView(result, mPara);
            }
        });
    }
}
