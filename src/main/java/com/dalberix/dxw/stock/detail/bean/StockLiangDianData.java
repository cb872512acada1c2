package com.dalberix.dxw.stock.detail.bean;

import com.dalberix.dxw.stock.risk.bean.RiskData;
import com.dalberix.library.bean.NoProguard;

/**
 * Neither section has a default, so either may be null.
 */
public class StockLiangDianData extends NoProguard {
    public GuxingData guxing;
    public RiskData saolei;
}
