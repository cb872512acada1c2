/*
 * A field-only bean; a reader chooses between param and url by whether param is null.
 */
package com.dalberix.dxw.event.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

/**
 * 看盘的一个条目：标题、副标题与数值；点击时有 param 按 param 打开，否则打开 url 网页
 */
public class HomePageListItem extends NoProguard {
    public String title;
    public String subTitle;
    public List<HomePageListItemValues> values;
    public Param param;
    /**
     * Used only when param is absent.
     */
    public String url;
}
