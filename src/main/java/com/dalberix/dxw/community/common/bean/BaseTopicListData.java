/*
 * Holds one page of a topic list response. It is generic over the item type, so lists of any
 * TopicItemCompactData subtype share the same surrounding tabs, filters, pinned posts, banner,
 * advert config, cycling texts and tips.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.sns.advert.AdvertShowConfig;
import com.dalberix.library.bean.CookieBaseData;
import com.dalberix.library.bean.DialogTipsInfo;

import java.util.List;

public class BaseTopicListData<T extends TopicItemCompactData> extends CookieBaseData {

    public List<TabItem> type_list;
    public List<CommunityTabItem> filter_type;//帖子分类列表
    public List<T> list;
    // 我的专栏（只有我的专栏list数据有，包含专栏介绍以及价格）
    public CommunityInfo quanzi_info;
    public CouponBannerData coupon;
    public List<TopicTopItem> top;// 置顶帖子数据
    public AdvertShowConfig show_advertisement;
    public List<ResultExpressBean> text_cycle;
    public String subscribe_id;
    public DialogTipsInfo tips;
    /**
     * Starts as an empty string rather than null, so readers can use it without a null check.
     */
    public String subscribe_notice = "";// 专享顶部提示
}
