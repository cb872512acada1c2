/*
 * One dated group of list rows, used as an element of TradeDealListData.list.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class DayListData extends NoProguard {
    public String date;
    public List<ListContentItem> list;
}
