/*
 * Callbacks from a reward ad: completion with a reward flag, show, click, filtering, cancel and
 * no-ad, each with the ad data and its source.
 */
package com.dalberix.dxw.sns.advert;

public interface RewardAdEvent {
    void onFinish(boolean isReward);
    void onAdShow(AdvertRelativeData data, String from);
    void onAdClick(AdvertRelativeData data, String from);
    void onAdFiltered(AdvertFilterResult filterResult, AdvertRelativeData data, String from);
    void onCancle();
    void onNoAd(AdvertRelativeData data, String from, String platform);
}
