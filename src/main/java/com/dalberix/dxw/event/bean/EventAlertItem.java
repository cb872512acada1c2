/*
 * A field-only bean for one alert row. Server data fills the non-transient fields, while the list
 * screen sets the three flags.
 */
package com.dalberix.dxw.event.bean;

import com.dalberix.dxw.stock.bean.HomeFListBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TagBean;

import java.util.List;

/**
 * 一条快讯：时间、标题、正文、热门标记（hot 为 1）、股票标签、标题图标与相关股票；
 * clicked、isFold、beyondMaxLines 只记录列表上的展示状态
 */
public class EventAlertItem extends NoProguard {
    public String time;
    public String title;
    public String desc;
    public int hot;
    public Param param;
    public List<AlertBlockItem> head_list;
    public List<TagBean> tags;
    public List<HomeFListBean> f_list;

    /**
     * Marked transient and not part of the parsed data; each flag starts false for a newly parsed
     * item.
     */
    public transient boolean clicked;
    public transient boolean isFold;
    public transient boolean beyondMaxLines;
}
