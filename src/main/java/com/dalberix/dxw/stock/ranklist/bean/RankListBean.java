/*
 * Holds one response of the rank page: the title for the title bar and the stock table data.
 */
package com.dalberix.dxw.stock.ranklist.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

/**
 * 排行榜页数据：标题与股票表格
 */
public class RankListBean extends NoProguard {
    public String title;
    public StockListChLayoutBean stock_list;
}
