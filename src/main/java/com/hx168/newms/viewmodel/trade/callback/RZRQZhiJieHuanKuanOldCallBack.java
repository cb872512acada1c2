/*
 * Contract for repayment against a single ContractData. The caller pushes the contract and
 * currency choices through the refresh methods and reads back the chosen contract, currency,
 * direction and amount string.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.BalannceDebtData;
import com.hx168.newms.viewmodel.trade.datastruct.ContractData;
import com.hx168.newms.viewmodel.trade.datastruct.RepaymentDirectionData;

import java.util.HashMap;
import java.util.List;

/**
 * Also requires startDialog through TradeCallBackBase.
 */
public interface RZRQZhiJieHuanKuanOldCallBack extends TradeCallBackBase {


    /**
     * 获取合约
     * @return 合约
     */
    ContractData getContract();


    /**
     * 获取币种
     * @return 币种
     */
    BalannceDebtData getCurrency();

    /**
     * 获取指定/普通
     * @return 指定/普通
     */
    RepaymentDirectionData getRepaymentDirection();

    /**
     * 获取发生金额
     * @return 发生金额
     */
    String getTradeAmount();

    /**
     * Currency choices arrive keyed by string, one BalannceDebtData per key.
     */
    void doRefreshCurrencyUI(HashMap<String, BalannceDebtData> currencyMap);

    /**
     * Despite the parameter name moneyMap, this receives a List of ContractData.
     */
    void doRefreshContractUI(List<ContractData> moneyMap);

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();

}
