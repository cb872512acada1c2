/*
 * Gson-mapped filter option with three strings read from the JSON keys t, v and ac; each stays
 * null when its key is absent.
 */
package com.dalberix.dxw.stock.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class BlockFilterList extends NoProguard {

    @SerializedName("t")
    public String t;

    @SerializedName("v")
    public String v;

    @SerializedName("ac")
    public String ac;
}
