package com.dalberix.dxw.base.event.subscribe;

/**
 * 选择订阅 股票
 */
public class SubscribeStocks {

}
