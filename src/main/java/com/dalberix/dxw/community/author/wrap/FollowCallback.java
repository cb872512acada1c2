/*
 * Applies a successful follow or unfollow reply to the header by changing the shared data and
 * redrawing the follow and push controls; a failure only passes the message to
 * ToastUtils.showSingleToast.
 */
package com.dalberix.dxw.community.author.wrap;

import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.listener.OperateListener;

class FollowCallback implements OperateListener {
    final FollowClickListener clickListener;

    FollowCallback(FollowClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        clickListener.data.reverseFollowStatus();
        // A new follow also switches push on locally, so the push toggle shows as open right after
        // following.
        if (clickListener.data.isFollowed()) {
            clickListener.data.setPushState(true);
        }
        clickListener.headerWrap.bindFollowState(clickListener.data);
        clickListener.headerWrap.bindPushState(clickListener.data);
    }

    @Override
    public void onError(String info) {
        ToastUtils.showSingleToast(info);
    }
}
