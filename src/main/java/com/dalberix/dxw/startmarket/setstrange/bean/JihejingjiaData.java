/*
 * Response payload that Gson fills as the data field of SetContendBean. It carries title and
 * recommend text, a list of stock rows, a day with min and max bounds, an advert, a required
 * grade, subscription and pay-box data, table and tab settings, a refresh interval, help, banner
 * and tip items, reminders, a coupon, a sort type and a stock list layout.
 */
package com.dalberix.dxw.startmarket.setstrange.bean;

import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.main.fragment4.bean.SortTypeData;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.remind.RemindBean;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.FloatImageBean;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;

import java.util.List;

public class JihejingjiaData extends NoProguard {

	/**
	 * type stays 0 when the JSON omits it.
	 */
	public int type;
	public String title;
	public String recommend;
	public List<StockDateListItem> list;
	/**
	 * day, min_day and max_day are plain strings; nothing here orders or checks them against each
	 * other.
	 */
	public String day;
	public String min_day;
	public String max_day;
	public DxwEventAdvert ad;
	public int need_grade;
	public EventPayBoxData subscribe_data;
	public SubscribeInfo subscribe_info;
	public TableSettingBean table_setting;
	/**
	 * Object and list fields stay null when their key is absent, so readers must null-check them.
	 */
	public List<TabBean> tab_list;
	public BannerTipsInfo xufei_tips;
	public TextParam desc_param;
	/**
	 * 刷新时间
	 */
	public int reflash_time;
	public Param ke_fu;
	public IconTextBean header_banner;
	public DialogTipsInfo tips;
	public FloatImageBean float_data;
	public List<RemindBean> remind;
	public TeachBean usage_intro; //使用说明
	public CouponBannerData coupon;

	public SortTypeData sp_type;

	public StockListChLayoutBean stock_list;
}
