/*
 * Display and state fields for one coupon. Integer flags are read through boolean helpers:
 * is_expire_promt equal to 1, is_check equal to 1 and type equal to 7 each give true.
 */
package com.dalberix.dxw.coupon.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class CouponBean extends NoProguard {

    public String expire_desc;    // 过期时间
    public String id;
    public String name;
    public String money_over;
    public String unit;
    public String price;
    public String discount_price;     //优惠券抵扣的金额
    public String discount_unit;     //优惠券抵扣的金额单位
    public String use_intro;
    public String balance_deduction;
    public int is_expire_promt;
    /**
     * Starts at 1, so isSingle is false unless type is set to 7.
     */
    public int type = 1;
    public String recharge;
    public String subscribe_cycle;

    public int is_check;// 0 未选中 1选中
    public Param param;

    public int progress;
    public String progress_desc;

    public boolean isExpirePromt(){
        return is_expire_promt == 1;
    }

    public boolean isSelect(){
        return is_check == 1;
    }

    public boolean isSingle(){
        return type == 7;
    }

    // 设置选中状态
    public void setSelect(boolean select){
        // Stores 1 or 0, so isSelect reads back what was set.
        is_check = select ? 1 : 0;
    }
}
