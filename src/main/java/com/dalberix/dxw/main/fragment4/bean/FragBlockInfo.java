/*
 * Top-level block payload: a refresh interval, index cards, item rows, filter and sort options,
 * date bounds, an industry list and a usage guide.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

/**
 * 板块信息
 */
public class FragBlockInfo extends NoProguard {

    public int refresh_time;
    public List<BlockIndexInfo> indexes = null;

    /**
     * The JSON key rank fills this field named stock, as a list of lists of items.
     */
    @SerializedName("rank")
    public List<List<BlockListItemInfo>> stock = null;

    public String column = "";
    public String isOpen = "";
    public String sortType = "";
    public String hot_name = "";
    public List<TabBean> tab_type; // 分组
    public int need_grade; // 是否处于分组,不为0表示是分组

    public List<SelectItemBean> filter_date; // 时间筛选
    public List<SelectItemBean> filter_classify; // 分类筛选
    public Param nday_ticai_param;
    public String day;// 数据日期

    /**
     * input_date, max_day and min_day are plain strings, and nothing here checks their order or
     * format.
     */
    public InputDate input_date;
    public String max_day;
    public String min_day;
    public FundData hangye; // 行业
    public SortTypeData type; // 排序
    public TeachBean usage_intro; // 使用指南说明
}
