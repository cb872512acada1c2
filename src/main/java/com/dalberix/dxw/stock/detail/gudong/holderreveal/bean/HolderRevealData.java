/*
 * Data bean grouping intro, title and tips text, three TabItem lists, a StockListChLayoutBean
 * table and a nested HoldCountData.
 */
package com.dalberix.dxw.stock.detail.gudong.holderreveal.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class HolderRevealData extends NoProguard{
    public String intro;
    public List<TabItem> tab_list;
    public String title;
    public List<TabItem> holder_type;
    public List<TabItem> filter_type;
    public StockListChLayoutBean list;
    public String tips;
    public HoldCountData holder_count_list;
}
