/*
 * Supplies the list of chosen answers and receives the resulting RiskLevelData.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.AnswersData;
import com.hx168.newms.viewmodel.trade.datastruct.RiskLevelData;

import java.util.List;

public interface TestQuestionsCallBack extends TradeCallBackBase {

    List<AnswersData> getAnswer();

    /**
     * Unlike the no-argument refresh methods elsewhere, this one carries the result.
     */
    void doRefreshEntrustment(RiskLevelData riskresultData);
}
