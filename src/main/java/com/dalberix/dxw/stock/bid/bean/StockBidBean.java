/*
 * Groups the sections of the bid page: the selectable stocks, the sale text with the current top
 * price, and the user's cash and points. Prices and the points balance arrive as strings, and cash
 * arrives as an int.
 */
package com.dalberix.dxw.stock.bid.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 个股点评竞标页数据
 */
public class StockBidBean extends NoProguard {
    public String pageTitle;
    public Stock stock;
    public Sale sale;
    public LhbInfo lhb_info;

    /**
     * 可竞标的股票
     */
    public static class Stock extends NoProguard {
        public String title;
        public List<BidStockListBean> list;
    }

    /**
     * 竞标说明：标题、输入提示、单位与当前最高出价
     */
    public static class Sale extends NoProguard {
        public String title;
        public String hint;
        public String unit;
        public String lastPrice;
    }

    /**
     * 用户账户：cash 为现金余额（分），balance 为积分余额
     */
    public static class LhbInfo extends NoProguard {
        public int cash;
        public String balance;
    }
}
