/*
 * One group made of title, desc, day_text and intro strings, a stock_list table and a Param value.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class NorthHighFeatureStoskGroupItem extends NoProguard {
    public String title;
    public String desc;
    public String day_text;
    public String intro;

    public StockListChLayoutBean stock_list;
    public Param param;
}
