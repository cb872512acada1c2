/*
 * Response of the filter settings page, holding every filter item it shows and later sends on.
 */
package com.dalberix.dxw.stock.ranklist.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 筛选设置页的数据：全部筛选项
 */
public class RankListSetFilterBean extends NoProguard {
    public List<RankListSetFilterListBean> list;
}
