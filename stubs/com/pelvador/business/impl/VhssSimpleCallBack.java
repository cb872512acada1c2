// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: passes the result of an exam request on to the caller's callback, if any.
package com.pelvador.business.impl;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;

public class VhssSimpleCallBack<T> {

    private RequestCallback mCallback;
    private RequestDataCallbackV2<T> mDataCallback;

    public VhssSimpleCallBack(RequestCallback callback) {
        mCallback = callback;
    }

    public VhssSimpleCallBack(RequestDataCallbackV2<T> callback) {
        mDataCallback = callback;
    }

    public void onError(int errorCode, String errorMsg) {
        if (mCallback != null) {
            mCallback.onError(errorCode, errorMsg);
        }
        if (mDataCallback != null) {
            mDataCallback.onError(errorCode, errorMsg);
        }
    }
}
