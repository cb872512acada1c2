/*
 * Orders StockInfo with larger getCtime values first and breaks ties by getId in descending string
 * order, because the ids are compared with swapped operands.
 */
package com.dalberix.dxw.stock.model.comparator;

import com.dalberix.dxw.stock.bean.StockInfo;

import java.util.Comparator;

public class StockNormalComparator implements Comparator<StockInfo> {

	@Override
	public boolean equals(Object object)
	{
		return false;
	}
	
	@Override
	public int compare(StockInfo lhs, StockInfo rhs)
	{
		if( lhs.getCtime() < rhs.getCtime())
		{
			return 1;
		}
		else if (lhs.getCtime() == rhs.getCtime()) {
			return rhs.getId().compareTo(lhs.getId());
		}
		return -1;
	}
}
