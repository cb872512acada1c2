/*
 * Sorts StockInfo by getPrice from highest to lowest; a lower left price returns 1, a higher one
 * -1, and equal prices 0.
 */
package com.dalberix.dxw.stock.model.comparator;

import com.dalberix.dxw.stock.bean.StockInfo;

import java.util.Comparator;

public class StockPriceDecreaseComparator implements Comparator<StockInfo> {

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
			return 1;
		}
		else
		{
			return lhs.getPrice() > rhs.getPrice() ? -1 : 0;
		}
	}
}
