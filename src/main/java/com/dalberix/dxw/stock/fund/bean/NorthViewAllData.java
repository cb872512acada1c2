/*
 * Gathers several sections into one payload: a NorthFundData under beixiang, a nested
 * FundBalanceData under balance, one NorthTeachingItem, TabItem tabs, a stock_list table and
 * PayBoxData in subscribe. Alongside them sit day, min_day and max_day strings, param maps and an
 * integer refresh_time.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;
import java.util.Map;

public class NorthViewAllData extends NoProguard {
    public Map<String,String> param;
    public String max_day;
    public String min_day;
    public String day;
    public Map<String,String> chart_param_day;
    public Map<String,String> chart_param_history;
    public String gegu_tips;
    public String tips;

    public NorthFundData beixiang;
    public FundBalanceData balance;
    public NorthTeachingItem teaching;
    public List<TabItem> tab_list;
    public StockListChLayoutBean stock_list;
    public PayBoxData subscribe;
    public int refresh_time;

    /**
     * Being static, this type can be built without an outer instance, and unlike its enclosing
     * class it does not extend NoProguard.
     */
    public static class FundBalanceData {
        public String desc;
        public String tips;
        public String date;
        public List<SimpleKeyValue> list;
    }
}
