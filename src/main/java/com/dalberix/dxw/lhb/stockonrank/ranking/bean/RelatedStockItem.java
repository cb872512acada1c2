/*
 * Holds one related stock's code, name and date, each starting as an empty string.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.library.bean.NoProguard;

public class RelatedStockItem extends NoProguard {
    public String code = "";
    public String name = "";
    public String date = "";
}
