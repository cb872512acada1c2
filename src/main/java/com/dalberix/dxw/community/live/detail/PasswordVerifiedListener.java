/*
 * After a correct room password, marks the item as non-VIP so canPlay passes. It then reruns the
 * same part's live or on-demand handler on that item to start playback.
 */
package com.dalberix.dxw.community.live.detail;

import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.library.listener.SuccessOperateListener;

class PasswordVerifiedListener implements SuccessOperateListener {
    final PasswordClickListener owner;

    PasswordVerifiedListener(PasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object paramObject) {
        owner.bean.is_vip = 0; // 普通视频
        if (owner.bean.isLive()) {
            owner.part.handleLiveStatus(owner.bean);
        } else {
            owner.part.handleVideo(owner.bean);
        }
    }
}
