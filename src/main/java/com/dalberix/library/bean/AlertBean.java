package com.dalberix.library.bean;

import java.util.Map;

/**
 * The "alert" that a response with code 10000 may carry: a dialog shown once per id, whose button
 * leads by action, url and param.
 */
public class AlertBean extends NoProguard {
    public static final String TAG = "AlertBean";

    public String id;
    public String title;
    public String text;
    public String button_text;
    public String action; // "exit": 强制弹框，不可点击外部关闭
    public String url;
    public Map<String, String> param;
    public int show_one_button; // 1: 只显示一个按钮

    public boolean isShowOneButton() {
        return show_one_button == 1;
    }

    @Override
    public String toString() {
        return "AlertBean{id=" + id + ", title=" + title + ", text=" + text + ", button_text=" + button_text
                + ", action=" + action + ", url=" + url + ", param=" + param
                + ", show_one_button=" + show_one_button + "}";
    }
}
