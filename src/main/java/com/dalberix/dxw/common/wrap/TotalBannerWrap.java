/*
 * Shows at most one banner in a container. The subscribe banner is used when tipsInfo exists,
 * otherwise a yellow banner with the title, and nothing when both are absent. Each banner wrapper
 * is created on first need and kept. getView returns the view placed last, or null.
 */
package com.dalberix.dxw.common.wrap;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.pay.wrap.BannerSubscribeWrap;

public class TotalBannerWrap {

    private Activity activity;
    private ViewGroup container;
    private View view;
    private BannerSubscribeWrap bannerSubscribeWrap;
    private YellowBannerWrap yellowBannerWrap;

    public TotalBannerWrap(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public View getView(){
        return view;
    }

    public void setData(final BannerTipsInfo tipsInfo, String title, View.OnClickListener subscribeClickListener) {
        // Clearing first detaches the previous banner, so adding the same reused view again does
        // not fail because it still has a parent.
        container.removeAllViews();

        // tipsInfo wins over the title: given both, only the subscribe banner is shown and the
        // title is ignored.
        if (tipsInfo == null && TextUtils.isEmpty(title)) {
            view = null;
            return;
        }
        if (tipsInfo != null) {
            if (bannerSubscribeWrap == null) {
                bannerSubscribeWrap = BannerSubscribeWrap.getInstance(this.activity);
            }

            bannerSubscribeWrap.setData(tipsInfo);
            bannerSubscribeWrap.setSubscribeListener(subscribeClickListener);
            view = bannerSubscribeWrap.getView();
        } else {
            if (yellowBannerWrap == null) {
                yellowBannerWrap = YellowBannerWrap.getInstance(this.activity);
            }
            yellowBannerWrap.fillData(title);
            yellowBannerWrap.setSubscribeClickListener(subscribeClickListener);
            view = yellowBannerWrap.getItemView();
        }
        container.addView(view);

    }
}
