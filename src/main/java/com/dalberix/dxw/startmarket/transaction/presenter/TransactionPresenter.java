/*
 * Links one view to a new TransactionModel: getDataFromNet sends the parameters through the model
 * and, on success, gives the raw body and that same parameter map back to the view. The view must
 * be supplied at construction, and the subscriber is built from the view and false.
 */
package com.dalberix.dxw.startmarket.transaction.presenter;

import com.google.common.base.Preconditions;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.startmarket.transaction.TransactionContract;
import com.dalberix.dxw.startmarket.transaction.model.TransactionModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class TransactionPresenter implements TransactionContract.IPresenter {
    private TransactionContract.IModel model;
    private TransactionContract.IView view;

    public TransactionPresenter(TransactionContract.IView view) {
        // Guava's checkNotNull throws NullPointerException with this message when view is null, so
        // a presenter never exists without a view.
        this.view = Preconditions.checkNotNull(view, "TransactionContract.IView cannot be null");
        model = new TransactionModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        model.getTransactionData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Passes the same map object the caller sent, not a copy, so the view reads the
                // parameters as they stand when the response arrives.
                TransactionPresenter.this.view.sendResultToView(responseBody, params);
            }
        });
    }
}
