/*
 * Data holder for the alert attached to a DataServiceInfo; most strings default to empty, but type
 * and history_date_list start null.
 */
package com.dalberix.dxw.stock.dataservice.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class DataAlertInfo extends NoProguard{
    public String text = "";
    public String type;
    public int amount;
    public int cash;
    public int pay_type;
    public String price_desc = "";
    public String price = "";
    public String unit = "";
    public String newest_day = "";
    public List<String> history_date_list;
}
