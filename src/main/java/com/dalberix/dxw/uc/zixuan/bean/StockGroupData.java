/*
 * A stock, identified by code and name, with its per-group selection entries.
 */
package com.dalberix.dxw.uc.zixuan.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 个股分组数据
 */
public class StockGroupData extends NoProguard {

    public String code;

    public String name;

    public List<StockGroupItem> list;

}
