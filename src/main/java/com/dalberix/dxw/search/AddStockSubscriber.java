/*
 * Handles the server reply to adding stock codes. The body is read as JSON into a response, and
 * its code decides between showing the server message and opening the import-success dialog. Any
 * failure shows the import-failure toast. onStart, onError and onCompleted defer to the activity's
 * base subscriber, which sets and clears its busy flag.
 */
package com.dalberix.dxw.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.search.bean.AddStockResponse;

import okhttp3.ResponseBody;

class AddStockSubscriber extends SearchPhotoActivity.ProgressSubscriber<ResponseBody> {
    final SearchPhotoActivity activity;

    AddStockSubscriber(SearchPhotoActivity activity, IBaseView callback, boolean showProcess) {
        activity.super(callback, showProcess);
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        activity.showToast(R.string.str_search_import_fail);
        super.onError(e);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            Gson gson = new Gson();
            String bodyStr = responseBody.string();
            // An empty body is passed as an empty string, which Gson turns into null. Reading its
            // code then throws, and the catch below shows the failure toast.
            AddStockResponse response = gson.fromJson(TextUtils.isEmpty(bodyStr) ? "" : bodyStr, AddStockResponse.class);
            if (response.code != 10000) {
                activity.showToast(response.msg);
            } else {
                activity.showImportSuccessDialog();
            }

        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast(R.string.str_search_import_fail);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
