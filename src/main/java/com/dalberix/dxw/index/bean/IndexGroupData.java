/*
 * Pairs a group title with a StockListChLayoutBean list.
 */
package com.dalberix.dxw.index.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

public class IndexGroupData extends NoProguard {
    public String title;
    public StockListChLayoutBean list;
}
