/*
 * A field-only bean with no logic; both fields stay null unless the parsed response fills them.
 */
package com.dalberix.dxw.event.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

/**
 * 快讯头部的股票标签：t 显示，param 为打开个股详情的参数
 */
public class AlertBlockItem extends NoProguard {
    public String t;
    public Map<String, String> param;
}
