/*
 * A field-only bean; the bar and group lists stay null when the response omits them.
 */
package com.dalberix.dxw.event.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 首页看盘数据（app/tape/index）：日期、标题栏与各组条目
 */
public class HomePageInfo extends NoProguard {
    public String day;
    public List<HomePageBarBean> bar_list;
    public List<HomePageList> list;
}
