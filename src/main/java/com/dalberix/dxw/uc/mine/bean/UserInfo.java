/*
 * Basic user profile for the user center: id, avatar, name, text and parameters passed on.
 */
package com.dalberix.dxw.uc.mine.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class UserInfo extends NoProguard {
    public String id;
    public String avatar;
    public String name;
    public String text;
    public Param param;  //传代参数
}
