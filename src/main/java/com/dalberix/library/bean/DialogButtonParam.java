package com.dalberix.library.bean;

/**
 * A button of a standard tips dialog. action: 0 无操作; 1 按参数跳转; 2 跳转首页或关闭页面;
 * 3 网络请求 (GET host + path).
 */
public class DialogButtonParam extends NoProguard {
    public String text;
    public String color;
    public int action;
    public int auto_close; // 1: 点击后关闭窗口
    public Param param;
    public String host;
    public String path;

    public boolean isAutoClose() {
        return auto_close == 1;
    }
}
