/*
 * Groups a summary, a name string, evaluated records and filter texts; the summary and both lists
 * default to null.
 */
package com.dalberix.dxw.lhb.salesdepartevalutes.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SalesDepartEvalInfo extends NoProguard{

    public EvalStockSummary stock_summary = null;
    public String yyb_name = "";
    public List<EvalList> list = null;
    public List<EvalFiltersText> filters_text = null;

}
