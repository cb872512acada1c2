/*
 * Holds one list entry: a date string, config and header entries, a list of strings, rows of
 * ListBean cells and an optional pay-box object.
 */
package com.dalberix.dxw.homepage.zpzy.bean;

import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.stock.bean.ConfigBean;
import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

public class DemeonItemBean extends NoProguard{
    public String date = "";
    public List<ConfigBean> config = new ArrayList<>();
    public List<HeadInfoBean> head_info = new ArrayList<>();
    public List<String> multi = new ArrayList<>();
    /**
     * Each inner list is one row of cells. Every field starts empty rather than null, except
     * payBean, which stays null until set.
     */
    public List<List<ListBean>> stock_list = new ArrayList<>();

    public EventPayBoxData payBean;
}
