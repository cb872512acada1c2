/*
 * Maps the short JSON keys ac, t and v onto same-named fields through Gson.
 */
package com.dalberix.dxw.stock.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class StockEventFilterList extends NoProguard {

    @SerializedName("ac")
    public String ac;
    @SerializedName("t")
    public String t;
    @SerializedName("v")
    public String v;

}
