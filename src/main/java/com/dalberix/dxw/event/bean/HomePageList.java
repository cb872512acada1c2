/*
 * A field-only bean; each group holds its own nested item list.
 */
package com.dalberix.dxw.event.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 看盘的一组条目：图片、标题与条目
 */
public class HomePageList extends NoProguard {
    public String img;
    public String title;
    public List<HomePageListItem> list;
}
