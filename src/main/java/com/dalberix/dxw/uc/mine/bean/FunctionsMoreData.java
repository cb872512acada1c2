/*
 * Titled group of function items, held by UserCenterData as its more-functions section.
 */
package com.dalberix.dxw.uc.mine.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 功能明细数据
 */

public class FunctionsMoreData extends NoProguard {
    public String title;
    public List<UserFunctionItem> list;
}
