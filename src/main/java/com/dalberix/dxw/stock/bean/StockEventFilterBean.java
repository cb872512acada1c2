/*
 * Describes a filter group with a title, selection state and its list of filter options.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockEventFilterBean extends NoProguard {

    public boolean isSelected = false;
    public String t;
    public List<StockEventFilterList> list;

}
