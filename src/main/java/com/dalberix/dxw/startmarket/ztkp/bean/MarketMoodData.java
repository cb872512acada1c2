/*
 * Holds the mood section of a ZtkpBean: its heading, the items that MarketMoodIndicatorAdapter
 * shows as tiles, and a help string.
 */
package com.dalberix.dxw.startmarket.ztkp.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 市场情绪
 */
public class MarketMoodData extends NoProguard {
    public String title;//市场情绪
    public List<MarketMoodIndicatorItem> list;
    public String help;//help
}
