/*
 * Contract for bank–capital transfers. The getters supply the account, the two passwords,
 * currency, bank and amount strings. The four booleans report separately whether each password
 * check is shown and whether it needs input. Results come back through the doRefresh methods,
 * either as a CapitalTransferbean or as a string map.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.bean.CapitalTransferbean;

import java.util.HashMap;

public interface CapitalTransferCallBack extends TradeCallBackBase {

    /**
     * 获取资金账号
     *
     * @return 资金账号
     */
    String getFundAccount();

    //资金密码
    String getFetchPassword();

    //银行密码
    String getBankPassword();

    //币种
    String getCurrencyName();

    /**
     * Currency code, held apart from the display name returned by getCurrencyName.
     */
    String getCurrencyCode();

    //银行名称
    String getBankName();

    //银行代码
    String getBankCode();

    //转账金额
    String getTransferCapital();

    //资金密码校验是否带出
    boolean getNeedFetchPassword();

    //资金密码是否需要输入密码
    boolean getBalanceNeedFetchPassword();

    //银行密码校验是否带出
    boolean getNeedBankPassword();

    //银行密码是否需要输入密码
    boolean getBalanceNeedBankPassword();

    //刷新可用资金
    void doRefreshAvailableMoneyUI(CapitalTransferbean bean);

    /**
     * Overload fed by a plain String-to-String map instead of a CapitalTransferbean. Both
     * overloads target the available-money display, and the caller picks which one to use.
     */
    void doRefreshAvailableMoneyUI(HashMap<String, String> moneyMap);

    //根据银行/币种刷新银行代码
    void doRefreshBankUI(CapitalTransferbean bean);

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();
}
