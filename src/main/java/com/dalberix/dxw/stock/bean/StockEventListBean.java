/*
 * Bundles event list items, filter groups, a banner image and a grade number.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.ImageParam;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockEventListBean extends NoProguard {

    public List<HomeItemList> list;
    public List<StockEventFilterBean> filter_list;
    public ImageParam banner;
    public int need_grade;
}
