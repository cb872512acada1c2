/*
 * Contract between capital-allocation logic and its implementer. The getters hand over the in and
 * out accounts, the currency code and the amount, all as strings, so any parsing happens in the
 * caller. The refresh methods pass a CapitalAllocatebean back for the money and account displays,
 * then ask for the record list to be reloaded.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.bean.CapitalAllocatebean;

/**
 * Extends TradeCallBackBase, so implementers must also provide startDialog.
 */
public interface CapitalAllocateCallBack extends TradeCallBackBase {

    /**
     * 获取转入资金账户
     *
     * @return 转入账户
     */
    String getInFundAccount();

    /**
     * 获取转出资金账户
     *
     * @return 转出账户
     */
    String getOutFundAccount();

    /**
     * 获取币种编号
     *
     * @return 币种
     */
    String getCurrencyCode();

    /**
     * 获取转帐金额
     *
     * @return 金额
     */
    String getTransferCapital();

    /**
     * 刷新可转出资金显示
     *
     * @param bean 结果
     */
    void doRefreshMoneyUI(CapitalAllocatebean bean);

    /**
     * 刷新转入账户下拉框
     *
     * @param bean 结果
     */
    void doRefreshAccountUI(CapitalAllocatebean bean);

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();

}
