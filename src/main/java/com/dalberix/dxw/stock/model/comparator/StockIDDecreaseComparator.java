/*
 * Orders StockInfo by getCode with String.compareTo, giving ascending lexicographic order such as
 * "100" before "200"; a null code throws NullPointerException.
 */
package com.dalberix.dxw.stock.model.comparator;

import com.dalberix.dxw.stock.bean.StockInfo;

import java.util.Comparator;

public class StockIDDecreaseComparator implements Comparator<StockInfo> {

	@Override
	public boolean equals(Object object)
	{
		return false;
	}
	
	@Override
	public int compare(StockInfo lhs, StockInfo rhs)
	{
		return lhs.getCode().compareTo(rhs.getCode());
	}
}
