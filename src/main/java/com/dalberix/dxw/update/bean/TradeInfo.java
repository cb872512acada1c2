package com.dalberix.dxw.update.bean;

import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.NoProguard;

/**
 * Trade entry info from the update config (stored as JSON in SP "KEY_TRADE_INFO"): the tip shown
 * over the trade tab, the event banner, and the account-opening and wealth-management pages.
 */
public class TradeInfo extends NoProguard {
    public String trade_tips;
    public String event_img;
    public Param event_param;
    public String kaihu_url;
    public String licai_url;
}
