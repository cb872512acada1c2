/*
 * Runs three sections, a coupon banner, a remind list and a total banner, each in its own
 * container given at construction; a null container turns its section off. setData binds the three
 * in turn, creating each child wrapper on first use and reusing it afterwards. Every click that
 * leads to a subscription becomes a SubscribeInfo passed to the single Event listener. Coupon
 * clicks first require login.
 */
package com.dalberix.dxw.common.wrap;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.wrap.CouponBannerWrap;
import com.dalberix.dxw.coupon.wrap.CouponGetEvent;
import com.dalberix.dxw.coupon.wrap.CouponGetWrap;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.pay.bean.SubscribeButtonData;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.remind.RemindBean;
import com.dalberix.dxw.remind.SubscribeRemindWrap;

import java.util.List;

public class SubscribeGroupWrap{
    private ViewGroup couponContainer;
    private ViewGroup bannerContainer;
    private ViewGroup remindContainer;
    private CouponBannerWrap couponBannerWrap;
    private BaseActivity activity;
    /**
     * Every callback reads this at click time, so it may be set after setData; while it is null,
     * subscribe requests are dropped.
     */
    private Event event;

    private SubscribeRemindWrap subscribeRemindWrap;

    private TotalBannerWrap totalBannerWrap;

    public SubscribeGroupWrap(BaseActivity context, ViewGroup couponContainer, ViewGroup bannerContainer, ViewGroup remindContainer) {
        this.activity = context;
        this.couponContainer = couponContainer;
        this.bannerContainer = bannerContainer;
        this.remindContainer = remindContainer;
    }

    /**
     * Receives the id and channel of the subscription the user picked in any section.
     */
    public interface Event{
        void onSubscribe(SubscribeInfo info);
    }

    private void receiveCoupon(final CouponBannerData couponData) {
        // A logged-out user is sent to login, and no coupon request starts.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        // Each click creates a new CouponGetWrap; when the user chooses to use the coupon, its
        // type becomes the subscription id.
        CouponGetWrap couponGetWrap = new CouponGetWrap(activity, couponData.type);
        couponGetWrap.setmEventListener(new CouponGetEvent() {
            @Override
            public void onGotoUse(CouponBean couponBean) {

                if (event != null){
                    SubscribeInfo info = new SubscribeInfo();
                    info.subscribe_channel = couponData.subscribe_channel;
                    info.id = couponData.type;
                    event.onSubscribe(info);
                }
            }

            @Override
            public void onReceived() {

            }
        });
        couponGetWrap.start();
    }

    private void handleRemindClick(RemindBean bean) {
        // A remind without a subscribe_id is a plain link opened by its param; a remind with one
        // becomes a subscribe request.
        if (TextUtils.isEmpty(bean.subscribe_id)) {
            ActivitySwitchCenter.switchByParam(bean.param);
        } else {
            SubscribeInfo info = new SubscribeInfo();
            info.id = bean.subscribe_id;
            info.subscribe_channel = bean.subscribe_channel;
            if (event != null){
                event.onSubscribe(info);

            }
        }
    }

    private void bindTotalBanner(final BannerTipsInfo tipsInfo, String title) {
        if (bannerContainer == null){
            return;
        }
        if (totalBannerWrap == null) {
            totalBannerWrap = new TotalBannerWrap(this.activity, bannerContainer);
        }
        // Runs on every setData even when tipsInfo is null, so TotalBannerWrap can clear itself or
        // show the title-only banner.
        totalBannerWrap.setData(tipsInfo, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (event == null) {
                    return;
                }
                // With no tipsInfo, as for the title-only banner, the listener receives a null
                // info.
                SubscribeInfo info = null;
                if (tipsInfo != null){
                    info = new SubscribeInfo();
                    SubscribeButtonData subscribe = tipsInfo.subscribe;
                    info.id = subscribe.subscribe_id;
                    info.subscribe_channel = subscribe.subscribe_channel;
                }
                if (event != null){
                    event.onSubscribe(info);
                }
            }
        });
    }

    private void bindCouponBanner(final CouponBannerData couponData) {
        if (couponContainer == null){
            return;
        }
        if (couponBannerWrap == null) {
            couponBannerWrap = new CouponBannerWrap(activity, couponContainer);
        }
        couponBannerWrap.setData(couponData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveCoupon(couponData);
            }
        });
    }

    private void bindRemind(List<RemindBean> data) {
        if (remindContainer == null){
            return;
        }
        // A null or empty list hides the container, but the remind wrapper is kept for later
        // non-empty data.
        if (data != null && data.size() > 0) {
            remindContainer.setVisibility(View.VISIBLE);
            if (subscribeRemindWrap == null) {
                subscribeRemindWrap = new SubscribeRemindWrap(this.activity, remindContainer);
            }
            subscribeRemindWrap.setBottomLineVisible(false);
            subscribeRemindWrap.setCloseVisible(false);
            subscribeRemindWrap.setData(data);
            // A new listener is set on each bind; close hides only the remind wrapper, not its
            // container.
            subscribeRemindWrap.setmListener(new SubscribeRemindWrap.Event() {
                @Override
                public void onClose() {
                    subscribeRemindWrap.hideView();
                }

                @Override
                public void onRemindClick(RemindBean bean) {
                    handleRemindClick(bean);
                }
            });
        } else {
            remindContainer.setVisibility(View.GONE);
        }
    }

    public void setData(CouponBannerData couponData, List<RemindBean> remindList ,BannerTipsInfo tipsInfo, String title) {
        bindCouponBanner(couponData);
        bindRemind(remindList);
        bindTotalBanner(tipsInfo, title);
    }

    public void setmEventListener(Event listener){
        this.event = listener;
    }
}
