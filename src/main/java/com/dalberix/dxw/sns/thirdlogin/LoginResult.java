package com.dalberix.dxw.sns.thirdlogin;

/**
 * Result of a third-party login, passed to Observer.thirdLoginSuccess. The WeChat response
 * carries no login result (null is passed), so the type holds no fields.
 */
public class LoginResult {
}
