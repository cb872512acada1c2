/*
 * Root of the data FragmentZhuliTab loads: ZhuliDayItem groups, counted and appended while paging.
 */
package com.dalberix.dxw.lhb.zhuli.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ZhuliData extends NoProguard{

    public List<ZhuliDayItem> list;
}
