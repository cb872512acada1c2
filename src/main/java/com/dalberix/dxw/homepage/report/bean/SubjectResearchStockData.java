package com.dalberix.dxw.homepage.report.bean;

import com.dalberix.dxw.homepage.base.bean.BaseStockDateListData;

/**
 * 题材研究股票列表数据bean
 */
public class SubjectResearchStockData extends BaseStockDateListData {

}
