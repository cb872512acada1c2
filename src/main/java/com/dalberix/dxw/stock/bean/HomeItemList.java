/*
 * Home feed item. Gson maps the annotated fields by their JSON keys and the rest by field name.
 * Display flags such as showDate, showTopLine and showBottomLine start with fixed defaults: date
 * shown, top line hidden, bottom line shown.
 */
package com.dalberix.dxw.stock.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.event.bean.EventPayInfo;
import com.dalberix.dxw.kline.bean.ChartParam;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class HomeItemList extends NoProguard {

    @SerializedName("date")
    public String date;
    @SerializedName("time")
    public String time;
    // 是否展示日期列表
    public boolean showDate = true;

    public String avatar = "";

    //0 无參数，1有公告，2:两个都有
    public int choice;
    @SerializedName("title")
    public String title;
    @SerializedName("head_list")
    public List<ItemHeadList> headList;

    @SerializedName("f_list")
    public List<HomeFListBean> fList;

    //0/1
    @SerializedName("future")
    public String future;

    /**
     * Null when the JSON lacks param.
     */
    @SerializedName("param")
    public HashMap<String,String> param;

    //公告精选
    public EventPayInfo alert_info;

    //事件tag
    @SerializedName("tags")
    public List<HomeTagsBean> tags;


    // posintion位置,用于标志查看后标红
    public String locationPostion = "";
    /**
     * This is separate from isClicked further down; both start false.
     */
    public boolean firstClicked = false;
    public String choice_text;
    public boolean showTopLine = false;
    public boolean showBottomLine = true;

    // 0-不能订阅，1-可订阅
    public String is_zixuan = "";

    // 公告类型(1, 筛选)
    public String alert;


    // 事件日K图数据
    public ChartParam chart_param;
    // 事件日期（起始，结束）
    @SerializedName("event_date")
    public String event_date;
    //是否最近3个月的事件（0/1）
    @SerializedName("not_detail")
    public String notDetail;

    // 布尔值，表示是否已经被点击过(事件二级详情中，点击后达标该item)
    public boolean isClicked;

    /**
     * Empty by default, unlike pubtime, which stays null when absent.
     */
    public String date_line = "";
    public String pubtime;
}
