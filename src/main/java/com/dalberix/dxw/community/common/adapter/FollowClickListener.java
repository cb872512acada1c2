/*
 * Handles taps on a topic's follow button. With no event listener it does nothing. Otherwise it
 * asks the listener to switch the follow state to the opposite of the current one, passing the
 * topic's follow_param and a FollowOperateListener tied to this handler.
 */
package com.dalberix.dxw.community.common.adapter;

import android.view.View;

import com.dalberix.dxw.community.bean.TopicBaseData;

class FollowClickListener implements View.OnClickListener {
    final CommunityAdapter adapter;
    final TopicBaseData data;
    final CommunityAdapter.Holder holder;

    FollowClickListener(CommunityAdapter adapter, TopicBaseData data, CommunityAdapter.Holder holder){
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if  (adapter.eventListener == null){
            return;
        }
        FollowOperateListener listener = new FollowOperateListener(this);
        adapter.eventListener.onFollowAuthor(data.follow_param, !data.isFollowed(), listener);
    }
}
