/*
 * Groups the gudong sections into one object. Each section is a GudongRankData that wraps its own
 * payload type alongside an int rank, and filter_type carries a separate list of TabItem entries.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.fund.hold.detail.bean.FundHoldTabData;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class GudongData extends NoProguard{
	public GudongRankData<FundHoldTabData> funds_holders;
	public GudongRankData<StockHoldersData> gudong_holders;
	public GudongRankData<StockShareChangesData> history_guben;
	public GudongRankData<StockLiftTimeData> lifting_time;
	public GudongRankData<StockHolderDetailData> position_detail;
	public GudongRankData<StockSummaryData> total_info;


	public List<TabItem> filter_type;
}
