package com.dalberix.dxw.event.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 事件分类标签：t 显示，v 为请求值，current 为 "1" 表示当前选中
 */
public class FilterClassifyBean extends NoProguard {
    public String t;
    public String v;
    public String current;
}
