/*
 * Click handler shared by the follow and followed buttons. It requests the opposite of the current
 * follow state and hands the reply to FollowCallback, which reads this listener's data and header.
 */
package com.dalberix.dxw.community.author.wrap;

import android.view.View;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.community.author.bean.AuthorAndTopicListData;

class FollowClickListener implements View.OnClickListener {
    final AuthorAndTopicListData data;
    final HeaderWrap headerWrap;

    FollowClickListener(HeaderWrap headerWrap, AuthorAndTopicListData data) {
        this.headerWrap = headerWrap;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // Logged-out users go to ActivitySwitchCenter.switchToLogin and no request is made.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        // The follow flag is not changed here; FollowCallback flips it only after the server
        // reports success.
        LiveModel.followTopic(
                data.follow_param,
                !data.isFollowed(),
                new FollowCallback(FollowClickListener.this));
    }
}
