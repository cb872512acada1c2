/*
 * Orders StockInfo by getPrice_change from smallest to largest; 1.5 against 2.0 returns -1,
 * placing the smaller first, and equal values return 0.
 */
package com.dalberix.dxw.stock.model.comparator;

import com.dalberix.dxw.stock.bean.StockInfo;

import java.util.Comparator;

public class StockChangeNumIncreaseComparator implements Comparator<StockInfo> {

	@Override
	public boolean equals(Object object)
	{
		return false;
	}
	
	@Override
	public int compare(StockInfo lhs, StockInfo rhs)
	{
		if( lhs.getPrice_change() < rhs.getPrice_change())
		{
			return -1;
		}
		else
		{
			return lhs.getPrice_change() > rhs.getPrice_change() ? 1 : 0;
		}
	}
}
