/*
 * Contract for direct stock return. The caller pushes contract and stock lists and buy/sell volume
 * results in. It reads back the shareholder account, direction, the selected contract and stock,
 * and a volume string.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.bean.QueryBuyVolumeBean;
import com.hx168.newms.viewmodel.trade.datastruct.ContractData;
import com.hx168.newms.viewmodel.trade.datastruct.RepaymentDirectionData;
import com.hx168.newms.viewmodel.trade.datastruct.WTAccountData;

import java.util.List;

/**
 * Members are written with an explicit public, which interface members have anyway.
 */
public interface RZRQZhiJieHuanQuanCallBack extends TradeCallBackBase {
    /**
     * 获取股东代码信息
     *
     * @return 股东代码信息
     */
    public WTAccountData getWTAccountData();

    /**
     * Direction choice, typed as RepaymentDirectionData.
     */
    public RepaymentDirectionData getRepaymentDirection();

    /**
     * Selected contract.
     */
    public ContractData getContractData();

    /**
     * Stock selection, typed as ContractData just like getContractData.
     */
    public ContractData getStockData();


    /**
     * Volume is passed as a string, so the caller does any numeric checks.
     */
    public String getTradeVolume();

    /**
     * Supplies the contract choices.
     */
    public void doRefreshContractUI(List<ContractData>  contractDatas);

    /**
     * Supplies the stock choices, in the same element type as the contract list.
     */
    public void doRefreshStockUI(List<ContractData>  contractDatas);

    /**
     * 查询的时候调用
     */
    void doRefreshBuySellVolume(QueryBuyVolumeBean bean);

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();
}
