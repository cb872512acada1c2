/*
 * Header of StockProfitDetailData: name, price, and the daily and overall amount/percent figures,
 * all as display strings, followed by a key/value info list.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class StockProfitHeader extends NoProguard {
    public String name;
    public String price;
    public String zdf;
    //日期
    public String date;
    //当日金额
    public String amount_day;
    //当日涨幅
    public String percent_day;
    //总额
    public String amount_all;
    //总涨幅
    public String percent_all;
    public List<SimpleKeyValue> info_list;
}
