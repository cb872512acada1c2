/*
 * Pairs a stock's code, name and checked flag with that stock's list of WarnItemInfo entries.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockWarnListInfo extends NoProguard {
    public String code = "";
    public String name = "";

    public boolean checked;

    public List<WarnItemInfo> list;

}
