/*
 * Pairs two money-detail entries, left and right, both null until assigned.
 */
package com.dalberix.dxw.lhb.similarity.detail.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 功能: 资金情况为left和right的时候，表示资金详情
 */
public class CleanBuyItem extends NoProguard {
    public CleanBuyItemSubInfo left = null;
    public CleanBuyItemSubInfo right = null;

}
