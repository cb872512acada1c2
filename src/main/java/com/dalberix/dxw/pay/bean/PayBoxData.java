/*
 * Extends SubscribeInfo with the pay dialog's texts, icon, button labels, a trial state and an int
 * balance. Most fields are plain values; only the probation code drives logic.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ParamText;

/**
 * 支付弹框的数据
 */
public class PayBoxData extends SubscribeInfo {

    //1可试用，2试用中
    public int probation;
    public String read_desc;
    public String responsibility_server;
    public String title;
    public String date;
    public String icon;
    public String desc;
    //简要介绍
    public ParamText intro;
    public String button_text;
    public Param zi_xun;
    //会员原价，可能没有值
    public String originalPrice;
    //视频资讯服务文案
    public ParamText video_intro;
    // 跳转标签和价格说明
    public ParamText active_button;
    //弹框按钮中，第一行的文案
    public ButtonText first_button;
    //弹框按钮中，第二行的文案
    public ParamText second_button;
    // 可以使用的龙币
    public int balance;

    public boolean canTryUse() {
        // Probation 1 and 2 both count, so a trial already running still returns true. Any other
        // value, including the default 0, gives false.
        return probation == 1 || isInTryUse();
    }
    //是否体验服务中
    public boolean isInTryUse() {
        return probation == 2;
    }

    /**
     * Two-line button label: top_text and bottom_text.
     */
    public static class ButtonText extends NoProguard {
        public String top_text;
        public String bottom_text;
    }
}
