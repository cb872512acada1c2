/*
 * A yellow banner that can recolour its background, its description text and its button between a
 * blue theme and a yellow theme, using the views bound by YellowBannerWrap.
 */
package com.dalberix.dxw.common.wrap;

import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.utils.ResUtils;

public class YellowAndBlueBannerWrap extends YellowBannerWrap {
    public YellowAndBlueBannerWrap(View view) {
        super(view);
    }

    public void  switchToBlue(){
        vgVipSuscribe.setBackgroundColor(ResUtils.getColorResource(R.color.color_e8f1ff));
        tvVipSubscribeDesc.setTextColor(ResUtils.getColorResource(R.color.color_2572e9));
        tvVipSubscribe.setBackgroundResource(R.drawable.subscribe_video_icon);
    }

    /**
     * Always uses the join button image; a later fillData with non-empty tips sets the button
     * image again from the join flag.
     */
    public void switchToYellow(){
        vgVipSuscribe.setBackgroundColor(ResUtils.getColorResource(R.color.fff8e1_2_1affc400));
        tvVipSubscribeDesc.setTextColor(ResUtils.getColorResource(R.color.color_ff9800));
        tvVipSubscribe.setBackgroundResource(R.drawable.subscribe_button_join);
    }
}
