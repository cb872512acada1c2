/*
 * Collects the request addresses the app uses as public static String constants, grouped under
 * inline comments by feature, with one static nested class for the sso and image-upload paths. The
 * three CHART_URL_* values are full https URLs built from one shared host; every other value is a
 * bare path with no scheme or host. Apart from one getter that returns the LHB chart address, the
 * class has no behaviour and no mutable state.
 */
package com.dalberix.dxw.base.constant;

/**
 * 请求路径Url
 */
public class RequestURL {

    /**
     * All three chart addresses are built from this host. Because every part is a constant, the
     * joined strings are compile-time constants inlined into callers, so callers must be
     * recompiled before a change here reaches them.
     */
    public static final String CHART_HOST = "ch.chartsite.example";
    /**
     * Returns CHART_URL_LHB, which is declared below; the forward reference is legal because a
     * method body reads the field only when it runs.
     */
    public static String getLHBChartURl() {
        return RequestURL.CHART_URL_LHB;
    }
    /**
     * Each chart address ends in '#', so whatever a caller appends becomes the URL fragment, which
     * browsers do not send to the server.
     */
    public static final String CHART_URL_LHB =  "https://" + CHART_HOST + "/v1.9.6/lhb.html#";
    public static final String CHART_URL_NORMAL =  "https://" + CHART_HOST + "/v1.9.6/dxw.html#";
    public static final String CHART_URL_SETTINGS =  "https://" + CHART_HOST + "/settings/v1.9.6/kline.html#";

    /**
     * Two page names with no path or host; unlike the API paths, they end in .html.
     */
    public static final String URL_MZ_PUB = "app_disclaimer.html";
    public static final String URL_USER_AGREE = "lhb_agreement.html";

    //行情
    public static final String URL_HOME_MARKET = "app/tape/index";

    //股票详情
    public static final String URL_STOCK_INFO = "app/stock/info";
    public static final String URL_STOCK_DAPAN = "app/stock/pankou";
    public static final String URL_STOCK_MINUTE_NEW = "app/stock/min";
    /**
     * These _NEW and _NEW_ONLINE paths differ from URL_STOCK_5DAY_MINUTE and URL_STOCK_KLINE_INFO
     * further down only by the leading app/ segment.
     */
    public static final String URL_STOCK_5DAY_MINUTE_NEW = "app/stock/multimin";
    public static final String URL_STOCK_KLINE_INFO_NEW_ONLINE = "app/stock/kline";

    //公告快讯
    public static final String URL_STOCK_ANNOUNCE = "stock/announcement/list"; //资讯-个股公告
    public static final String URL_SUBJECT_BILLBOARD = "app/subject/billboard";
    public static final String URL_STOCK_NEWS = "stock/news/list";
    public static final String URL_STOCK_REPORT = "stock/report/listv2"; //个股研报



    // 网络配置
    public static final String URL_APP_CONFIG = "app/config/upinfo";

    //资讯详情（资讯/公告/研报）
    public static final String URL_STOCK_ANNOUNCE_CONTENT = "stock/announcement/detail";  //个股公告
    /**
     * Each detail path mirrors a list path above, with the last segment replaced by detail; the
     * report list ends in listv2, but its detail path does not.
     */
    public static final String URL_STOCK_NEWS_CONTENT = "stock/news/detail";
    public static final String URL_STOCK_REPORT_CONTENT = "stock/report/detail";//个股研报


    // 搜索热门推荐
    public static final String URL_SEARCH_HOT_RECOMMEND = "event/index/hotsearch";

    //5日分时K线
    public static final String URL_STOCK_5DAY_MINUTE = "stock/multimin";
    public static final String URL_STOCK_KLINE_INFO = "stock/kline";

    /**
     * From here on, most paths begin with lhbapp/, and their second segment is one of yyb, follow,
     * combination, stock, account or search.
     */
    public static final String URL_ACTIVE_LIST = "lhbapp/yyb/activelist";
    public static final String URL_GET_COMB = "lhbapp/follow/getcomb";
    public static final String URL_GROUP_DELETE = "lhbapp/combination/delete";
    public static final String URL_GROUP_LIST = "lhbapp/combination/list";
    public static final String URL_GROUP_DETAIL = "lhbapp/combination/history";
    public static final String URL_SEARCHDEPART_LIST = "lhbapp/yyb/search";
    public static final String URL_SAVE_GROUPINFO = "lhbapp/combination/save";
    public static final String URL_BLOCK_TRADE = "lhbapp/stock/blocktrade";
    public static final String URL_ACCOUNT_ACTION = "lhbapp/account/action";
    public static final String URL_SAME_CITY = "lhbapp/stock/samecity";
    public static final String URL_RANKING_STOCK = "lhbapp/stock/detail";
    public static final String URL_LHB_OPERA_HIS = "lhbapp/yyb/history";
    public static final String URL_LHB_OPERA_EVAL = "lhbapp/yyb/eval";
    public static final String URL_LHB_SALES_DETAIL = "lhbapp/yyb/info";
    public static final String URL_INVITE_GIFT = "lhbapp/account/invite";
    public static final String URL_INVITE_CODE = "lhbapp/account/setinvitecode";
    public static final String URL_STOCK_ZLCC = "lhbapp/stock/zlcc";
    public static final String URL_STOCK_CITY_HISTORY = "lhbapp/stock/nativehistory";
    public static final String URL_STOCK_ORG_HISTORY = "lhbapp/stock/multihistory";
    public static final String URL_STOCK_RELATED = "lhbapp/stock/related";
    public static final String URL_BANG_PAI = "lhbapp/yyb/bangpai";
    public static final String URL_FRESH_LIST = "lhbapp/yyb/fresh";
    /**
     * Despite its name, this path is under dxwapp/, not lhbapp/ like its neighbours.
     */
    public static final String URL_LHB_HOME = "dxwapp/index/index";
    public static final String URL_LHB_SEARCH_HINT = "lhbapp/search/stockandyyb";

    //龙虎榜实力榜
    public static final String URL_STRENGTH_RANK = "lhbapp/yyb/strong";
    public static final String URL_PROFIT_LIST = "lhbapp/yyb/profitlist";

    //龙虎榜关注营业部列表
    public static final String URL_FOLLOW_SALES_DEPART_LIST = "lhbapp/follow/yyb";
    //龙虎榜关注营业部增加
    public static final String URL_FOLLOW_SALES_DEPART_ADD = "lhbapp/follow/addyyb";
    //龙虎榜关注营业部删除
    public static final String URL_FOLLOW_SALES_DEPART_DELETE = "lhbapp/follow/delyyb";

    //龙虎榜系统组合
    public static final String URL_FOLLOW_SYSTEM_SALES_DEPART_LIST = "lhbapp/follow/systemcomb";

    public static final String URL_ACCOUNT_MERGIN = "lhbapp/follow/merge";
    //营业部加入组合
    public static final String URL_ADD_YYB_TO_COMB = "lhbapp/follow/addyybtocomb";

    //龙虎榜个股股价
    public static final String URL_STOCK_LATEST = "lhbapp/stock/latest";
    //龙虎榜成本价历史
    public static final String URL_STOCK_COST_PRICE_HISTORY = "lhbapp/stock/cbjhistory";

    //龙虎榜个股相似主力
    public static final String URL_SIMILAR_LIST = "lhbapp/stock/similarzhuli";
    public static final String URL_MY_LHMONEY = "lhbapp/account/flowlist";
    //登录退出cookie
    public static final String URL_LOGOUT_COOKIE = "lhbapp/account/logout";


    //图片上传
    public static final String URL_API_UPLOAD_IMAGE1 = "img/uploadtoaliyun";



    /**
     * Static nested holder read as RequestURL.UC.URL_LOGIN. It needs no outer instance and adds no
     * state.
     */
    public static class UC{
        public static final String URL_LOGIN = "sso/dologin";
        /**
         * This value and URL_VERIFY_MOBILE begin with '/', unlike the other UC paths, so any code
         * that joins them to a base sees the difference.
         */
        public static final String URL_CANNEL_BIND = "/sso/cannelBind";
        public static final String URL_GET_VCODE = "sso/sendcode";
        public static final String URL_VERIFY_MOBILE = "/sso/verifyMobile";
        public static final String URL_RESET_PWD = "sso/resetpswd";



        //图片上传
        public static final String URL_API_UPLOAD_IMAGE2 = "img/upload";

    }

    public static final String URL_EVENT_CHECK = "app/event/check";
    // 行业事件列表
    public static final String URL_BANKUAI_EVENTS = "event/hangye/list";

    public static final String URL_DEVICE_UPDATE_APP_VERSION = "app/updappversion";
    public static final String URL_ERROR_REPORT = "app/errorreport";
    public static final String URL_DEVICE_REPORT = "app/savedevice";

    public static final String URL_STOCK_EVENT_LIST="event/gegu/eventlist";
    /**
     * Begins with '/', unlike the other paths in this group.
     */
    public static final String URL_BLOCK_NEWS="/app/bankuai/news";
    public static final String URL_STOCK_SEARCH="app/search/all";
    public static final String URL_STOCK_RANK_LIST="stock/quotation/ranklist";//个股排行榜

}
