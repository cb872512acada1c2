/*
 * Reports reward ad events as analytics strings through the activity, using the same event-name
 * patterns as the native-ad listener. Here the from argument fills the platform position in
 * filter, click and show event names.
 */
package com.dalberix.dxw.sns.advert;

import com.dalberix.dxw.base.BaseActivity;

public class SampleRewardAdRetryListener implements RewardAdRetryEvent {
    private BaseActivity activity;
    private String eventPrefix;
    public SampleRewardAdRetryListener(BaseActivity activity, String eventPrefix){
        this.activity = activity;
        this.eventPrefix = eventPrefix;
    }

    /**
     * Neither finish nor cancel is reported.
     */
    @Override
    public void onFinish(boolean isReward) {

    }

    @Override
    public void onCancle() {

    }

    @Override
    public void onAdFiltered(AdvertFilterResult filterResult, AdvertRelativeData data, String from) {
        // filterResult must be non-null, and a null keyword is reported as empty.
        String keyword = filterResult.filter_keyworld;
        if(keyword == null)
            keyword = "";

        String adRelative = "";
        if(data != null)
            adRelative = data.toStringUrlParam();

        String event = String.format("%s_filter_guanggao_%s?filter_keyword=%s&%s", eventPrefix, from,keyword, adRelative);
        activity.reportClickEvent(event);
    }

    @Override
    public void onNoAdMiddle(AdvertRelativeData data, String from, int retryTimes, String platform) {
        // Unlike the native listener, from is placed in msg= while platform names the event, and
        // data is not used.
        String event = String.format("%s_no_guanggao_%s?msg=%s&req_count=%s", eventPrefix, platform,from, retryTimes);
        activity.reportClickEvent(event);
    }

    @Override
    public void onNoAd(AdvertRelativeData data, String from, int retryTimes, String platform) {
        // A final no-ad produces the same event as a retry.
        onNoAdMiddle(data, from, retryTimes, platform);
    }

    @Override
    public void onAdClick(AdvertRelativeData data, String from) {
        String adRelative = "";
        if(data != null)
            adRelative = data.toStringUrlParam();

        // Click events carry no position fields, only the ad data.
        String event = String.format("%s_guanggao_%s?%s", eventPrefix, from,adRelative);
        activity.reportClickEvent(event);
    }
    @Override
    public void onAdShow(AdvertRelativeData data, String from){
        String platform = from;

        String adRelative = "";
        if(data != null)
            adRelative = data.toStringUrlParam();

        String event = String.format("%s_show_guanggao_%s?%s", eventPrefix, platform, adRelative);
        activity.reportClickEvent(event);
    }
}
