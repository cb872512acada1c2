/*
 * Sorts StockInfo by getTotalShare from smallest to largest; 10 against 20 returns -1, so the
 * entry with 10 comes first, and equal totals return 0.
 */
package com.dalberix.dxw.stock.model.comparator;

import com.dalberix.dxw.stock.bean.StockInfo;

import java.util.Comparator;

public class StockMarketValueIncreaseComparator implements Comparator<StockInfo> {

	@Override
	public boolean equals(Object object)
	{
		return false;
	}
	
	@Override
	public int compare(StockInfo lhs, StockInfo rhs)
	{
		if( lhs.getTotalShare() < rhs.getTotalShare())
		{
			return -1;
		}
		else if( lhs.getTotalShare() > rhs.getTotalShare())
		{
			return 1;
		}
		return 0;
	}
}
