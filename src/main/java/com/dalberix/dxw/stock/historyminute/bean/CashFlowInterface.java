/*
 * Gives callers a CashflowInfoBean list plus a float maximum read through getMaxV.
 */
package com.dalberix.dxw.stock.historyminute.bean;

import com.dalberix.dxw.stock.bean.CashflowInfoBean;

import java.util.List;

public interface CashFlowInterface {
    List<CashflowInfoBean> getCashFlowList();
    float getMaxV();
}
