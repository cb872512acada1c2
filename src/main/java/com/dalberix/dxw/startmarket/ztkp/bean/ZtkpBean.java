/*
 * Holds the full page response that Gson fills from JSON. It groups the dates, list entries,
 * summary rows, tabs, stock table, mood section and the settings that go with them.
 */
package com.dalberix.dxw.startmarket.ztkp.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TextParam;

import java.util.List;

public class ZtkpBean extends NoProguard {
    @SerializedName("title")
    public String title;
    @SerializedName("date")
    public String date;
    @SerializedName("date_list")
    public List<String> dateList;

    @SerializedName("baopan")
    public List<BaopanBean> baopan;

    @SerializedName("sum_list")
    public List<SumListBean> sumList;

    @SerializedName("tab_list")
    public List<TabListBean> tabList;


    @SerializedName("stock_list")
    public StockListChLayoutBean stockList;

    /**
     * These fields have no SerializedName, so their JSON keys must match the field names exactly.
     * A missing need_export or refresh_time stays 0.
     */
    public MarketMoodData mood_list;
    public TeachBean usage_intro;
    public TableSettingBean table_setting;
    public String min_day;
    public String max_day;
    public int need_export;
    public int refresh_time;
    public TextParam baopan_param;
}
