/*
 * Gson-mapped list entry with t, v, an unannotated t1 and a param map, plus isClicked and needBold
 * flags that default to false.
 */
package com.dalberix.dxw.stock.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class HomeFListBean extends NoProguard {

    public String t1 = "";
    @SerializedName("t")
    public String t;
    @SerializedName("v")
    public String v;

    public HashMap<String,String> param;

    public boolean isClicked = false;

    public boolean needBold = false;

}
