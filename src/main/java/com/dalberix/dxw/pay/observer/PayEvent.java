package com.dalberix.dxw.pay.observer;

import com.dalberix.dxw.sns.thirdlogin.LoginResult;
import com.dalberix.dxw.sns.thirdlogin.platform.LoginPlatform;

/**
 * The app-wide dispatcher of WeChat responses (WXEntryActivity) to the screens that registered
 * (RechargeActivity, RewardAuthorActivity). Screens register in onCreate and unregister in
 * onDestroy.
 */
public class PayEvent extends ObservableImp {
    private static final PayEvent DEFAULT = new PayEvent();

    public static PayEvent getDefault() {
        return DEFAULT;
    }

    public void register(Observer observer) {
        addObserver(observer);
    }

    public void unregister(Observer observer) {
        removeObserver(observer);
    }

    public void postSuccess(Object data, LoginPlatform platform, LoginResult loginResult) {
        successObservers(data, platform, loginResult);
    }

    public void postFailed(Object data, LoginPlatform platform) {
        failedObservers(data, platform);
    }

    public void postCancel(LoginPlatform platform) {
        cancelObservers(platform);
    }
}
