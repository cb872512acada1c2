/*
 * Payload of a transaction response: chart address, date filter and list rows, where item_list
 * starts as null.
 */
package com.dalberix.dxw.startmarket.transaction.bean;

import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class TransactionEventBean extends NoProguard {
    public String chart_url = "";
    public DateFilterBean date_filter;
    public List<HomeItemList> item_list = null;
}
