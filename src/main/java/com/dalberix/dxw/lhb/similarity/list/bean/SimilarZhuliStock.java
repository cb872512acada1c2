/*
 * One row of the similarity list: a date, optional subscribe data, a similarity percent,
 * navigation parameters, a stock list and a group-start flag.
 */
package com.dalberix.dxw.lhb.similarity.list.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

/**
 * 功能: 相似知力详情
 */
public class SimilarZhuliStock extends NoProguard{

    public String date = "";

    public Subscribe subscribe = null;

    public String similar_percent = "";

    public HashMap<String, String> para = null;

    public List<StockList> stock_list = null;
    public boolean isFirst = false;
}
