/*
 * Holds one row for SumListAdapter, filled by Gson from single-letter JSON keys. A type of "1"
 * makes the adapter show t and p. Every other value shows t, n1 and n2 with an icon chosen by c.
 */
package com.dalberix.dxw.startmarket.ztkp.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class SumListBean extends NoProguard {
    @SerializedName("c")
    public String c;
    @SerializedName("n2")
    public String n2;
    @SerializedName("n1")
    public String n1;
    @SerializedName("t")
    public String t;
    @SerializedName("p")
    public String p;

    /**
     * type：1 表示第3种条目，其余都是1、2 两种条目
     */
    @SerializedName("type")
    public String type;
}
