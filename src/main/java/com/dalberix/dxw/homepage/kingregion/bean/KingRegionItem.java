/*
 * KingRegionActivity opens param when an item is clicked and renews through subs_info.id; with
 * subs_info null, renew does nothing.
 */
package com.dalberix.dxw.homepage.kingregion.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 王者专区中的一个栏目：标题、说明、图标，点击打开 param；已订阅时 subs_info 给出到期日与续费所用的商品
 */
public class KingRegionItem extends NoProguard {
    public String t;
    public String desc;
    public String img;
    public Param param;
    public SubsInfo subs_info;

    public static class SubsInfo extends NoProguard {
        public String day;
        public String id;
    }
}
