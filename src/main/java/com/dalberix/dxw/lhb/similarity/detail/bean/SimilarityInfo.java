/*
 * Top-level detail data: a title, percent text, related stocks, and two titled detail lists, one
 * for net buying and one for net selling.
 */
package com.dalberix.dxw.lhb.similarity.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 功能: 接口数据返回的Bean
 */
public class SimilarityInfo  extends NoProguard {

    public String title = "";   //最顶部的标题
    public String percent = ""; //相同比例

    public List<RelatedStock> related_stock = null;  //相关个股

    public  CleanBuyList jmr_list = null; //净买入

    public  CleanBuyList jmc_list = null; //净卖出


}
