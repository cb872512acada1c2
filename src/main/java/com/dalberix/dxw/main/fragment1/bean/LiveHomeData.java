/*
 * A titled block with a subtitle and LiveInfoItem list. HomeData wraps it in RankData for book_box
 * and video_box.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class LiveHomeData extends NoProguard {
    public String title;
    public String sub_title;
    public List<LiveInfoItem> list;
}
