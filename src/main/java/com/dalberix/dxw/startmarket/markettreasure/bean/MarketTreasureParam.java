/*
 * Holds a code, empty by default, and a list of ts strings.
 */
package com.dalberix.dxw.startmarket.markettreasure.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class MarketTreasureParam extends NoProguard {
    public String code = "";
    public List<String> ts;
}
