package com.dalberix.dxw.homepage.qgld.bean;

import com.dalberix.dxw.homepage.stock.WindTestStockDateListData;

/**
 * 按日分组的股票列表（/event/future/datalist）；字段都在 WindTestStockDateListData 中
 */
public class QgldBean extends WindTestStockDateListData {
}
