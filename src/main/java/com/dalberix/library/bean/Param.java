package com.dalberix.library.bean;

import java.util.HashMap;

/**
 * 跳转参数: where a click leads. type is "native", "html", "popwindow" …, url the page path or web
 * address, and param the extras handed to the target (see ActivitySwitchCenter.switchByParam).
 */
public class Param extends NoProguard {
    public String type;
    public String url;
    public HashMap<String, String> param;
    public String text;
    public String color;
    public String icon;
    public int need_login; // 1: 需要登录后才能跳转

    public boolean isNeedLogin() {
        return need_login == 1;
    }
}
