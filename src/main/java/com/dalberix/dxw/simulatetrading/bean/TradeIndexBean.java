/*
 * Main simulated-trading summary model, with two lists of SummaryItem figures, the user's profile
 * card, the holdings table, a holding ratio and a refresh interval. It also carries the
 * reset-trade flag and its tip text.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class TradeIndexBean extends NoProguard {

    public List<SummaryItem> summary_first;
    public List<SummaryItem> summary_second;
    public UserInfo user_info;
    // 是否允许交易重置 1 可以
    public int is_enable_reset_trade;
    public String reset_trade_tips;
    public String strategy_count;
    public float hold_percent; //持仓比例
    public SimpleListData<HoldListItem> list;
    public int refresh_time; //刷新时间

    /**
     * Profile card data, including an avatar, a name, a tag with its navigation Param, level icon
     * and text, and two colour strings.
     */
    public static class UserInfo extends NoProguard {
        public String avatar;
        public String name;
        public String tag;
        public Param tag_param;
        public String level_icon;
        public String level_text;
        public String start_color;
        public String end_color;
    }

    /**
     * A SimpleKeyValue extended with a percent text and int flags for bold display and for showing
     * the reset action.
     */
    public static class SummaryItem extends SimpleKeyValue {
        public String percent;
        public int is_bold;
        public int is_show_reset_trade;
    }

    public boolean isEnableReset() {
        // Only 1 allows reset; 0 or any other value disables it.
        return is_enable_reset_trade == 1;
    }

}
