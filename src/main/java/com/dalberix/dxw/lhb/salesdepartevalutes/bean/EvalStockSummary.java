/*
 * Holds summary figures as strings: a count, a win rate and a profit percentage.
 */
package com.dalberix.dxw.lhb.salesdepartevalutes.bean;

import com.dalberix.library.bean.NoProguard;

public class EvalStockSummary extends NoProguard{

    public String total_cnt = "";
    public String win_rate = "";
    public String profit_percent = "";

}
