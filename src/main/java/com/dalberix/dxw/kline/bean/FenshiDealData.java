/*
 * One page of trade records together with its refresh_time value.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class FenshiDealData extends NoProguard {
    public float refresh_time;
    public List<FenshiDealItem> list;
}
