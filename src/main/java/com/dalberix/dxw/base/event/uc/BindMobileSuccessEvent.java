package com.dalberix.dxw.base.event.uc;

// 绑定手机成功
public class BindMobileSuccessEvent {
}
