/*
 * Dated list of title/content items with two Params, param and ev_param. The nested Item holds one
 * titled text block.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class FupanDayData extends NoProguard {

    public Param param;// 问财
    public Param ev_param;
    public String date;
    public List<Item> list;

    public static class Item extends NoProguard {
        public String title;
        public String content;
    }
}
