/*
 * Two groups of callbacks share one registry of Observer objects: payment outcomes keyed by
 * PayPlatform, and third-party login outcomes keyed by LoginPlatform.
 */
package com.dalberix.dxw.pay.observer;

import com.dalberix.dxw.pay.PayPlatform;
import com.dalberix.dxw.sns.thirdlogin.LoginResult;
import com.dalberix.dxw.sns.thirdlogin.platform.LoginPlatform;

/**
 * Dispatches pay and third-party login results to the registered observers.
 */
public interface PayObservable {
    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    void paySuccess(PayPlatform payPlatform);

    void payFailed(PayPlatform payPlatform);

    void payUserCancel(PayPlatform payPlatform);

    /**
     * Of the login callbacks, only success carries a LoginResult; failure passes an untyped
     * Object, and cancel passes the platform alone.
     */
    void successObservers(Object data, LoginPlatform loginType, LoginResult loginResult);

    void failedObservers(Object obj, LoginPlatform thirdPlatform);

    void cancelObservers(LoginPlatform loginType);
}
