/*
 * Sends add, delete and check requests through OperateOptionalModel and routes each response to
 * the view. Every request uses a BaseSubscriber built with the view and false, and its onSuccess
 * first tests result.isSuccess(); on failure it passes the server message to view.showErrorMsg.
 * The view is fixed at construction and the model is always a new OperateOptionalModel.
 */
package com.dalberix.dxw.stock.modifyoptional;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.ZixuanResult;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.common.tips.PayTipsWrap;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class OperateOptionalPresenter implements OperateOptionalContract.IPresenter {

    private OperateOptionalContract.IView view;
    private OperateOptionalContract.IModel model;

    public OperateOptionalPresenter(OperateOptionalContract.IView view) {
        this.view = view;
        model = new OperateOptionalModel();
    }

    @Override
    public void addZiXuanFromNet(final Map<String, String> params) {
        // params is final so the callback can hand the same map back to the view once the add
        // succeeds.
        model.addZiXuanData(params, new BaseSubscriber<ResBean<ZixuanResult>>(view, false) {

            @Override
            public void onSuccess(ResBean<ZixuanResult> result) {
                if (result.isSuccess()) {
                    ZixuanResult event = result.getData();
                    // A successful response without data ends silently, with no view callback.
                    if (event == null) {
                        return;
                    }
                    // A successful add is split further by succ_code: 10000 notifies the view,
                    // 10001 opens a pay tips prompt on the activity returned by getLast1, and
                    // 10002 shows zx_fail_reason; any other code does nothing.
                    switch (event.succ_code) {
                        case 10000:
                            view.sendAddOptionalToView(params);
                            break;
                        case 10001:
                            PayTipsWrap wrap = new PayTipsWrap(ActivityStackManager.getInstance().getLast1(), event.subscribe_tips, event.zx_pay);
                            wrap.start();
                            break;
                        case 10002:
                            view.showErrorMsg(event.zx_fail_reason);
                            break;
                    }
                } else {
                    view.showErrorMsg(result.getMsg());
                }
            }
        });
    }

    @Override
    public void delZiXuanFromNet(final Map<String, String> params) {
        model.delZiXuanData(params, new BaseSubscriber<ResBean>(view, false) {

            @Override
            public void onSuccess(ResBean result) {
                if (result.isSuccess()) {
                    view.delZiXuanToView(params);
                } else {
                    view.showErrorMsg(result.getMsg());
                }
            }
        });
    }

    @Override
    public void checkZiXuanFromNet(Map<String, String> params) {
        model.checkZiXuanData(params, new BaseSubscriber<ResBean<String>>(view, false) {

            @Override
            public void onSuccess(ResBean<String> result) {
                if (result.isSuccess()) {
                    view.checkZiXuanToView(result.getData());
                } else {
                    view.showErrorMsg(result.getMsg());
                }
            }
        });
    }
}
