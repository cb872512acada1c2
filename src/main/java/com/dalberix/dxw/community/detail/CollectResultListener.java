package com.dalberix.dxw.community.detail;

import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.listener.OperateListener;

/**
 * On success it sets the local collected flag to the requested state, refreshes the button, and
 * toasts according to the new state. On error it shows the message.
 */
class CollectResultListener implements OperateListener {
    final CollectClickListener clickListener;
    final boolean targetCollected;

    CollectResultListener(CollectClickListener listener) {
        this.clickListener = listener;
        this.targetCollected = !listener.data.isCollected();
    }

    @Override
    public void onSuccess(Object data) {
        if (clickListener.data.isCollected() != targetCollected) {
            clickListener.data.reverseCollect();
        }
        clickListener.detail.refreshCollect(clickListener.data);
        ToastUtils.showSingleToast(clickListener.data.isCollected() ? "收藏成功" : "取消收藏成功");
    }

    @Override
    public void onError(String error) {
        ToastUtils.showSingleToast(error);
    }
}
