/*
 * Describes one sub-chart option: its label, unit, chart type, server request parameters and pay
 * flag.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.Map;

/**
 *
 *    每个子图 详情的item
 */

public class SubChartDetailItem extends NoProguard {

    public int act;//是否选中
    public int setting_icon;
    public String text = "";
    public String name = "";
    public String unit = "";//单位
    public String chart_type;
    public String type;

    //区别开调用每个子图的时候 发送服务器的相应类型
    public String sub_id;//何当时子图的act区分开
    public String tab_type;
    public Map<String, String> param;
    public Param setting_param;
    public int is_need_pay;

    /**
     * True only when act is 1.
     */
    public boolean ViewSelected(){
        return act == 1;
    }

    /**
     * True only when is_need_pay is 1; any other value, including the default 0, means free.
     */
    public boolean isNeedPay() {
        return is_need_pay == 1;
    }
}
