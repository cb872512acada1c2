/*
 * Describes one popup ad. ad_type picks its kind from nine constants, and the matching predicate
 * is the only one that returns true. Image popups use image, width, height and param directly. The
 * other kinds carry their content in one of the payload fields, each labelled with its popup kind.
 * ad_only_key and show_interval_time travel with every kind.
 */
package com.dalberix.dxw.uc.start;

import com.dalberix.dxw.account.bean.CommonTipsData;
import com.dalberix.dxw.bigv.bean.LiveTipData;
import com.dalberix.dxw.community.author.bean.ReadTipsData;
import com.dalberix.dxw.main.fragment4.bean.FupanDayData;
import com.dalberix.dxw.uc.follow.dialog.bean.RecommendFollowData;
import com.dalberix.dxw.uc.follow.dialog.bean.RecommendGiftData;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class DxwEventAdvert extends NoProguard {
    public static final int AdvertTypeImage = 1;        //图片
    public static final int AdvertTypeEvent = 2;        //活动
    public static final int AdvertTypeRecommendFollow = 3;        //推荐关注
    public static final int AdvertTypeWelfare = 4;        //福利领取弹窗
    public static final int AdvertTypeLiveTips = 5;        //直播提示弹窗
    public static final int AdvertTypeCommonTips = 6;        //公共提示弹窗
    public static final int AdvertTypeH5 = 7;        //H5
    public static final int AdvertFupanDay = 8;        //复盘日提示
    public static final int AdvertReadPrompt = 9;        //阅读时长提示

    /**
     * A newly built instance is an image popup until ad_type is set.
     */
    public int ad_type = AdvertTypeImage;    //弹窗类型 1：图片 2：活动
    public String image;        //图片地址
    public int width;           //图片宽
    public int height;          //图片高
    /**
     * This is the navigation target for a tap on the image popup.
     */
    public Param param;              //点击跳转参数

    /**
     * Each of these payload objects is expected to be filled only for its own popup kind and left
     * null otherwise.
     */
    public AdvertEventBean subscribe_popup;        //活动
    public RecommendFollowData recommend_follow;        //推荐关注
    public RecommendGiftData new_welfare;        //领取福利
    public AdvertH5Item html_tips_window;        //H5弹窗
    public FupanDayData fpb_tips_window;        //复盘日弹窗
    public ReadTipsData read_prompt;        //阅读时长提示
    public LiveTipData live_tips_window;  // 直播弹窗
    public CommonTipsData common_tips_window;  // 公共提示弹窗

    public String ext_info;
    public String ad_only_key;        //广告ID
    public int show_interval_time;    //显示间隔

    /**
     * Each predicate tests ad_type against exactly one constant, so a value outside 1–9 matches
     * none of them.
     */
    public boolean isTypeEvent(){ return ad_type == AdvertTypeEvent; }
    public boolean isTypeImage(){ return ad_type == AdvertTypeImage; }
    /**
     * This method name is used as it stands. It is true only for ad_type 3.
     */
    public boolean isTypeRecommned(){ return ad_type == AdvertTypeRecommendFollow; }
    public boolean isTypeWelfare(){ return ad_type == AdvertTypeWelfare; }
    public boolean isLiveTips(){ return ad_type == AdvertTypeLiveTips; }
    public boolean isCommonTips(){ return ad_type == AdvertTypeCommonTips; }
    /**
     * This is true for ad_type 7, whose page address is in html_tips_window.url.
     */
    public boolean isTypeH5(){ return ad_type == AdvertTypeH5; }
    public boolean isTypeFupan() { return ad_type == AdvertFupanDay; }
    /**
     * This is the last constant, 9, and its payload is read_prompt.
     */
    public boolean isTypeReadPrompt() { return ad_type == AdvertReadPrompt; }
}
