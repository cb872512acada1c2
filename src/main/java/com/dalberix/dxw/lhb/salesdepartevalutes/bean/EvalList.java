/*
 * Holds one evaluated stock record whose fields are all strings defaulting to empty, which
 * PursueRankDetailAdapter formats and shows.
 */
package com.dalberix.dxw.lhb.salesdepartevalutes.bean;

import com.dalberix.library.bean.NoProguard;

public class EvalList extends NoProguard{

    public String stock_id = "";
    public String code = "";
    public String name = "";
    public String day = "";
    public String buy_price = "";
    public String buy_day = "";
    public String sell_price = "";
    public String sell_day = "";
    public String profit_percent = "";

}
