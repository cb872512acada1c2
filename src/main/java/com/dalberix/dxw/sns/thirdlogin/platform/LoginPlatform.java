package com.dalberix.dxw.sns.thirdlogin.platform;

/**
 * 第三方平台: the platform a third-party login or WeChat response came from.
 */
public enum LoginPlatform {
    PLATFORM_WECHAT
}
