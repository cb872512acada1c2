/*
 * Plain data holder for the update-config reply: public fields, nested beans for the grouped
 * settings, and the web_qtstr cookie field inherited from CookieBaseData. It holds no logic;
 * readers take the fields as they are.
 */
package com.dalberix.dxw.update.bean;

import com.dalberix.dxw.account.bean.LoginTips;
import com.dalberix.dxw.base.bean.AgreenmentData;
import com.dalberix.dxw.community.author.bean.RecommendTeamData;
import com.dalberix.dxw.sns.advert.AdvertConfigData;
import com.dalberix.library.bean.CookieBaseData;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TimeRegion;

import java.util.List;

/**
 * Response of app/config/upinfo, requested on every return to the foreground
 * (MyForegroundListener.applyUpdateConfig, BaseActivity.showDialogs). It carries the login cookie
 * (web_qtstr) like the other cookie answers (CookieBaseSubscribe).
 */
public class UpdateBean extends CookieBaseData {
    public VersionBean version_conf;
    public TradeInfo trade_info;
    public AdvertConfigData advertisment;
    public BindMobileConfig bind_mobile_info;
    public String bind_mobile_text;
    public AgreenmentData usage_protocol;
    public LoginTips recommend_login;
    public RecommendTeamData recommend_team;
    public PushTipMsgBean push_msg;
    /**
     * A list, so several Oppo notification channels can be created from one reply; each entry is a
     * ChannelItem.
     */
    public List<ChannelItem> oppo_channels;
    public List<String> cookie_trust_domains;
    public Param custom;
    public String cancel_text;
    public String disclaimers_ai;
    public String disclaimers_data;
    public String self_dns_ip;
    /**
     * Yes/no style values here are strings, and in the int block below they are ints; an unset int
     * field is 0 and an unset string is null.
     */
    public String refresh;
    public String need_logout;
    public String is_trading_day;
    public TimeRegion trading_time_in_day;
    public String trading_day_version;
    public int is_disable_third_login;
    public int bk_nav_style;
    public int is_hide_north_high;
    public int is_agreement_auto_checked;
    public int has_custom_group;
    public int message_later_seconds;
    // milliseconds, like MyForegroundListener.AdvertDiffTime and AdvertSameDiffTime
    public long show_advertisement_time;
    public long min_same_advert_diff_time;
}
