/*
 * Receives native ad load results: the loaded views, a no-ad message per platform, and the click,
 * show and filtered events.
 */
package com.dalberix.dxw.sns.advert;

import java.util.List;

public interface AdListener {
    void onGetAdvertView(List<ADView> adList);
    void onNoAd(String msg, String platform);

    void onAdClick(ADView advertView);

    void onAdShow(ADView advertView);

    void onAdFiltered(ADView advertView);

}
