/*
 * Main trading contract. The getters supply the stock code, name, price, volume, price type,
 * account types and counterpart fields, mostly as strings. Precision, market number and related
 * settings come back as ints. Results return through the doRefresh methods: buy/sell volume, 5061
 * counter code and 33 five-level quote.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.bean.ConterCodeInfoBean;
import com.hx168.newms.viewmodel.trade.bean.QueryBuyVolumeBean;
import com.hx168.newms.viewmodel.trade.bean.TradeWuDangBean;

/**
 * Also requires startDialog through TradeCallBackBase.
 */
public interface TradeCallBack extends TradeCallBackBase {
    /**
     * 获取股票代码
     *
     * @return 股票代码
     */
    String getStockCode();

    /**
     * 获取股东代码信息
     *
     * @return 股东代码信息
     */
    String get33WTAccountType();

    /**
     * Text inputs read by the caller.
     */
    String getStockName();

    String getTradeVolume();

    String getTradePriceTypeValue();

    String getTradePriceTypeName();

    String getTradePrice();

    /**
     * The 33 and 5061 account-type getters are kept separate.
     */
    String get5061WTAccountType();

    /**
     * Boolean that selects a market-price trade.
     */
    public abstract boolean isShijiaTrade();

    /**
     * Maximum volume, as a string.
     */
    String getMaxVolume();

    /**
     * Counterpart seat and client numbers.
     */
    public abstract String getOpposeatNo();

    public abstract String getOppclientNo();

    /**
     * Agreement number, as a string.
     */
    String getConferNo();

    /**
     * Level-2 availability flag.
     */
    public abstract boolean hasLevel2();

    /**
     * Returns an int, unlike the string getters.
     */
    int getPriceDotValid();

    /**
     * Market number, as an int.
     */
    int get32NewMarketNo();

    /**
     * Returns an int.
     */
    int getTSZLLeadStr();

    /**
     * Returns a string.
     */
    String getTSZLChiCangL();

    /**
     * 查询的时候调用
     */
    void doRefreshBuySellVolume(QueryBuyVolumeBean bean);

    /**
     * The boolean decides how the code info is cleared; its effect is up to the implementer.
     */
    void clearCodeInfo(boolean isTZXQ);

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();

    /**
     * Receives counter-code info for the 5061 path.
     */
    void doRefresh5061ConterCodeUI(ConterCodeInfoBean conterCodeInfoBean);

    /**
     * Receives five-level quote data for the 33 path.
     */
    void doRefresh33WuDangUI(TradeWuDangBean tradeWuDangBean);

}
