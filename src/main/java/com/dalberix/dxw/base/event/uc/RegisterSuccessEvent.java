package com.dalberix.dxw.base.event.uc;

// 注册成功事件
public class RegisterSuccessEvent {
}
