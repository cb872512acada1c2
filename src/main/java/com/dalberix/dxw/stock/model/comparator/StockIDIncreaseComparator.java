/*
 * Orders StockInfo by getCode with the operands of String.compareTo swapped, giving descending
 * lexicographic order; a null code throws NullPointerException.
 */
package com.dalberix.dxw.stock.model.comparator;

import com.dalberix.dxw.stock.bean.StockInfo;

import java.util.Comparator;

public class StockIDIncreaseComparator implements Comparator<StockInfo> {

	@Override
	public boolean equals(Object object)
	{
		return false;
	}
	
	@Override
	public int compare(StockInfo lhs, StockInfo rhs)
	{
		return rhs.getCode().compareTo(lhs.getCode());
	}
}
