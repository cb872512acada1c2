/*
 * Pairs a list of shareholder records with one company info object.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 基础数据和十大股东.
 *
 */
public class StockBaseInfoAndHoldersBean extends NoProguard {
	public List<StockHolderInfo> stockholder_list = null;
	public CompanyBaseInfo company_info = null;
}
