package com.dalberix.dxw.homepage.report.bean;

import com.dalberix.dxw.homepage.stock.WindTestStockDateListData;

/**
 * 公告栏目股票列表数据bean
 */
public class AnnouncementStockData extends WindTestStockDateListData {

}
