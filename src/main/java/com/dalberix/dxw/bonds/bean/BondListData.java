/*
 * Holds the bond list response: the list layout data, the tab entries and a refresh_time integer.
 */
package com.dalberix.dxw.bonds.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class BondListData extends NoProguard {
    public StockListChLayoutBean list;

    public List<TabItem> tab_list;
    public int refresh_time;
}
