/*
 * Typed response data for the hot-money buy list, adding nothing to its base.
 */
package com.dalberix.dxw.lhb.hotmoney.bean;

import com.dalberix.dxw.homepage.base.bean.BaseStockDateListData;

public class HotStockBuyData extends BaseStockDateListData{
}
