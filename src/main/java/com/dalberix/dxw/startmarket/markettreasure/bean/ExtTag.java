/*
 * Holds a display text with its Param; MarketTreasureItem keeps one as ext_click.
 */
package com.dalberix.dxw.startmarket.markettreasure.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class ExtTag extends NoProguard {
    public String text;
    public Param param;
}
