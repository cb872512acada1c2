/*
 * Groups items under one date string, which MarketTreasureData.process copies into each item.
 */
package com.dalberix.dxw.startmarket.markettreasure.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StareGroupItem extends NoProguard {
    public String date;
    public List<MarketTreasureItem> list;
}
