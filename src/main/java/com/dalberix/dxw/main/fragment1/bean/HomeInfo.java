/*
 * Parsed home request data whose constants give the exact key strings for section types that
 * typeList may contain. The sections themselves sit in typed fields, such as chance, tradeDemon,
 * tailDragon, transaction and lunbo_list. Apart from typeList and yesterdayLhbAmount, every field
 * defaults to null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.dxw.community.common.bean.TopicGroupEnterBean;
import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页请求的json
 */
public class HomeInfo extends NoProguard {

    public static final String TypeTradeDemons = "zaopan_stock";
    public static final String TypeTailDragon = "weipanqinlong";
    public static final String TypeMasukura = "realtime_zengcang";
    public static final String TypeTransaction = "yidong_bk";
    public static final String TypeFengkou = "bk_hot";
    public static final String TypeChance = "today_chance";
    public static final String TypeLunbo = "lunbo_list";
    public static final String TypePhxl = "phxl";
    public static final String TypeWonTreasrue = "ztdb";

    /**
     * Starts as an empty ArrayList, so it can be iterated even when the data lists no types.
     */
    public List<String> typeList = new ArrayList<>();
    public ChanceDataBean chance;
    public TradeDemonDataBean tradeDemon;
    public TailDragon tailDragon;
    public MasukuraRealTime masukuraRealTime;
    public TransactionDataBean transaction;
    public FengkouItem fengkouInfo;
    public WonTreasure wonTreasure;

    public PhxlBean phxlBean;
    public List<LunBoImgBean> lunbo_list = null;
    public MsgInfo msg_info = null;
    public List<CenterTabBean> center_tab = null;
    public AuthBean auth_info = null;
    public QrCodeBean qr_code;
    public TopicGroupEnterBean quanzi_float;
    /**
     * Defaults to an empty string here, but to null in HomeData.
     */
    public String yesterdayLhbAmount = "";
    public List<HubiInfo> yesterdayLhbAmountList;
}
