/*
 * Handles the reply to a follow or unfollow request made by LiveModel.followTopic. A success calls
 * the listener. Code 10001 leads to a retry through ShieldCancelListener, either at once or after
 * the user confirms a dialog from LiveModel.showBlockDialog. The fields keep the request map, the
 * direction, the view and the toast flag so that the retry can repeat the same call.
 */
package com.dalberix.dxw.bigv.net;

import android.text.TextUtils;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.bigv.bean.FollowResultData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;

import java.util.HashMap;
import java.util.Map;

class FollowResponseCallback extends BaseSubscriber<ResBean<FollowResultData>> {
    final OperateListener listener;
    final Map params;
    final boolean follow;
    final IBaseView retryView;
    final boolean retryShowError;

    FollowResponseCallback(IBaseView baseView, boolean showErrToast, final OperateListener operateListener, Map params, boolean isFollow, IBaseView retryView, boolean retryShowError) {
        super(baseView, showErrToast);
        this.listener = operateListener;
        this.params = params;
        this.follow = isFollow;
        this.retryView = retryView;
        this.retryShowError = retryShowError;
    }

    @Override
    public void onSuccess(ResBean<FollowResultData> data) {
        // Without a listener there is nothing to report, so the 10001 retry is skipped as well.
        if (listener == null) {
            return;
        }
        // Any code other than success or 10001 falls through, and the listener is never called.
        if (data.isSuccess()) {
            listener.onSuccess(null);
        } else if (data.getCode() == 10001) {
            // author is blocked: retry the request with the block cancelled, asking first if there is a tip
            final Map retryRequest = new HashMap(params);
            // TextUtils.isEmpty treats null as empty, so a missing data object and a missing tip
            // both lead to an immediate retry with no dialog.
            String text = "";
            if (data.getData() != null) {
                text = data.getData().tips_text;
            }
            SuccessOperateListener cancelBlock = new ShieldCancelListener(this, retryRequest);
            if (TextUtils.isEmpty(text)) {
                cancelBlock.onSuccess(null);
            } else {
                LiveModel.showBlockDialog(text, cancelBlock);
            }

        }

    }

}
