/*
 * Adds a title string to the list and refresh_time fields inherited from FundListData.
 */
package com.dalberix.dxw.fund.bean;

public class FundProfitHistoryData extends FundListData{
    public String title;
}
