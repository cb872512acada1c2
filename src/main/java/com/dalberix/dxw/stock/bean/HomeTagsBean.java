/*
 * Tag image with a url and int w and h values, which stay 0 when absent.
 */
package com.dalberix.dxw.stock.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class HomeTagsBean extends NoProguard {
    @SerializedName("url")
    public String url;

    @SerializedName("w")
    public int w;

    @SerializedName("h")
    public int h;
}
