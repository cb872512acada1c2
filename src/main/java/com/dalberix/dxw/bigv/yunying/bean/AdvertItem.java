/*
 * Common fields of a floating ad: id, icon, jump parameters and its sort position among floats.
 */
package com.dalberix.dxw.bigv.yunying.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class AdvertItem extends NoProguard {
    public String id;
    public Param param; // 跳转参数
    public int float_sort; // 浮层排序
    public String icon;
}
