/*
 * Contract for collateral transfer. It reads the account, stock code, name and volume string, and
 * pushes buy/sell volume results back.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.bean.QueryBuyVolumeBean;
import com.hx168.newms.viewmodel.trade.datastruct.WTAccountData;

/**
 * Also requires startDialog through TradeCallBackBase.
 */
public interface TradeRZRQDanBaoPinTranfserCallBack extends TradeCallBackBase {
    /**
     * 获取股东代码信息
     *
     * @return 股东代码信息
     */
    public WTAccountData getWTAccountData();

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();

    /**
     * Stock code, name and volume, each returned as a string.
     */
    public String getStockCode();

    public String getStockName();

    public String getTradeVolume();
    /**
     * 查询的时候调用
     */
    void doRefreshBuySellVolume(QueryBuyVolumeBean bean);

}
