/*
 * One settings entry with title, text, icon, click parameters and a login-required flag; the three
 * strings default to empty.
 */
package com.dalberix.dxw.uc.mine.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class MineSettingItem extends NoProguard {
    public String title = "";
    public String text = "";
    public String icon = "";

    /**
     * 点击事件参数
     */
    public Param param;

    public int need_login; //是否需要登陆
}
