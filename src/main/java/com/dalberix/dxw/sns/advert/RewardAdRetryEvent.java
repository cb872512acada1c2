/*
 * Reward ad callbacks for a loader that retries. They match RewardAdEvent, but no-ad is split into
 * a mid-retry report and a final one, and both carry the retry count.
 */
package com.dalberix.dxw.sns.advert;

public interface RewardAdRetryEvent {
    void onFinish(boolean isReward);
    void onAdShow(AdvertRelativeData data, String from);
    void onAdClick(AdvertRelativeData data, String from);
    void onAdFiltered(AdvertFilterResult filterResult, AdvertRelativeData data, String from);
    void onCancle();
    void onNoAd(AdvertRelativeData data, String from, int retryTimes, String platform);
    void onNoAdMiddle(AdvertRelativeData data, String from, int retryTimes, String platform);
}
