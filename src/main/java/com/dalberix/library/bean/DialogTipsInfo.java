package com.dalberix.library.bean;

/**
 * 标准弹窗: title, html description and up to two buttons. Without a left button the dialog shows
 * one button.
 */
public class DialogTipsInfo extends NoProguard {
    public String title;
    public String desc;
    public int cancleable; // 1: 可以取消
    public DialogButtonParam leftButton;
    public DialogButtonParam rightButton;

    public boolean isCancleable() {
        return cancleable == 1;
    }
}
