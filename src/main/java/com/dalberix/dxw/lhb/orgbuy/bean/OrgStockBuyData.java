package com.dalberix.dxw.lhb.orgbuy.bean;

import com.dalberix.dxw.homepage.base.bean.BaseStockDateListData;

/**
 * 机构净买入的按日股票列表；字段都在 BaseStockDateListData 中
 */
public class OrgStockBuyData extends BaseStockDateListData {
}
