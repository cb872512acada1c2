/*
 * Top-level payload of the list response: page title, selected date, header block and the list
 * entries.
 */
package com.dalberix.dxw.lhb.stockactive.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockActiveBean extends NoProguard {
    @SerializedName("head_data")
    public HeadDataBean headData;

    @SerializedName("date")
    public String date;

    @SerializedName("title")
    public String title;

    @SerializedName("list")
    public List<StockActiveListBean> list;

    /**
     * These have no annotation, so Gson matches them by field name; they bound the date picker.
     */
    public String min_day;
    public String max_day;
}
