/*
 * Gson-mapped cash flow entry with t, v and color strings; each is null when its key is absent.
 */
package com.dalberix.dxw.stock.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class CashflowInfoBean extends NoProguard {
    @SerializedName("t")
    public String  t;
    @SerializedName("v")
    public String  v;
    @SerializedName("color")
    public String color;
}
