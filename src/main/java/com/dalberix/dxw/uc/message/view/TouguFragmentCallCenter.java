/*
 * Enables custom styling for the call center screen and supplies its drawables: left and right
 * message bubbles, the time label background and the page background, plus its page-view path.
 */
package com.dalberix.dxw.uc.message.view;

import com.dalberix.dxw.R;

public class TouguFragmentCallCenter extends FragmentCallCenter {
    @Override
    protected boolean isSupportCustom() {
        return true;
    }

    @Override
    protected int getCustomBg(boolean isLeft) {
        // Left-side messages get bg_msg and right-side messages get the right variant.
        return isLeft ? R.drawable.bg_msg : R.drawable.bg_msg_right;
    }

    @Override
    protected int getTimeBg() {
        return R.drawable.bg_rectangle_29000000;
    }

    @Override
    protected int getBackgroundResource() {
        return R.drawable.bg_retancle_462b05_2_9b6c2a;
    }

    @Override
    public String getPVUrl() {
        return "/sy/xxzx/zhizun_kfzx";
    }
}
