/*
 * Supplies customer profile fields as strings and accepts a request to reload the record list
 * afterwards.
 */
package com.hx168.newms.viewmodel.trade.callback;

/**
 * The abstract modifiers are redundant on interface methods.
 */
public interface SetCustomerInfoCallBack extends TradeCallBackBase {

    /**
     * 获取联系电话
     *
     * @return 联系电话
     */
    public abstract String getPhone();

    /**
     * A second phone value, separate from getPhone.
     */
    public abstract String getTelPhone();

    /**
     * Each value below is a string.
     */
    public abstract String getZipCode();//邮政编码
    public abstract String getAddress();//地址
    public abstract String getEmail();//电子邮件

    /**
     * Occupation and education are also plain strings.
     */
    public abstract String getOccupation();//职业
    public abstract String getEducation();//学历

    /**
     * Both values are strings.
     */
    public abstract String getContactFREP();
    public abstract String getContactType();

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();
}
