/*
 * One titled section of the screen, carrying a table's rows, column headers, config and optional
 * column weights.
 */
package com.dalberix.dxw.lhb.stockactive.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.stock.bean.ConfigBean;
import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

public class StockActiveListBean extends NoProguard {
    @SerializedName("title")
    public String title;

    /**
     * Each inner list is one table row, and the click handler reports rows by their index in this
     * outer list.
     */
    @SerializedName("stock_list")
    public List<List<ListBean>> stockList;

    @SerializedName("config")
    public List<ConfigBean> config = new ArrayList<>();

    @SerializedName("head_info")
    public List<HeadInfoBean> headInfo;

    /**
     * Starts empty when the key is absent from the JSON; the adapter then supplies one weight per
     * header column.
     */
    @SerializedName("multi")
    public List<String> multi = new ArrayList<>();
}
