/*
 * Holds the response's header block: a description shown above the list and a string map read from
 * "param".
 */
package com.dalberix.dxw.lhb.stockactive.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class HeadDataBean extends NoProguard{
    @SerializedName("desc")
    public String desc;

    @SerializedName("param")
    public HashMap<String, String> param;
}
