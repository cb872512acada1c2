/*
 * Hot search entry mapped from the JSON keys code, name and percent; each is null when absent.
 */
package com.dalberix.dxw.stock.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class SearchHotCommendListBean extends NoProguard{

    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("percent")
    public String percent;

}
