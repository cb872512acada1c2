/*
 * Research report item: id, publish date as an int, rating text, institution name, detail URL and
 * title.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

/**
 *    研报Item
 */

public class StockYbDoc extends NoProguard {
    public long id = 0;
    public int pubdate = 0;
    public String rating_text = "";
    public String insname = "";
    public String detail_url = "";
    public String title = "";
}
