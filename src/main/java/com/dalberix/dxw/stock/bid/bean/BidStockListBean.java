/*
 * Grid item for BidGvAdapter. isChecked decides whether its cell is drawn highlighted when bound.
 */
package com.dalberix.dxw.stock.bid.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 竞标可选的股票；isChecked 只在本地记录选中状态
 */
public class BidStockListBean extends NoProguard {
    public String name;
    public String code;
    public boolean isChecked;
}
