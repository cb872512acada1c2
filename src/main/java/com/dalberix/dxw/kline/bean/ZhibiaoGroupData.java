/*
 * A list of indicator groups that share one icon string.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ZhibiaoGroupData  extends NoProguard{
    public String icon;
    public List<ZhibiaoGroupItem> list;

}
