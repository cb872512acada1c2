/*
 * Page data for this screen, combining header text, paywall and access-grade information, tab and
 * filter settings, the selectable days, the recommended stocks and the main stock table.
 */
package com.dalberix.dxw.homepage.wpql.bean;

import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class WpqlData extends NoProguard {
    public String title;
    public String recommend = "";
    public String day = "";
    public TeachBean usage_intro; // 使用说明
    public PayBoxData subscribe;    // 付费
    public int need_grade;    // 等级
    public List<TabBean> tab_type;  //主列表tab
    public List<FilterType> filter_type;  //筛选类型

    /**
     * Days offered for selection; data_day names the day that the currently held data belongs to.
     */
    public List<String> day_list;
    public String data_day; // 当前的数据日期

    public RecommandData best_list; // 推荐的股票

    public StockListChLayoutBean list;
}
