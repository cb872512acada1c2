/*
 * A field-only bean holding one list response. The two category lists share the FilterClassifyBean
 * type, and every field may be null.
 */
package com.dalberix.dxw.event.bean;

import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.main.fragment3.bean.RecommendBean;
import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 事件首页与自选事件的列表数据：分类、标签页、事件、推荐与服务器时间（now_time）
 */
public class HomePageHomeInfo extends NoProguard {
    public List<TabBean> tab_type;
    public List<FilterClassifyBean> classify;
    public List<FilterClassifyBean> reclassify;
    public TeachBean usage_intro;
    public List<HomeItemList> item_list;
    public RecommendBean recom_list;
    /**
     * Kept as the raw string; nothing here parses it.
     */
    public String now_time;
}
