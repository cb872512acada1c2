/*
 * Holds the page's data: top text and its Param, a main list and a recommend list of the same
 * shape, and the tabs.
 */
package com.dalberix.dxw.cangwei.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class CangWeiData extends NoProguard {

    public String top_text;
    public Param top_text_param;
    public CangWeiListData list;
    public CangWeiListData recommend_list;
    public List<TabItem> tabs;
}
