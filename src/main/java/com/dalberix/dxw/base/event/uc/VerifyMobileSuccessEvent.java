package com.dalberix.dxw.base.event.uc;

// 验证手机成功
public class VerifyMobileSuccessEvent {
}
