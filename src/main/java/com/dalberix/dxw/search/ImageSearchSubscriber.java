/*
 * Handles the image-recognition reply. The body is parsed as JSON and, on code 10000, the activity
 * switches to its no-match or result view and receives the matched code list. Other codes show the
 * server message when there is one. Start, completion and error go to the activity's base
 * subscriber, which sets and clears its busy flag.
 */
package com.dalberix.dxw.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.search.bean.CodeItem;
import com.dalberix.dxw.search.bean.ImgSearchResponse;

import java.util.List;

import okhttp3.ResponseBody;

class ImageSearchSubscriber extends SearchPhotoActivity.ProgressSubscriber<ResponseBody> {
    final SearchPhotoActivity activity;

    ImageSearchSubscriber(SearchPhotoActivity activity, IBaseView callback, boolean showProcess) {
        activity.super(callback, showProcess);
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            Gson gson = new Gson();
            String bodyStr = responseBody.string();
            ImgSearchResponse response = gson.fromJson(TextUtils.isEmpty(bodyStr) ? "" : bodyStr, ImgSearchResponse.class);
            // A null response, which an empty body produces, takes the else branch instead of
            // failing here.
            if (response != null && response.code == 10000) {
                List<CodeItem> list = response.data;
                if (list == null || list.size() == 0){
                    // 无匹配结果
                    activity.switchState(1);
                } else {
                    // 显示识别结果
                    activity.switchState(2);
                    activity.showResults(response.data);
                }
            } else {
                // With no message, as for a null response, nothing is shown and the current view
                // stays as it was.
                String msg = response != null ? response.msg : "";
                if (!TextUtils.isEmpty(msg)) {
                    activity.showBlankToast(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The error path only clears the busy flag, so the failure is told here.
            activity.showToast(R.string.request_error);
            onError(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
