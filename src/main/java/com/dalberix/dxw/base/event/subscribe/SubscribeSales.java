package com.dalberix.dxw.base.event.subscribe;

/**
 * 选择订阅 营业部
 */
public class SubscribeSales {

}
