/*
 * Handles taps on the team follow button. A logged-in user sends a follow request built from the
 * team's follow_param, and anyone else is sent to the login screen. It keeps the header and the
 * team item so that FollowResultCallback can update the item and redraw the button when the
 * request succeeds.
 */
package com.dalberix.dxw.community.author;

import android.view.View;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.author.bean.AuthorTeamData;

class FollowClickListener extends NoDoubleClickListener {
    final AuthorHeadWrap headWrap;
    final AuthorTeamData.TeamItem item;
    FollowClickListener(AuthorHeadWrap headWrap, AuthorTeamData.TeamItem item) {
        this.headWrap = headWrap;
        this.item = item;
    }

    @Override
    public void onViewClick(View v) {
        if (DxwApp.instance().isLogin()) {
            // A team without follow_param sends nothing.
            if (item.follow_param == null) {
                return;
            }
            // Passes a null base view and false for the progress bar flag.
            HttpHelper.getInstance().getBatchFollowResult(item.follow_param, new FollowResultCallback(this, null, false));
        } else {
            ActivitySwitchCenter.switchToLogin(null);
        }
    }
}
