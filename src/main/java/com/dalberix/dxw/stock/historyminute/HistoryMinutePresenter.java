/*
 * Presenter that builds its own HistoryMinuteModel and forwards view requests to it. On success it
 * passes the result and the original parameter map back to the view, then closes the loading
 * dialog. Only the success path is overridden here; other outcomes are left to BaseSubscriber.
 */
package com.dalberix.dxw.stock.historyminute;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.stock.historyminute.bean.HistoryMinuteBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class HistoryMinutePresenter implements HistoryMinuteContract.IPresenter {
    HistoryMinuteContract.IView view;
    HistoryMinuteContract.IModel model;

    public HistoryMinutePresenter(HistoryMinuteContract.IView view) {
        this.view = view;
        model = new HistoryMinuteModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> param) {
        // param is final so the callback can return the same map to the view.
        model.getNetData(param, new BaseSubscriber<ResBean<HistoryMinuteBean>>(view, false) {
            @Override
            public void onSuccess(ResBean<HistoryMinuteBean> result) {
                view.sendResultToView(result, param);
                // The loading dialog is dismissed only after the view has received the result.
                view.dismissLoadingDialog();
            }
        });
    }
}
