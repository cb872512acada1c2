/*
 * Result callback for a follow request. On success it flips the topic's follow flag, redraws the
 * follow button on the stored holder, then reports the change to the event listener. On error
 * nothing changes.
 */
package com.dalberix.dxw.community.common.adapter;

import com.dalberix.library.listener.OperateListener;

class FollowOperateListener implements OperateListener {
    final FollowClickListener clickListener;

    FollowOperateListener(FollowClickListener followClickListener){
        clickListener = followClickListener;
    }

    @Override
    public void onSuccess(Object object) {
        clickListener.data.revertFollow();
        clickListener.adapter.bindFollow(clickListener.holder, clickListener.data);

        // holder的Follow状态变更
        clickListener.adapter.eventListener.onFollowStateChange(clickListener.data);
    }

    @Override
    public void onError(String error) {
    }
}
