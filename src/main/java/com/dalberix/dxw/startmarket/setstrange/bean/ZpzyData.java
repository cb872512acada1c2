/*
 * Another response payload with the same public JSON-named fields as JihejingjiaData. It has a
 * day_list of strings in place of min_day and max_day, and it lacks type, ad, subscribe_data, the
 * refresh interval, sort type and stock list layout.
 */
package com.dalberix.dxw.startmarket.setstrange.bean;

import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.remind.RemindBean;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.FloatImageBean;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;

import java.util.List;

public class ZpzyData extends NoProguard {
    public String title;
    public String recommend;
    public String day;
    /**
     * day_list is null when the key is missing; an empty JSON array gives an empty list.
     */
    public List<String> day_list;
    public List<StockDateListItem> list;
    public List<TabBean> tab_list;
    /**
     * need_grade is a primitive, so it reads 0 rather than null when absent.
     */
    public int need_grade;
    public TableSettingBean table_setting;
    public TextParam desc_param;
    public Param ke_fu;
    public TeachBean usage_intro;
    public List<RemindBean> remind;
    public DialogTipsInfo tips;
    public IconTextBean header_banner;
    public SubscribeInfo subscribe_info;
    public FloatImageBean float_data;
    public BannerTipsInfo xufei_tips;
    public CouponBannerData coupon;
}
