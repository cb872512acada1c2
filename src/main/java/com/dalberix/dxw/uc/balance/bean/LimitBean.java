/*
 * Holds the times and min values as strings, read by Gson from keys of the same names.
 */
package com.dalberix.dxw.uc.balance.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class LimitBean extends NoProguard{
    @SerializedName("times")
    public String times;

    @SerializedName("min")
    public String min;
}
