package com.dalberix.dxw.base.constant;

import com.dalberix.dxw.base.net.okhttp.UrlConfig;

/**
 * 常量
 */
public class Const {
    // 官网地址，分享或网页缺少链接时使用
    public static final String OFFICIAL = "https://www." + UrlConfig.Base.DOMAIN + "/";

    // 提示框显示时长（秒）
    public static final int toastShowTime = 2;
}
