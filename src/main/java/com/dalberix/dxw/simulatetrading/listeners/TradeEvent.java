package com.dalberix.dxw.simulatetrading.listeners;

/**
 * 买卖事件监听器
 */

public interface TradeEvent {
    /**
     * 跳转买卖界面
     */
    public void onToTrade(String code, String name, String type, boolean isFromSearchResult);
}
