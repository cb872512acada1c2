/*
 * Top-level data for the market heat page. It groups the date list, the refresh interval, the heat
 * values, the indicator items shown by MarketHotAdapter, the distribution chart head and bars, and
 * the AI warning card.
 */
package com.dalberix.dxw.startmarket.markethot.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 大盘热度页头部数据：日期、热度、各指标、涨跌分布与 AI 预警；reflash_time 为刷新间隔（秒）
 */
public class MarketDataBean extends NoProguard {
    public String day;
    public List<String> day_list;
    public int reflash_time;
    public HotInfo hot_info;
    public List<MarketDetailItem> item_list;
    public ChartHead zdb_head;
    public List<ChartItemBean> zhangdiebi;
    public MarketAiWarningBean ai_warning;

    /**
     * 大盘热度 0..100：hot_num 今天，yes_hot_num 昨天，text 为说明
     */
    public static class HotInfo extends NoProguard {
        public float hot_num;
        public int yes_hot_num;
        public String text;
    }
}
