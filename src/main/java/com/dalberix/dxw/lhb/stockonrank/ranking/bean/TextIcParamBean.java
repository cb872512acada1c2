/*
 * Holds one row of text pieces, icon data and a request parameter map, each starting as null.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

/**
 * 个股交易信息 信息bean "买入：3.40亿，卖出：1.17亿，总：4.56万"
 */
public class TextIcParamBean extends NoProguard {
    public List<String> textInfo = null;/** 第一个是heightColor ，其余用逗号分隔 */
    public List<String> iconInfo = null;/** icon和url */
    public HashMap<String,String> para = null;/** 接口的参数 */
}
