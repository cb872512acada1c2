/*
 * Holds the page payload: title, balance, cash, a header block, enquiry rows and a URL.
 */
package com.dalberix.dxw.stock.stockcomment.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockCommentInfo extends NoProguard{

    public String title;
    public String balance;
    public int cash;

    public HeadBean head;
    public List<EnquiryList> enquiry_list;
    public String url;

}
