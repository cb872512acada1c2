/*
 * Contract for direct repayment. The getters supply a list of contracts, a currency entry, a
 * direction, a debt type and an amount string. Results flow back through doRefreshCurrencyUI and
 * two doRefreshEntrustment overloads. The second overload carries the result rows with paging
 * counts; the first takes no data.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.BalannceDebtData;
import com.hx168.newms.viewmodel.trade.datastruct.RepaymentDebtTypeData;
import com.hx168.newms.viewmodel.trade.datastruct.RepaymentDirectionData;
import com.hx168.newms.viewmodel.trade.datastruct.RepaymentResultData;
import com.hx168.newms.viewmodel.trade.datastruct.RzContractData;

import java.util.HashMap;
import java.util.List;

/**
 * getContract returns a List here, so several contracts can be handed over in one call.
 */
public interface RZRQZhiJieHuanKuanCallBack extends TradeCallBackBase {


    /**
     * 获取合约
     * @return 合约
     */
    List<RzContractData> getContract();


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
     * 获取还款类别
     *
     * @return 还款类别
     */
    RepaymentDebtTypeData getRepaymentDebtType();

    /**
     * 获取发生金额
     * @return 发生金额
     */
    String getTradeAmount();

    /**
     * Receives currencies as a map from string keys to BalannceDebtData, so each key appears at
     * most once.
     */
    void doRefreshCurrencyUI(HashMap<String, BalannceDebtData> currencyMap);

    /**
     * 刷新委托列表
     */
    void doRefreshEntrustment();

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment(List<RepaymentResultData> entrustDatas, int maxPages, int maxNum);

}
