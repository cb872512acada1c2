/*
 * Holds one money-detail entry: name, icon list, date, highlight text, a string-to-string
 * parameter map, and a divider flag defaulting to true.
 */
package com.dalberix.dxw.lhb.similarity.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

/**
 * 功能: 资金情况中的明细
 */
public class CleanBuyItemSubInfo  extends NoProguard {




    public String yyb_name = "";
    public List<String>  icons = null;
    public String date = "";
    public String highlight = "";

    public Map<String, String> para = null;

    public boolean showDivider = true;



}
