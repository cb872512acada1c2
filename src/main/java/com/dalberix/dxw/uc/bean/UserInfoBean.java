/*
 * Holds the basic display data for a user: avatar, nickname, id, shown id, a Param, level info and
 * an icon.
 */
package com.dalberix.dxw.uc.bean;

import com.dalberix.dxw.uc.mine.bean.UserLevelInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class UserInfoBean extends NoProguard {
    public String avatar = "";
    public String nickname = "";
    public String id = "";
    public String id_show = "";
    /**
     * Unlike the string fields, param, level and icon have no default and may be null.
     */
    public Param param;
    // 用户等级信息
    public UserLevelInfo level;
    public String icon;
}
