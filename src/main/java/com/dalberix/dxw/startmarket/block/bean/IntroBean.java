/*
 * Holds one text link parsed from JSON behind read-only getters. The caller checks type to decide
 * whether url is a web page or a route, and passes param along.
 */
package com.dalberix.dxw.startmarket.block.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

/**
 * 文字入口与其跳转：type 为 "html" 时打开 url 网页，否则 url 即页面路由；param 为附加参数
 */
public class IntroBean extends NoProguard {
    private String text;
    private String type;
    private String url;
    private HashMap<String, String> param;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getParam() {
        return param;
    }
}
