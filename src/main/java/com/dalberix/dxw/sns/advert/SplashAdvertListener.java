/*
 * Lets a splash ad wrapper signal that its ad was shown or finished.
 */
package com.dalberix.dxw.sns.advert;

public interface SplashAdvertListener {
    void onShow();
    void onFinish();
}
