/*
 * One titled section with header cells, a string list and a nested list of ListBean; all three
 * lists start empty rather than null.
 */
package com.dalberix.dxw.stock.detail.bean;

import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

public class GuxingContentItem extends NoProguard {
    public String title = "";
    public List<HeadInfoBean> head_info = new ArrayList<>();
    public List<String> multi = new ArrayList<>();
    public List<List<ListBean>> stock_list = new ArrayList<>();
}
