/*
 * Connects the stock holder view to a StockHolderModel that it creates itself, sending requests
 * and routing their results back. Each success callback returns the caller's paramsMap with the
 * result, so the view can tell which query produced it. Both success paths then close the loading
 * dialog. Only the full load calls requestComplete when its subscriber completes.
 */
package com.dalberix.dxw.stock.stockholder;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.stock.stockholder.bean.StockHolderBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class StockHolderPresenter implements StockHolderContract.IPresenter {

    StockHolderContract.IView view;
    StockHolderContract.IModel model;

    public StockHolderPresenter(StockHolderContract.IView view) {
        this.view = view;
        model = new StockHolderModel();
    }

    @Override
    public void filterHolderData(final Map<String, String> paramsMap) {
        // paramsMap is final so the anonymous subscriber can capture it and hand it back with the
        // result.
        model.getFilterNetData(paramsMap, new BaseSubscriber<ResBean<StockHolderBean.HolderBean>>(view, false){
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(ResBean<StockHolderBean.HolderBean> holder) {
                StockHolderPresenter.this.view.sendFilterResultToView(holder, paramsMap);

                StockHolderPresenter.this.view.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getDataFromNet(final Map<String, String> paramsMap) {
        model.getNetData(paramsMap, new BaseSubscriber<ResBean<StockHolderBean>>(view, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs after the base completion handling, so the view is told last.
                StockHolderPresenter.this.view.requestComplete();
            }

            @Override
            public void onSuccess(ResBean<StockHolderBean> holder) {
                StockHolderPresenter.this.view.sendResultToView(holder, paramsMap);

                StockHolderPresenter.this.view.dismissLoadingDialog();
            }
        });
    }


}
