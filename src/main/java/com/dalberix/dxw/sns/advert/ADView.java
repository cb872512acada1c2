/*
 * Common contract for a rendered ad from any platform: its Android view, filter outcome, data and
 * teardown.
 */
package com.dalberix.dxw.sns.advert;

import android.view.View;

public interface ADView {
    View getView();
    void render();
    AdvertFilterResult getFilterResult();
    String getPlatform();
    AdvertRelativeData getData();
    void destory();
    void setAdListener(ADEvent listener);
}
