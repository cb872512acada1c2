/*
 * Bound by KingRegionActivity; it shows paid_title only when paid_list is non-empty.
 */
package com.dalberix.dxw.homepage.kingregion.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 王者专区：栏目、可购买的商品组与已购商品
 */
public class KingRegionData extends NoProguard {
    public String title;
    public List<KingRegionItem> region_list;
    public List<ProduceGroup> product_list;
    public String paid_title;
    public List<PaidItem> paid_list;
}
