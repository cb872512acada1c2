/*
 * Sorts StockInfo by getPrice from lowest to highest; 5 against 8 returns -1, so the entry priced
 * 5 comes first, and ties return 0.
 */
package com.dalberix.dxw.stock.model.comparator;

import com.dalberix.dxw.stock.bean.StockInfo;

import java.util.Comparator;

public class StockPriceIncreaseComparator implements Comparator<StockInfo> {

	@Override
	public boolean equals(Object object)
	{
		return false;
	}
	
	@Override
	public int compare(StockInfo lhs, StockInfo rhs)
	{
		if( lhs.getPrice() < rhs.getPrice())
		{
			return -1;
		}
		else
		{
			return lhs.getPrice() > rhs.getPrice() ? 1 : 0;
		}
	}
}
