/*
 * One event entry: name, description, picture and the parameters used when it is tapped.
 */
package com.dalberix.dxw.uc.mine.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 活动item
 */

public class UserEventItem extends NoProguard {
    public String name;
    public String desc;
    public String picture;

    public Param param;  //点击跳转参数
}
