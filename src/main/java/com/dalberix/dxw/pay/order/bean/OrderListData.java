/*
 * Holds one page of order-list data (a title, tabs and orders) and ticks every order's countdown
 * in one call.
 */
package com.dalberix.dxw.pay.order.bean;

import com.dalberix.dxw.common.bean.CommonTabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class OrderListData extends NoProguard {
	public String title;
	
	public List<CommonTabItem> tab_list;
	public List<OrderItem> list;
	
	/**
	 * 倒计时
	 */
	public void countDown() {
		// A missing list is a no-op rather than an error.
		if (list == null) {
			return;
		}
		
		for (OrderItem item : list) {
			item.countDown();
		}
		
	}
}
