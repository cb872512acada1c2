/*
 * Parsed home page data. It extends BaseTopicListData with HomeTopicItem rows and adds optional
 * sections: auth and message info, the floating bottom bar, reminders, center tabs, amount
 * summaries and the rank blocks. Most blocks are RankData around a payload. TradeDemonDataBean
 * serves several stock lists, BlockListData serves topic and teacher lists, and LiveHomeData
 * serves the recorded boxes. Every object field defaults to null, so a section missing from the
 * data stays null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.dxw.community.common.bean.BaseTopicListData;
import com.dalberix.dxw.remind.RemindBean;

import java.util.List;

public class HomeData extends BaseTopicListData<HomeTopicItem> {
    public AuthBean auth_info = null;
    public MsgInfo msg_info = null;
    //底部悬浮
    public BottomFloatItem bottom_float;
    public int is_remind_show_close;
    public String empty_text;

    public List<RemindBean> remind;
    public List<CenterTabBean> center_tab = null;
    public String center_tab_img;
    public List<GroupTitleBean> ai_box;

    public String yesterdayLhbAmount;
    public List<HubiInfo> yesterdayLhbAmountList;

    public String hot_stock;
    /**
     * Here lunbo_list is RankData around BannerItem lists, whereas in HomeInfo it is a plain
     * LunBoImgBean list.
     */
    public RankData<List<BannerItem>> lunbo_list = null;
    public RankData<TradeDemonDataBean> zaopan_stock;
    public RankData<TradeDemonDataBean> wpqc;

    //涨停竞价
    public RankData<TradeDemonDataBean> zhuli_stock;
    //跌停竞价
    public RankData<TradeDemonDataBean> ydjj;
    //榜单选股
    public RankData<TradeDemonDataBean> bangdan_stock;

    //龙虎回弹
    public RankData<TradeDemonDataBean> longhu_stock;
    public RankData<TailDragon> weipanqinlong;
    public RankData<MasukuraRealTime> realtime_zengcang;

    //聚焦小微
    public RankData<BlockListData<HomeTopicItem>> list_box;

    public String message_count;

    //新版老师
    public RankData<BlockListData<LiveInfoItem>> recommend_teach_list;
    /**
     * Holds BlockListData directly, while recommend_teach_list wraps the same payload type in
     * RankData.
     */
    public BlockListData<LiveInfoItem> teach_list_box;

    public HeaderLiveData header_live_data;
    public List<LiveInfoItem> live_list;

    //新版录播
    public RankData<LiveHomeData> book_box;
    public RankData<LiveHomeData> video_box;

    public List<VGuestItem> followed_guests;
}
