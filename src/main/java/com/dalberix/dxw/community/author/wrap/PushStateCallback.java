/*
 * Applies a successful push-setting reply by flipping the shared data's push flag and redrawing
 * the toggle; a failure just passes the message to ToastUtils.showSingleToast.
 */
package com.dalberix.dxw.community.author.wrap;

import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.listener.OperateListener;

class PushStateCallback implements OperateListener {
    final PushStateClickListener clickListener;

    PushStateCallback(PushStateClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        clickListener.data.reversePushState();
        clickListener.headerWrap.bindPushState(clickListener.data);
    }

    @Override
    public void onError(String info) {
        ToastUtils.showSingleToast(info);
    }
}
