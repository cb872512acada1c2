/*
 * Data holder that pairs a tips string with a StockListChLayoutBean list and an integer
 * refresh_time.
 */
package com.dalberix.dxw.fund.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

public class FundChiCangData extends NoProguard{
    public String tips;
    public StockListChLayoutBean list;
    public int refresh_time;
}
