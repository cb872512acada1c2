/*
 * Holds integer show flags for several sections plus event_id, code and a stock count text, with
 * getters that turn each flag into a boolean.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.dalberix.library.bean.NoProguard;

public class EventCheckBean extends NoProguard {
    public int is_show_event;
    public int is_show_sub_bk;
    public int is_show_ai;
    public int is_show_ticai;
    public int is_show_f10;
    public String event_id = "";
    public String code = "";
    public String stock_count_desc;

    /**
     * Only the value 1 gives true; 0, 2 or an absent key, which leaves the default 0, all give
     * false. The other four getters follow the same rule.
     */
    public boolean isShowEvent() {
        return is_show_event == 1;
    }

    public boolean isShowSubBlock() {
        return is_show_sub_bk == 1;
    }

    public boolean isShowAI() {
        return is_show_ai == 1;
    }

    public boolean isShowTicai() {
        return is_show_ticai == 1;
    }

    public boolean isShowF10() {
        return is_show_f10 == 1;
    }
}
