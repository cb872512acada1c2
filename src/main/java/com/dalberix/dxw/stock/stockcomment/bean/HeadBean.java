/*
 * Holds the header block: a title, a status, column titles, and bid rows shaped as the string
 * lists BidListAdapter binds.
 */
package com.dalberix.dxw.stock.stockcomment.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class HeadBean extends NoProguard{
    public String title;
    public String status;
    public List<String> title_list;
    public List<List<String>> bid_list;
}
