package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.dxw.community.live.bean.AuthorVideoBean;

/**
 * Adds ev and the title tag, so an item can be passed wherever AuthorVideoBean is expected.
 */
public class LiveInfoItem extends AuthorVideoBean {
    public String ev;
    public String title_tag; // 标题标签
}
