/*
 * Turns native ad callbacks into analytics event strings tagged with a caller-given prefix, and
 * sends each one through the activity's reportClickEvent. Subclasses can supply positions for
 * click reports, and loaded-ad callbacks are ignored.
 */
package com.dalberix.dxw.sns.advert;

import com.dalberix.dxw.base.BaseActivity;

import java.util.List;

/**
 * 用于尝试加载广告的回调实现：可绑定到某一个具体的组件
 */
public class SampleAdRetryListener implements NativeAdRetryListener {
    private BaseActivity activity;
    private String eventPrefix;
    public SampleAdRetryListener(BaseActivity activity, String eventPrefix){
        this.activity = activity;
        this.eventPrefix = eventPrefix;
    }

    @Override
    public void onGetAdvertView(List<ADView> adverList) {

    }

    @Override
    public void onAdFiltered(ADView advertView) {
        // getFilterResult must be non-null here. For example, prefix home, platform gdt, keyword
        // loan and an ad with id 7, title A and desc B yield
        // home_filter_guanggao_gdt?filter_keyword=loan&id=7&title=A&desc=B.
        String keyword = advertView.getFilterResult().filter_keyworld;
        if(keyword == null)
            keyword = "";
        String platform = advertView.getPlatform();

        String adRelative = "";
        if(advertView.getData() != null)
            adRelative = advertView.getData().toStringUrlParam();

        String event = String.format("%s_filter_guanggao_%s?filter_keyword=%s&%s", eventPrefix, platform,keyword, adRelative);
        activity.reportClickEvent(event);
    }

    @Override
    public void onNoAdMiddle(String msg, int count, String platform) {
        // msg and count go into the query as given, without encoding.
        String event = String.format("%s_no_guanggao_%s?msg=%s&req_count=%s", eventPrefix, platform,msg, count);
        activity.reportClickEvent(event);
    }

    @Override
    public void onNoAd(String msg, int count, String platform) {
        // A final failure is reported exactly like an intermediate one.
        onNoAdMiddle(msg, count, platform);
    }

    @Override
    public void onAdClick(ADView advertView) {
        // adNo goes into no= and inNo into ad_no=, with the latter made 1-based by adding 1. With
        // the base defaults the query contains no=0&ad_no=1.
        String adNo = "";
        adNo += getAdPositoinInList(advertView);
        String inNo = "";
        inNo += getAdPositoinInAdvert(advertView) + 1;
        String platform = advertView.getPlatform();

        String adRelative = "";
        if(advertView.getData() != null)
            adRelative = advertView.getData().toStringUrlParam();

        String event = String.format("%s_guanggao_%s?no=%s&ad_no=%s&%s", eventPrefix, platform, adNo,inNo,adRelative);
        activity.reportClickEvent(event);
    }

    @Override
    public void onAdShow(ADView advertView) {
        String platform = advertView.getPlatform();

        String adRelative = "";
        if(advertView.getData() != null)
            adRelative = advertView.getData().toStringUrlParam();

        String event = String.format("%s_show_guanggao_%s?%s", eventPrefix, platform, adRelative);
        activity.reportClickEvent(event);
    }

    // 由子类实现
    protected int getAdPositoinInList(ADView advertView) {
        // Defaults to 0, so click reports carry no=0 unless a subclass overrides this.
        return 0;
    }

    // 由子类实现
    protected int getAdPositoinInAdvert(ADView advertView) {
        // Defaults to 0, which gives ad_no=1.
        return 0;
    }
}
