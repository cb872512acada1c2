/*
 * Sorts StockInfo by getTotalShare from largest to smallest; compare returns 1 when the left value
 * is smaller, -1 when it is larger and 0 on a tie.
 */
package com.dalberix.dxw.stock.model.comparator;

import com.dalberix.dxw.stock.bean.StockInfo;

import java.util.Comparator;

public class StockMarketValueDecreaseComparator implements Comparator<StockInfo> {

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
			return 1;
		}
		else
		{
			return lhs.getTotalShare() > rhs.getTotalShare() ? -1 : 0;
		}
	}
}
