/*
 * Holds one choice of a dropdown filter, as listed by FilterPopListAdapter.
 */
package com.dalberix.dxw.stock.ranklist.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 下拉筛选项中的一个选项：text 显示，value 为提交的值
 */
public class RankListSetOptionsBean extends NoProguard {
    public String text;
    public String value;
}
