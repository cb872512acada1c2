/*
 * Holds the public fields of a date-grouped stock list screen. These are header text, the current
 * day with its range and list of days, tabs, filters, banners, reminders, support and coupon
 * entries, a subscribe box and the stock_list items the list adapters render. Unset object fields
 * stay null and need_grade stays 0.
 */
package com.dalberix.dxw.homepage.base.bean;

import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.remind.RemindBean;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.FloatImageBean;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;

import java.util.List;

public class BaseStockDateListData extends NoProguard {
    /**
     * title, recommend and day start as empty strings, so they are non-null unless later set to
     * null.
     */
    public String title = "";
    public String recommend = "";

    public String day = "";

    public int need_grade;

    /**
     * Unlike day, these range bounds start as null.
     */
    public String min_day;
    public String max_day;

    public List<String> day_list;

    public IconTextBean header_banner;
    public List<TabBean> tab_type;          // 种类
    public DxwEventAdvert ad;
    public PayBoxData       subscribe;              // 订阅
    public TextParam        desc_param;
    public BannerTipsInfo   xufei_tips;

    // 筛选类型
    public List<FilterType> filter_type;
    public List<RemindBean> remind;
    public FloatImageBean float_data;
    /**
     * Each item carries a date with either a stock table or subscribe data, matching what the list
     * adapters render per row.
     */
    public List<StockDateListItem> stock_list;

    public TeachBean        usage_intro;

    public Param            ke_fu;
    public CouponBannerData coupon;
}
