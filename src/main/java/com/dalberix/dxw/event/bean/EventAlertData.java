/*
 * A field-only response bean; each field stays null when the response omits it, so readers check
 * before iterating.
 */
package com.dalberix.dxw.event.bean;

import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 快讯列表：一级分类、二级分类、使用说明与快讯
 */
public class EventAlertData extends NoProguard {
    public List<FilterClassifyBean> classify;
    public List<FilterClassifyBean> reclassify;
    public TeachBean usage_intro;
    public List<EventAlertItem> item_list;
}
