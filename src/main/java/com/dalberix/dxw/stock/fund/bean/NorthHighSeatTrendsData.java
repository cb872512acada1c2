/*
 * Like NorthHighFeatureStoskData, but list holds one stock table instead of groups, beside
 * tips_html, DialogTipsInfo tips and PayOptionsData subscribe.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;

public class NorthHighSeatTrendsData extends NoProguard {
    public String tips_html;
    public DialogTipsInfo tips;
    public PayOptionsData subscribe;
    public StockListChLayoutBean list;
}
