package com.dalberix.dxw.homepage.ailab.bean;

import com.dalberix.dxw.homepage.stock.WindTestStockDateListData;

/**
 * AI 实验室与 AI 选股的按日股票列表；字段都在 WindTestStockDateListData 中
 */
public class AiDataBean extends WindTestStockDateListData {
}
