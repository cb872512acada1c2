/*
 * Plain holder of public fields that are filled with the common response data of a stock list
 * page; concrete page types extend it with their own fields.
 */
package com.dalberix.dxw.base.ui.bean;

import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

/**
 * 股票列表页面的通用数据：标题、日期、筛选tab、使用说明、列表与刷新间隔
 */
public abstract class StockListBaseData extends NoProguard {
    // 标题，为空时使用页面默认标题
    public String title;
    // 可选日期与当前日期
    public List<String> day_list;
    public String day;
    // 筛选tab
    public List<TabBean> tab_type;
    // 使用说明入口
    public Param usage_intro;
    // 股票列表
    public StockListChLayoutBean list;
    // 自动刷新间隔（秒），0不刷新
    public int refresh_time;
}
