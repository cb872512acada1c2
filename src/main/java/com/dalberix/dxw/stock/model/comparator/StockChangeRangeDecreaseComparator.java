/*
 * Sorts StockInfo by getP_change in descending order; lhs -2 against rhs 3 returns 1, so rhs comes
 * first, and ties give 0.
 */
package com.dalberix.dxw.stock.model.comparator;

import com.dalberix.dxw.stock.bean.StockInfo;

import java.util.Comparator;

public class StockChangeRangeDecreaseComparator implements Comparator<StockInfo> {

	@Override
	public boolean equals(Object object)
	{
		return false;
	}
	
	@Override
	public int compare(StockInfo lhs, StockInfo rhs)
	{
		if( lhs.getP_change() < rhs.getP_change())
		{
			return 1;
		}
		else
		{
			return lhs.getP_change() > rhs.getP_change() ? -1 : 0;
		}
	}
}
