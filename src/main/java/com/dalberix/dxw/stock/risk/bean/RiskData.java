/*
 * Holds the risk tab's data; StockRiskWrap draws each chart_list entry with its tips, then
 * event_data, skipping whichever part is null.
 */
package com.dalberix.dxw.stock.risk.bean;

import com.dalberix.dxw.event.risk.bean.RiskEventData;
import com.dalberix.dxw.kline.extern.bean.RiskBarLineChartData;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 个股扫雷：风险指标图（每张带提示文字）与风险事件；两部分都可能缺省
 */
public class RiskData extends NoProguard {
    public List<RiskBarLineChartData> chart_list;
    public RiskEventData event_data;
}
