/*
 * Plain data for an author's main page, gathering everything the page renders into one response
 * object: author info, articles and their history, tabs and filters, banners and adverts, and
 * subscription, coupon, stock pool and chat data.
 */
package com.dalberix.dxw.bigv.author.bean;

import com.dalberix.dxw.author.bean.AuthorBaseData;
import com.dalberix.dxw.base.bean.ChatParam;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.community.author.bean.AuthorStockPoolData;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.course.bean.CourseSubscribeInfo;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class AuthorMainData extends NoProguard {
    public AuthorBaseData author;
    public int is_hide_bottom;
    public ArticleHistoryData history_list;
    public List<AuthorArticleItem> list;
    public BannerAdvertItem banner;
    public List<TabItem> tab_list;
    public List<TabItem> filter_list;
    public String risk_desc;
    public DialogTipsInfo tips;
    public String title;
    public String cover;
    public DxwEventAdvert ad;
    public int is_subscribe;
    /**
     * Of the type BottomSubscribeWrap.setData takes; passing null there hides the bottom subscribe
     * bar.
     */
    public CourseSubscribeInfo subscribe;
    public CouponBannerData coupon;
    public AuthorStockPoolData stock_pool_data;
    public ChatParam talk_param;
}
