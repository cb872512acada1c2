package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.dxw.community.live.bean.AuthorVideoBean;

/**
 * Adds only ev, so an item can be passed wherever AuthorVideoBean is expected.
 */
public class LiveInfoItem extends AuthorVideoBean {
    public String ev;
}
