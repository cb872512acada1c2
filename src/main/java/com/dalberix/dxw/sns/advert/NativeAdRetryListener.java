package com.dalberix.dxw.sns.advert;

import java.util.List;

public interface NativeAdRetryListener {
    /**
     * 一次没有广告时，依然再次尝试的回调
     * @param msg
     * @param count
     * @param platform
     */
    void onNoAdMiddle(String msg, int count, String platform);

    /**
     * 一次以及两次都没有广告时，放弃尝试的回调
     * @param msg
     * @param count
     * @param platform
     */
    void onNoAd(String msg, int count, String platform);

    /**
     * 获取到广告的回调
     * @param adverList
     */
    void onGetAdvertView(List<ADView> adverList);

    void onAdClick(ADView advertView);

    void onAdShow(ADView advertView);

    /**
     * Implementations read getFilterResult() of the view passed in.
     */
    void onAdFiltered(ADView advertView);
}
