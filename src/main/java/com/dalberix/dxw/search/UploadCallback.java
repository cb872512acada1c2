/*
 * Listens to the image upload on behalf of the activity. While it runs, the photo button shows a
 * recognizing label, and a failure shows the error code and restores the button label. A success
 * carrying a URL hands it, with the image URI, to recognition. The base listener sets and clears
 * the activity's busy flag.
 */
package com.dalberix.dxw.search;

import android.net.Uri;

import com.dalberix.dxw.R;
import com.dalberix.library.bean.ResBean;

class UploadCallback extends SearchPhotoActivity.BusyRequestListener<ResBean> {
    final SearchPhotoActivity activity;
    final Uri uri;

    UploadCallback(SearchPhotoActivity activity, Uri uri) {
        activity.super();
        this.activity = activity;
        this.uri = uri;
    }

    public void onCancel(int requestId) {
        super.onCancel(requestId);
    }

    public void onFailed(int requestId, String errCode, Object result, String errMethod, String errDesc, Throwable exception) {
        activity.showToast(errCode);
        activity.selectPhotoButton.setText(R.string.str_search_photo_open);
        super.onFailed(requestId, errCode, result, errMethod, errDesc, exception);
    }

    public void onStart(int requestId) {
        activity.selectPhotoButton.setText(R.string.str_search_recongnizing);
        super.onStart(requestId);
    }

    public void onSuccess(int requestId, ResBean bean) {
        if (bean.isSuccess()) {
            String url = (String)bean.getData();
            // Returning before the base call leaves the busy flag set while recognition starts.
            if (url != null) {
                activity.recognizeImage(url, uri);
                return;
            }
        } else {
            activity.showToast(bean.getMsg());
        }

        super.onSuccess(requestId, bean);
    }
}
