/*
 * ProductGroupAdapter shows each group; a click on one of its items starts payment with that
 * item's id.
 */
package com.dalberix.dxw.homepage.kingregion.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 一组可购买的商品
 */
public class ProduceGroup extends NoProguard {
    public String title;
    public List<ProducePayItem> items;
}
