/*
 * Bundles a percent string, related stocks, a subtitle and one left/right detail pair; the list
 * and the pair start null.
 */
package com.dalberix.dxw.lhb.similarity.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 功能: 相同的大类，不同的大小
 */
public class ComplexAdapterInfo extends NoProguard {

    public String percent = "";

    public List<RelatedStock> related_stock = null;  //相关个股
    public String subTitle = "";    //副标题
    //日期 资金 是否订阅和不订阅
    public CleanBuyItem data = null;

}
