/*
 * Repeats a follow or unfollow with is_cancel_shield set to "1", reusing the direction, view,
 * toast flag and listener of the FollowResponseCallback that created it.
 */
package com.dalberix.dxw.bigv.net;

import com.dalberix.library.listener.SuccessOperateListener;

import java.util.Map;

class ShieldCancelListener implements SuccessOperateListener {
    final FollowResponseCallback callback;
    final Map params;

    ShieldCancelListener(FollowResponseCallback callback, Map params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onSuccess(Object result) {
        // Changes the map in place. FollowResponseCallback passes a copy, so the caller's original
        // map is left unchanged.
        params.put("is_cancel_shield", "1");
        LiveModel.followTopic(params, callback.follow, callback.retryView, callback.retryShowError, callback.listener);
    }
}
