package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

/**
 * 查看点评
 */
public class RankCommentInfo extends NoProguard {
    /**  titile */public String text = "";
    /**  接口参数 */public HashMap<String,String> param;

}
