/*
 * Request settings for a chart screen, which fillParam copies into an HTTP parameter map.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class ChartParam extends NoProguard {
    public String code;
    public String time_type;
    public String zhutu_zhibiao; // K线主视图的主指标type
    public String futu_zhibiaos; // K线副视图的副指标type
    public String select_timestamp;
    public String is_detail_link; // 为"0"时隐藏详情链接
    public String name; // 名字
    public float high_wide_rate; // 高宽比

    public Map<String, String> param; // 接口请求的参数
    public float zdf; // 涨跌幅

    /**
     * Null indicator and timestamp fields are sent as empty strings, while code and time_type go
     * in as they are. param is added last, so any key it shares with the fields above, such as
     * code, replaces that value.
     */
    public void fillParam(Map<String, String> httpParam) {
        httpParam.put("code", code);
        httpParam.put("time_type", time_type);
        httpParam.put("zhutu_zhibiao", zhutu_zhibiao == null ? "" : zhutu_zhibiao);
        httpParam.put("futu_zhibiaos", futu_zhibiaos == null ? "" : futu_zhibiaos);
        httpParam.put("select_timestamp", select_timestamp == null ? "" : select_timestamp);
        if(param != null)
            httpParam.putAll(param);
    }

    /**
     * Only the exact string "0" hides the link; null or any other value keeps it.
     */
    public boolean isHideLink() {
        return "0".equals(is_detail_link);
    }
}
