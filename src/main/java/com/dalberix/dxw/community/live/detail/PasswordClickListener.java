/*
 * Opens the room password dialog of a FloatVideoPart for one item. The entry is checked against
 * the item's room_password, and a match hands off to PasswordVerifiedListener.
 */
package com.dalberix.dxw.community.live.detail;

import android.view.View;

import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.community.live.bean.VideoItemBean;

class PasswordClickListener extends NoDoubleClickListener {
    final FloatVideoPart part;
    final VideoItemBean bean;

    PasswordClickListener(FloatVideoPart part, VideoItemBean bean) {
        this.part = part;
        this.bean = bean;
    }

    @Override
    public void onViewClick(View v) {
        part.confirmPassword(bean.room_password, new PasswordVerifiedListener(this));
    }
}
