package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 股票信息扩展
 */
public class StockExtraInfo extends NoProguard {
}
