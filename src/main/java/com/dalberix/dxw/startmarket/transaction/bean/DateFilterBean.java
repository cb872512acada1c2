/*
 * Date filter read from a response; the strings default to empty and date_list may be null.
 */
package com.dalberix.dxw.startmarket.transaction.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class DateFilterBean extends NoProguard {
    public String start_date = "";
    public String end_date = "";
    public String current_date = "";
    public List<String> date_list;
}
