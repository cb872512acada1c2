/*
 * Describes one paid edition, with trial, subscribe-enable and subscribed codes read through
 * boolean helpers.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ParamText;

public class PayOptionInfo extends NoProguard {

    public String id;
    public String title;
    //Text sign_name 页面标签，如今日专享，排除热点
    public ParamText sign_name;
    public String subscribe_expire_time = "";
    //试用，0：隐藏，1：试用，2：试用中
    public int probation;
    // 可订阅，0：不可用，1：可用
    public int subscribe_enable;
    // 订阅状态，1：已订阅
    public int subscribe;
    // 跳转问股
    public Param wen_gu;

    public boolean isInTryUse() {
        return probation == 2;
    }

    /**
     * A trial counts as available for probation 1 and also while already in trial (2), so this is
     * false only for other values such as 0.
     */
    public boolean canTryUse() {
        return probation == 1 || isInTryUse();
    }

    public boolean isSubscribe() {
        return subscribe == 1;
    }

    public boolean canSubscribe() {
        return subscribe_enable == 1;
    }

}
