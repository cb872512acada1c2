/*
 * Plain holder for one screen's stock list data, with no logic of its own. HeaderWrap.setData
 * reads its coupon, remind, xufei_tips, recommend, subscribe and filters fields.
 */
package com.dalberix.dxw.lhb.realtimelhb.bean;

import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.remind.RemindBean;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.rank.bean.RankTabItem;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.FloatImageBean;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;

import java.util.List;
import java.util.Map;

public class RealTimeStockData {

    public List<StockDateListItem> list;
    public Map<String, String> set_page_param;

    /**
     * Among the reference fields, only day starts non-null, as an empty string; the rest stay null
     * until set.
     */
    public String day = "";
    public String last_time;
    public int need_export;
    public String recommend;
    public FloatImageBean float_data; // 浮标
    public DxwEventAdvert ad;

    public int reflash_time;

    public String data_day;
    public String stock_tips; // 无数据提示
    public String tips_html;
    public List<FilterTabItem> filter_type;

    public int support_timeline;
    public List<RankTabItem> group_list;

    public String min_day; // 最小日期
    public String max_day;
    public BannerTipsInfo xufei_tips;
    public Param ke_fu;

    public int stock_count;
    public int is_only_zixuan;

    public int need_grade;
    /**
     * HeaderWrap passes coupon to SubscribeGroupWrap.setData together with remind, xufei_tips and
     * recommend.
     */
    public CouponBannerData coupon;
    public IconTextBean header_banner;
    public DialogTipsInfo tips;
    public StockListChLayoutBean stock_list;
    public TextParam desc_param;
    /**
     * HeaderWrap hides its filter row when this list is null or empty.
     */
    public List<FilterType> filters;
    /**
     * When a subscribe click carries no item, HeaderWrap subscribes with this id, or opens the VIP
     * tab if this is null.
     */
    public EventPayBoxData subscribe;
    public TableSettingBean table_setting; // 自定义表头配置
    public List<RemindBean> remind;
    public TeachBean usage_intro;
}
