/*
 * Holds the header row of one ranking entry as strings, plus a map of chart request parameters;
 * every string field starts as an empty string, while kline_param starts as null.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class HeadInfo extends NoProguard {
    /**  日期 */public String date = "";
    /**  上榜次数 */public String icon = "";
    /**  上榜原因 */public String desc = "";
    /**  原因文字颜色 */public String descColor = "";
    /**  是否三日数据 */public String is_three = "";
    /**  是否开通通道，0：未开通；1：开通 */public String is_open = "";
    /**  是否显示主力持仓，0：不显示；1：显示 */public String is_show_zlcc = "";
    /**  净买额 */public String amountDesc = "";
    /**  净买额文字颜色 */public String amountDescColor = "";
    /**  K线参数 */public HashMap<String,String> kline_param;
}
