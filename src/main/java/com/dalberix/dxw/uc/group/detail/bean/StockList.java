/*
 * One stock in a history entry: its code, name and zdf strings, its TradeInfo rows and a
 * SectorInfo block.
 */
package com.dalberix.dxw.uc.group.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockList extends NoProguard {
    public String code = "";
    public String stock_name = "";
    public String zdf = "";
    public List<TradeInfo> tradeInfo = null;
    public SectorInfo sectorInfo = null;
}
