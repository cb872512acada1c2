package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class StockMinuteSummary extends NoProguard {
    public double amount = 0;// 分钟成交金额
    public float average_price = 0;// 分钟均价
    public int bs = 0;// 0 买入 1 卖出
    public int date = 0;// 日期
    public int min = 0;// 分钟（-1 开盘前 0 是开盘分钟 100 是盘后）
    public float price = 0;// 每分钟最终价格
    public float volume = 0;// 每分钟成交量
}
