/*
 * Holds a user's profile, counts, investment totals, password flag and identity photo fields,
 * mostly as strings.
 */
package com.dalberix.dxw.uc.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 用户基本信息汇总
 */
public class UserBaseInfoBean extends NoProguard {
    public String user_id;
    public String nickname;
    public String gender;
    public String mobile;
    public String email;
    public String qq_number;
    public String avatar;
    /**
     * Counts are strings here, so callers must parse them before doing arithmetic.
     */
    public String fans_count;
    public String follow_count;
    public String topic_count;
    public String register_day;
    public String city;
    public String ctime;
    public String desc;
    public String total_peizi_amount;
    // 累计投资额
    public String total_touzi_amount;
    public String auto_lixi;

    // 是否设置过密码
    public String pwd_set;

    // 实名认证,身份证正面
    public String ic_photo_front;
    // 实名认证,身份证反面
    public String ic_photo_back;
    // 实名认证,手持身份证
    public String ic_head_photo;

    /**
     * The only field with a default; the others stay null until they are filled.
     */
    public String mobile_hb = "";
}
