/*
 * A single stock entry with name, code and date description, all defaulting empty.
 */
package com.dalberix.dxw.lhb.similarity.list.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 功能: 相似个股
 */
public class StockList extends NoProguard{
    public String name = "";
    public String code = "";
    public String date_desc = "";
}
