/*
 * Supplies an emergency contact's name, two phone values and email, all as strings.
 */
package com.hx168.newms.viewmodel.trade.callback;

/**
 * Also requires startDialog through TradeCallBackBase.
 */
public interface SetEmergencyContactCallBack extends TradeCallBackBase {


    /**
     * 获取名称
     *
     * @return 名称
     */
    String getName();

    /**
     * Contact phone.
     */
    String getPhone();

    /**
     * Second phone value.
     */
    String getTelPhone();

    /**
     * Contact email.
     */
    String getEmail();

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();
}
