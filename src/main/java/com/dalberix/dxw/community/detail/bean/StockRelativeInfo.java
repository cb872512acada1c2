/*
 * Data holder for stocks related to an article. It holds an intro text, bk_list as StockInfo
 * entries (the type RelativePlateAdapter shows), a list of ListBean items, a hide_stock_list
 * string, and PayBoxData for an alert.
 */
package com.dalberix.dxw.community.detail.bean;

import com.dalberix.dxw.base.bean.stock.StockInfo;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.eventindustry.bean.ListBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockRelativeInfo extends NoProguard {
    public String intro;
    public List<StockInfo> bk_list;
    public String hide_stock_list;
    public List<ListBean> list;
    public PayBoxData alert_info;

}
