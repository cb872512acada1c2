/*
 * Callback contract for the events ObservableImp broadcasts: three payment outcomes keyed by
 * PayPlatform, and three third-party-login outcomes keyed by LoginPlatform, where the success
 * callback also carries a LoginResult.
 */
package com.dalberix.dxw.pay.observer;

import com.dalberix.dxw.pay.PayPlatform;
import com.dalberix.dxw.sns.thirdlogin.LoginResult;
import com.dalberix.dxw.sns.thirdlogin.platform.LoginPlatform;

public interface Observer {
    void payFailed(PayPlatform payPlatform);
    void paySuccess(PayPlatform payPlatform);
    void payUserCancel(PayPlatform payPlatform);
    void thirdLoginCancel(LoginPlatform loginType);
    void thirdLoginFailed(Object obj, LoginPlatform thirdPlatform);
    void thirdLoginSuccess(Object data, LoginPlatform loginType, LoginResult loginResult);
}
