package com.dalberix.dxw.pay;

/**
 * The third-party platform a payment result came from (pay observers, PayEvent).
 */
public enum PayPlatform {
    PLATFORM_WECHAT,
    PLATFORM_ALIPAY
}
