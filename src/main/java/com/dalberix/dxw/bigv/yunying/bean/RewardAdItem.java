/*
 * A lottery ad, handled like the other floating ads, with a url, a countdown and a status.
 */
package com.dalberix.dxw.bigv.yunying.bean;

/**
 * 抽奖广告
 */
public class RewardAdItem extends AdvertItem {
    /**
     * These are the values of status; 2 means the user has a draw chance.
     */
    public static final int StatusNotStart = 0;
    public static final int StatusStarting = 1; //活动开始
    public static final int StatusFinishGet = 2; //有抽奖机会

    public String url;
    public int left_time; // 剩余时间
    public int status;
    public int is_auto_popup; //1自动弹出
    public String award_count; //抽奖中奖人次
}
