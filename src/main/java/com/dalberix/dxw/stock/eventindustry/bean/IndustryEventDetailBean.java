/*
 * Top-level model of an event detail response: base_info, stock and event blocks read from named
 * JSON keys, plus topics, share text, advert config and image, subscribe data and a related book
 * reference.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.common.bean.LunboImageInfo;
import com.dalberix.dxw.community.common.bean.CourseRefData;
import com.dalberix.dxw.main.fragment1.bean.HomeTopicItem;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.sns.advert.AdvertShowConfig;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ShareTextBean;

import java.util.List;

public class IndustryEventDetailBean extends NoProguard {
    @SerializedName("base_info")
    public BaseInfoBean baseInfo;
    @SerializedName("stock")
    public StockBean stock;
    @SerializedName("event")
    public EventBean event;
    public List<HomeTopicItem> recommend_topic_list;//专题
    public ShareTextBean share_info;//分享
    public AdvertShowConfig show_advertisement;//广告
    public String ad_url;
    public LunboImageInfo advertImage;
    public PayBoxData subscribe_data;
    public CourseRefData relation_book;
}
