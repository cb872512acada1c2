/*
 * Central table of server addresses and endpoint paths for the app's HTTP layer. Nested classes
 * group relative paths by feature, while Base and Statistics turn the current network mode or a
 * stored server address into a base URL. The address lives in static state: loadServerIp fills it
 * once from shared preferences on the first Base lookup, and updateServerIp replaces and saves it
 * later. Once setUserServerIp has been called, all three base-URL getters return the address-based
 * URL instead of the mode's fixed host.
 */
package com.dalberix.dxw.base.net.okhttp;

import android.text.TextUtils;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.library.utils.SPUtils;

public class UrlConfig {
	/**
	 * Values for sNetMode, matched by getNetModeDescription, Base.getBaseUcUrl and
	 * Base.getBaseUrl. The order 0, 1, 2 is also the cycle that setNetModeToNext steps through.
	 */
	public static final int ModeOnLine = 0;  // 线上
	public static final int ModeScript = 1;   // 模拟
	public static final int ModeDev = 2;   // 开发

	public static final String URL_MY_WALLET = "/user/wallet/index"; // 我的钱包

	/**
	 * Current network mode, starting at 0 (ModeOnLine). It is public and setsNetMode accepts any
	 * int, so the readers fall back on defaults for anything outside 0 to 2: an empty description
	 * and the online hosts.
	 */
	public static int sNetMode = 0;
	/**
	 * Address behind the user-server base URL, held without scheme or trailing slash because both
	 * are added by the format calls in updateServerIp and loadServerIp. This literal stays in use
	 * only while shared preferences hold nothing non-empty under KeyServerIp.
	 */
	private static String serverIp = "203.0.113.10";
	/**
	 * Set by loadServerIp after its first run so later calls skip the preference read. Nothing in
	 * this class clears it, so the saved address is read at most once while the class stays
	 * loaded.
	 */
	private static boolean initialized = false;

	public static void updateServerIp(String serverIp){
		if(UrlConfig.serverIp.equals(serverIp)){
			return;
		}
		// initialized is not set here, so if no Base getter has run yet, loadServerIp will still
		// run later and read the KeyServerIp key written below.
		UrlConfig.serverIp = serverIp;
		Base.baseUrl = String.format("http://%s/", serverIp);
		SPUtils.putString(DxwApp.instance(), "KeyServerIp", UrlConfig.serverIp);
	}

	/**
	 * Package-private hook that Base calls before building a URL. It only forwards to
	 * loadServerIp, whose initialized flag turns repeat calls into an immediate return.
	 */
	static void ensureInitialized() {
		loadServerIp();
	}

	/**
	 * When true, the Base and Statistics getters return the cached address URL and ignore
	 * sNetMode. setUserServerIp only ever sets it to true and nothing in this class resets it, so
	 * the switch is one-way for the life of the class.
	 */
	private static boolean userServerIp = false;

	public static String getServerIp(){
		return serverIp;
	}

	public static boolean isUserServerIp() {
		return userServerIp;
	}

	public static void setUserServerIp() {
		UrlConfig.userServerIp = true;
	}

	/**
	 * Stores the mode as given, with no range check. See sNetMode for what an out-of-range value
	 * produces.
	 */
	public static void setsNetMode(int sNetMode) {
		UrlConfig.sNetMode = sNetMode;
	}

	// 依次切换 线上 -> 模拟 -> 开发
	public static void setNetModeToNext() {
		// Worked example: 0 becomes 1, 1 becomes 2, and 2 wraps to (2 + 1) % 3 = 0. An
		// out-of-range 5 is pulled back to 6 % 3 = 0, but Java's remainder keeps the sign, so -3
		// gives -2 % 3 = -2 and stays outside the range.
		sNetMode = (sNetMode + 1) % 3;
	}

	/**
	 * Returns a fixed display label for each of the three modes. Any other sNetMode value returns
	 * an empty string instead of throwing.
	 */
	public static String getNetModeDescription() {
		switch (sNetMode) {
			case ModeOnLine:
				return "\u7ebf\u4e0a";
			case ModeScript:
				return "\u6a21\u62df";
			case ModeDev:
				return "\u5f00\u53d1";
			default:
				return "";
		}
	}

	/**
	 * Runs its body once. It keeps the saved KeyServerIp value only if it is non-empty, so a
	 * missing or blank preference leaves the default literal in place. Either way Base.baseUrl is
	 * rebuilt before initialized is set, so the cache is filled by the time the first Base getter
	 * continues.
	 */
	private static void loadServerIp(){
		if(initialized){
			return;
		}
		String serverIp = SPUtils.getString(DxwApp.instance(), "KeyServerIp");
		if(!TextUtils.isEmpty(serverIp)){
			UrlConfig.serverIp = serverIp;
		}
		Base.baseUrl = String.format("http://%s/", UrlConfig.serverIp);
		initialized = true;
	}

	// 服务器BASE_URL
	public static class Base {
		/**
		 * An absolute host outside the mode switch. It changes with neither sNetMode nor the user
		 * server address.
		 */
		public static final String weixin_URl = "https://api.weixin.qq.com/";
		private static String baseUrl = "";
    	/**
    	 * A bare domain with no scheme or trailing slash, unlike the URL constants around it.
    	 */
    	public static final String DOMAIN = "stockapp.example";

		/**
		 * Returns the cache without triggering loadServerIp. Statistics.getBaseUrl relies on this,
		 * so it sees only what has been loaded or set so far.
		 */
		static String getCachedBaseUrl() {
			return baseUrl;
		}

		/**
		 * Picks the user-center host. The load step runs first so the cached URL is ready for
		 * user-server mode. Otherwise modes 0, 1 and 2 map to the online, sim and dev hosts, and
		 * any other value falls back to the online HTTPS host.
		 */
		public static String getBaseUcUrl() {
			ensureInitialized();
			// This check takes precedence over sNetMode: once the flag is set, changing the mode
			// no longer changes the returned URL.
			if (isUserServerIp()) {
				return baseUrl;
			}
			switch (sNetMode) {
				case ModeOnLine:
					return "https://ucapi.stockapp.example/";
				case ModeScript:
					return "http://ucapi-sim.stockapp.example/";
				case ModeDev:
					return "http://ucapi-dev.stockapp.example/";
				default:
					return "https://ucapi.stockapp.example/";
			}
		}

	    /**
	     * Same selection as getBaseUcUrl, but over the main API hosts. With the flag unset,
	     * sNetMode 2 returns the api-dev host, and sNetMode 7 reaches the default branch and
	     * returns the online host.
	     */
	    public static String getBaseUrl(){
			ensureInitialized();
			if (isUserServerIp()) {
				return baseUrl;
			}
			switch (sNetMode) {
				case ModeOnLine:
					return "https://api.stockapp.example/";
				case ModeScript:
					return "http://api-sim.stockapp.example/";
	            case ModeDev:
                    return "http://api-dev.stockapp.example/";
				default:
	            	return "https://api.stockapp.example/";
			}
		}
	}

	// app
	public static class App {
		public static final String URL_TRADING_DAY = "/app/config/tradingDay"; // 交易日
		public static final String URL_APP_MSG = "/user/notice/zxfcMsg"; // 网络服务返回的消息
	}

	// 埋点
	public static class Statistics {
		/**
		 * Page-view and event names kept beside this class's own getBaseUrl, which uses a host
		 * separate from the ones in Base.
		 */
		public static final String URL_PV = "p.php";
		public static final String URL_EV = "e.php";

		/**
		 * Returns the fixed analytics host unless user-server mode is on, in which case it returns
		 * the cached address URL. It does not call ensureInitialized, so before any Base getter or
		 * updateServerIp has run it yields the cache's empty initial value.
		 */
		public static String getBaseUrl(){
			if (isUserServerIp()) {
				return Base.getCachedBaseUrl();
			}
			return "http://analytics.stockapp.example/";
		}
	}

	// 请求参数
	public static class Params {
		/**
		 * Parameter names and a few of their values: API_VERSION pairs with API_VERSION_VALUE, and
		 * BACKGROUNDCOLOR with BACKGROUNDCOLOR_DAY or BACKGROUNDCOLOR_NIGHT.
		 */
		public static final String API_VERSION = "apiversion";
		public static final String API_VERSION_VALUE = "8.9";
		public static final String BACKGROUNDCOLOR = "backgroundcolor";
		public static final String BACKGROUNDCOLOR_DAY = "white";
		public static final String BACKGROUNDCOLOR_NIGHT = "black";
		public static final String DAY = "day";
		public static final String DEVICE_ID = "device_id";
		public static final String PAGECOUNT = "pagecount";
		/**
		 * The name PAGEINDEX maps to the key page, not pageindex, so look the key up through this
		 * constant rather than through the constant's name.
		 */
		public static final String PAGEINDEX = "page";
	}

	// 首页
	public static class Home {
		/**
		 * Paths across the groups are mixed. URL_HOME has no leading slash while URL_SUBJECT_HOME
		 * has one, so whatever joins them to a base URL ending in a slash has to accept both
		 * forms.
		 */
		public static final String URL_HOME = "dxwapp/index/index";
		public static final String URL_SUBJECT_HOME = "/dxwapp/index/subjectIndex";
	}

	// 龙虎榜
	public static class Lhb {
		public static final String URL_LHB = "dxwapp/lhb/index";
		public static final String URL_ZHULI_LIST = "/lhbapp/stock/zlcclist"; //主力持仓
		public static final String URL_STOCK_ORG_BUY = "lhbapp/stock/orgbuy";
		public static final String URL_STOCK_HOT_MONEY = "lhbapp/stock/topbuy";
	}

	// 首页 个股
	public static class Stock {
		public static final String URL_STOCK_RELATED_BK = "/app/stock/relatedBk"; // 个股相关板块 （行业、概念）
		public static final String URL_CHENGFEN_STOCK = "/stock/quotation/chengfenStcok"; // 成分股
		public static final String URL_GONGXIAN_STOCK = "/stock/quotation/gongXianDu"; // 成分股贡献度
		public static final String URL_BK_SEARCH = "/app/Search/bkSearch"; // 板块搜索
		public static final String URL_STOCK_AI_DIAGNOSIS = "/stock/info/ai"; // AI诊股
		public static final String URL_STOCK_GUXING = "/stock/info/guxing"; // 个股股性
		public static final String URL_GEGU_LIANGDIAN = "/dxwapp/gegu/saolei"; // 个股扫雷指标
		public static final String URL_STOCK_RZRQ = "/app/stock/rzrq"; // 融资融券
		public static final String URL_STOCK_CLOSENOTICE = "/app/stock/closenotice"; // 股价异常波动并停牌


	}

	// 股东
	public static class StockHolder {
		public static final String URL_STOCK_HOLDER_INFO = "/stock/info/stockholder"; // 股东信息
		/**
		 * Two holder-info paths coexist: the older /stock/info one above and this /dxwapp/gegu
		 * one. URL_HOLDER_REVEAL is a further detail path in the same /dxwapp/gegu area.
		 */
		public static final String URL_STOCK_HOLDER_INFO_NEW = "/dxwapp/gegu/gudongInfo"; // 股东信息
		public static final String URL_STOCK_HOLDER_FILTER = "/stock/info/topTenStockholder"; // 股东信息筛选
		public static final String URL_HOLDER_REVEAL = "/dxwapp/gegu/guDongDetail"; // 股东信息揭秘，原来的股东信息
	}

	// 行情 K线接口
	public static class KLine {
		/**
		 * Grouped by subject: stock paths under /hangqing/stock, sector paths under
		 * /hangqing/bankuai and market paths under /hangqing/dapan, each with wuri, fenshi and
		 * kline entries.
		 */
		public static final String URL_STOCK_WURI = "/hangqing/stock/wuri"; // 个股五日
		public static final String URL_STOCK_FENSHI = "/hangqing/stock/fenshi"; // 分时
		public static final String URL_FUTU_SWITCH = "/hangqing/stock/switchFutuChange"; // 副图切换
		public static final String URL_STOCK_KLINE = "/hangqing/stock/kline"; // K线图
		public static final String URL_FENSHI_DEALS = "/hangqing/stock/fenshiChenjiao"; // 分时成交
		public static final String URL_PANHOU_DEALS = "/hangqing/stock/panhouChengjiao"; // 盘后成交
		public static final String URL_PANHOU_JIOAYI = "/hangqing/stock/panhoujiaoyi"; // 盘后交易
		public static final String URL_MINITE_BIDDING = "/hangqing/stock/jihejingjia"; // 集合竞价
		public static final String URL_JIHEJINGJIA_SWITCH = "/hangqing/stock/switchJihejingjia"; // 集合竞价开关
		public static final String URL_CLOSE_DIEJIA = "/hangqing/stock/closeDiejia"; // 关闭叠加

		public static final String URL_BANKUAI_WURI = "/hangqing/bankuai/wuri"; // 板块五日
		public static final String URL_BANKUAI_FENSHI = "/hangqing/bankuai/fenshi"; // 分时
		public static final String URL_BANKUAI_KLINE = "/hangqing/bankuai/kline"; // K线图

		public static final String URL_DAPAN_WURI = "/hangqing/dapan/wuri";
		public static final String URL_DAPAN_FENSHI = "/hangqing/dapan/fenshi";
		public static final String URL_DAPAN_KLINE = "/hangqing/dapan/kline";
		public static final String URL_HOT_BACKTRACE_INFO = "/hangqing/dapan/hotBacktrackInfo";
		/**
		 * The indicator-setting paths form a list, reset, detail, modify and on/off set, all under
		 * the /hangqing/stock prefix.
		 */
		public static final String URL_KLINE_SETTING_LIST = "/hangqing/stock/settingList"; // K线指标设置列表
		public static final String URL_KLINE_RESET_SETTING = "/hangqing/stock/renewSetting"; // 重置K线指标设置
		public static final String URL_KLINE_ZHIBIAO_DETAIL = "/hangqing/stock/detail"; // K线指标指标详情
		public static final String URL_KLINE_ZHIBIAO_MODIFY = "/hangqing/stock/savedetail"; // 修改K线指标指标详情
		public static final String URL_KLINE_ZHIBIAO_OPEN_STATE = "/hangqing/stock/save"; // 保存K线指标开关状态

	}

	// 异动接口接口
	public static class Yidong {
		public static final String URL_YIDONG_INDEX = "/dxwapp/yidong/index"; // 异动主页
		public static final String URL_YIDONG_STOCK = "/dxwapp/yidong/yidong"; // 异动个股
	}

	// 仓位接口接口
	public static class CangWei {
		public static final String URL_CANGWEI_INDEX = "/dxwapp/cangwei/index"; // 仓位主页
	}

	// 分享
	public static class Share{
		public static final String URL_SHARE_REPORT = "/news/shareCallback"; // 分享结果上报
	}

	// 首页的活动页
    public static class Event {
		public static final String URL_EVENT_CALENDER = "/dxwapp/event/calendar"; // 首页的活动日历
		public static final String URL_ZIXUAN_YIDONG = "/dxwapp/zixuan/yidong"; // 首页的另类交易
		public static final String URL_BK_STOCK_LIST = "/event/Hangye/regionStock"; // 板块个股
		public static final String URL_PLATE_STOCK = "event/hangye/stockfordxw"; // 自选股
		public static final String STOCK_SAOLEI_EVENT = "/dxwapp/gegu/saoleiEvent"; // 个股活动
		public static final String URL_EVENT_COLLECT = "/user/collect/collectevent"; // 个股活动-收藏
		public static final String URL_EVENT_UNCOLLECT = "/user/collect/uncollectevent"; // 个股活动-取消收藏
	}

	// 模拟交易的URL
	public static class SimulateTrade {
		// 首页
		public static final String INDEX = "/dxwapp/Mocktrading/index";
		// 成交记录
		public static final String TRADE_HISTORY = "/dxwapp/mocktrading/tradeHistory";
		// 对账单
		public static final String DUIZHANGDAN =  "/dxwapp/mocktrading/duizhangdan";
		// 策略列表
		public static final String STRATEGY_LIST = "/dxwapp/mocktrading/myPolicyGroups";
		// 新增策略
		public static final String STRATEGY_ADD = "/dxwapp/mocktrading/addPolicyGroup";
		// 修改策略
		public static final String STRATEGY_MODIFY = "/dxwapp/mocktrading/savePolicyGroup";
		// 删除策略
		public static final String STRATEGY_DELETE = "/dxwapp/mocktrading/delPolicyGroup";
		// 搜索
		public static final String SEARCH = "/dxwapp/mocktrading/search";
		// 可卖出的股票列表
		public static final String SELL_STOCK_LIST = "/dxwapp/mocktrading/saleableList"; 
		// 持仓明细
		public static final String STOCK_HOLD_DETAIL = "/dxwapp/mocktrading/holdStockDetail";
		// 买入
		public static final String BUY = "/dxwapp/mocktrading/buy";
		// 委托买
		public static final String WEiTUO_BUY = "/dxwapp/mocktrading/weituoBuy"; 
		// 委托卖
		public static final String WEITUO_SELL = "/dxwapp/mocktrading/weituoSell";
		// 卖出
		public static final String SELL = "/dxwapp/mocktrading/sell"; 
		// 委托记录
		public static final String WEITO_HISTORY = "/dxwapp/mocktrading/weituoHistory"; 
		// 重置交易
		public static final String RESET_TRADE = "/dxwapp/mocktrading/resetTrade"; 
		// 撤单列表
		public static final String WITHDRAW_LIST = "/dxwapp/mocktrading/chedanList"; 
		// 撤单
		public static final String WITHDRAW = "/dxwapp/mocktrading/chedan";
	}

	// 资金
	public static class Fund {
		public static final String URL_FUND_LIST = "/dxwapp/funds/etf"; // 重点基金列表
		public static final String URL_FUND_TOUSHI = "/dxwapp/funds/fundsToushi"; // 基金投资方向
		public static final String URL_FUND_CHICHANG = "/dxwapp/funds/chicang";  // 基金持仓
		public static final String URL_FUND_DIAOYAN = "/dxwapp/funds/diaoyan";  // 基金调研
		/**
		 * These three use a capital F in Funds, while the paths above use lowercase funds. The
		 * strings are kept exactly as written.
		 */
		public static final String URL_FUND_DETAIL = "/dxwapp/Funds/fundDetail";  // 资金详情
		public static final String URL_FUND_PROFIT = "/dxwapp/Funds/getFundsValue";  // 资金收益
		public static final String URL_FUND_MANAGER = "/dxwapp/Funds/manager";  // 资金的经理列表
		public static final String URL_FUND_HOLD_DETAIL = "/dxwapp/gegu/fundsHolderDetail";  // 持仓详情

	}

	// 债券
	public static class Bond {
		public static final String URL_BOND_LIST = "/dxwapp/bond/index"; // 债券列表
	}

	// 北向资金
	public static class NorthFund {
		public static final String URL_NORTH_INDEX = "/dxwapp/beixiang/index"; // 北向日历
		public static final String URL_NORTH_FUND = "/dxwapp/beixiang/beixiang"; // 北向基金列表
		public static final String URL_NORTH_STOCKS = "/dxwapp/beixiang/gegu"; // 北向资金基个股列表
		public static final String URL_NORTH_FEATURE_STOCK = "/dxwapp/beixiang/jingxuan"; // 北向精选
		public static final String URL_NORTH_FEATURE_STOCK_ALL = "/dxwapp/beixiang/jingxuandetail"; // 北向精选 -- 字典
		public static final String URL_NORTH_STOCK_SEARCH = "/dxwapp/beixiang/search"; // 北向精选 -- 搜索
		public static final String URL_NORTH_STOCK_FILTER_RESULT = "/dxwapp/beixiang/searchList"; // 北向精选 -- 查询结果
		public static final String URL_NORTH_HIGH_ZHENGU = "/dxwapp/beixiang/zhengu"; // 北向精选 -- 高占股
		/**
		 * These two condition paths sit under /pc/ rather than /dxwapp/, unlike the rest of this
		 * group.
		 */
		public static final String URL_NORTH_STOCK_PICK_CONDITION = "/pc/beixiangzijin/getDataOption"; // 选股查询条件
		public static final String URL_NORTH_STOCK_PICK_CONDITION_SEAT = "/pc/beixiangzijin/getSeatOption"; // 选股查询交易席位
		public static final String URL_NORTH_TEACH= "/dxwapp/beixiang/teaching"; // 北向资金使用说明
	}

	// 群聊消息接口 接口
	public static class IM {
		public static final String URL_CREATE_MSG = "/lhbapp/msg/createGroupChatMsg"; // 创建群聊消息
		public static final String URL_DELETE_MSG = "/lhbapp/msg/deleteMsg"; // 删除群聊消息

	}

	// 选择标签
	public static class CommonKeySort {
		public static final String URL_GET_LIST_DATA = "/user/defined/getpagefields"; // 获取排序列表数据
		public static final String URL_GET_PAGE_SETTING = "/user/defined/getPageSetting"; // 获取列表页面配置
		public static final String URL_SAVE_LIST_DATA = "/user/defined/savePageFields"; // 保存选择后的数据
		public static final String URL_SAVE_PAGE_SETTING = "/user/defined/savePageSetting"; // 保存页面配置状态
	}

	// 调仓单
	public static class Report {
		public static final String URL_TUOSHUI_REPORT = "/dxwapp/author/tsybSubject"; // 托管个人页的托举报告
	}

	// 课堂
	public static class Course {
		public static final String URL_COURSE_MAIN = "/book/book/homePage"; // 课堂首页
		public static final String URL_COURSE_ALL = "/book/book/bookBangdan"; // 课程榜单
		public static final String URL_COURSE_DETAIL = "/book/book/bookDetail"; // 课程详情
		public static final String URL_COURSE_LIKE = "/dxwapp/comment/like"; // 课程直播 - 点赞
		public static final String URL_COURSE_UNLIKE = "/dxwapp/comment/unlike"; // 课程直播 - 取消点赞
	}

	// 指数
	public static class Index {
		public static final String URL_INDEX_LIST = "/dxwapp/zhishu/index"; // 指数列表
		public static final String URL_INDEX_CLASSiFY_LIST = "/dxwapp/zhishu/zhishuList"; // 指数分类列表

	}

	// 文章评论区
	public static class Article {
		public static final String URL_ARTICLE_COLLECT = "/dxwapp/art/collect"; // 收藏
		public static final String URL_ARTICLE_UNCOLLECT = "/dxwapp/art/discollect"; // 取消收藏
		public static final String URL_NEWS_LIKE = "/news/like"; // 添加赞
		public static final String URL_NEWS_UNLIKE = "/news/cancellike"; //  取消赞
		public static final String URL_NEWS_DETAIL = "/news/getNewsDetail"; // 新闻详情
		public static final String URL_V_DETAIL = "/dxwapp/bigv/detail"; // 个人详情
	}
	 //监听股票 股票预警 大盘预警
	public static class Daban {
		/**
		 * A URL_DABAN_WARN constant also exists in Warn, holding /dxwapp/daban/warning. The two
		 * values differ, so always qualify the name with its class.
		 */
		public static final String URL_DABAN_WARN = "/dxwapp/warning/daban"; // 监听股票列表
		public static final String URL_DABAN_WARN_SAVE = "/dxwapp/warning/dabanSave"; // 监听股票设置保存
		public static final String URL_DAPAN_GUESS = "/dxwapp/dapan/guess"; // 大盘涨跌预测
	}

	// 评论区
	public static class EditMessage {
		public static final String URL_EDIT_MESSAGE_LIST = "/dxwapp/comment/edit"; // 获取评论列表
		public static final String URL_DELETE_MESSAGE = "/dxwapp/comment/delete"; // 删除某条评论
		public static final String URL_COMMIT_MESSAGE = "/dxwapp/comment/add"; // 提交评论
	}

	public static class AuthorPage {
		public static final String URL_AUTHOR_PAGE = "/dxwapp/author/homepage"; //   首页作者信息主页
		public static final String URL_BATCH_FOLLOW = "/dxwapp/follow/batchFollow"; //   批量关注
	}

	// 订阅
	public static class Follow {
		public static final String URL_MY_FOLLOW_LIST = "/dxwapp/follow/myFollow"; // 我的订阅
		public static final String URL_RECOMMEND_FOLLOW_LIST = "/dxwapp/follow/index"; // 推荐订阅列表
		public static final String URL_FOLLOW_WENGU = "/dxwapp/follow/wengu"; // 稳股预测
		public static final String URL_USER_SHIELD_INDEX = "/user/Shield/index"; // 我的屏蔽
		public static final String URL_USER_SHIELD_ADD = "/user/Shield/add"; // 添加屏蔽--收藏等
		public static final String URL_USER_SHIELD_CANCEL = "/user/Shield/cancel"; // 解除屏蔽
	}

	// 优惠券
	public static class Coupon {
		public static final String URL_COUPON_CENTER = "/user/coupon/couponCenter"; // 优惠券列表
		public static final String URL_MY_COUPON = "/user/coupon/myCoupon"; // 我的优惠券
		public static final String URL_PRODUCT_COUPON = "/user/coupon/getProductPageCoupon"; // 产品优惠券
		public static final String URL_COUPON_RECEIVE_COUPON = "/user/coupon/receiveCoupon"; // 领取优惠券
	}


	// 我的收藏
	public static class Collect {
		public static final String URL_ALL_COLLECT = "/user/collect/mycollect"; // 收藏列表
	}

	// 协议
	public static class Contract {
		public static final String URL_MY_CONTRACT = "/user/center/myContract"; // 用户协议
	}

	// 设备管理
	public static class Account {
		public static final String URL_DEVICE_LIST = "/sso/deviceManage"; // 设备列表
		public static final String URL_DEVICE_REMOVE = "/sso/cancelBind"; // 删除设备
		public static final String URL_DEVICE_SET_MAIN = "/sso/setMainDevice"; // 设置为主设备
		public static final String URL_AUTHORIZE_HEXUN = "/user/center/authorizeHexun"; // 确认对和讯授权状态
		public static final String URL_NEW_USER_BOX = "/app/config/newUserBox"; // 小白盒
	}

	// 产品相关接口
	public static class Product {
		public static final String URL_LHTJ = "/dxwapp/chance/lhtg";
	}

	// 错误上报
	public static class Error {
		public static final String URL_ERROR_REPORT = "/app/errorreport"; // 错误上报
	}

	public static class Message {
		public static final String URL_CONSULT_LIST = "/lhbapp/msg/zixuancentre"; // 资讯中心列表
		public static final String URL_REPORT_LIST = "/lhbapp/msg/reportlist";		// 每日收获
		public static final String URL_SAVE_REPORT = "/lhbapp/msg/saveReport";		// 每日收获数据提交/修改

		public static final String URL_MESSAGE_COUNT = "/user/notice/index"; 		// 消息通知未读提示
		public static final String URL_MESSAGE_LIST = "/user/notice/msgList"; 		// 消息通知列表

		public static final String URL_MSG_CANCEL_REFUSE = "/lhbapp/msg/cancelRefuse";
		public static final String URL_MSG_SET_REFUSE = "/lhbapp/msg/setRefuse";		// 拉黑某人
		public static final String URL_SEND_ROOM_MSG = "/lhbapp/msg/sendRoomMsg";		// 发送群数据消息
		public static final String URL_GET_ROOM_MSG = "/lhbapp/msg/getUserRoomMsg";		// 获取群聊、主播列表

		public static final String URL_MSG_READ_COUNT = "/lhbapp/msg/getNotReadNum"; //未读消息数量
		public static final String URL_MSG_READ = "/lhbapp/msg/readMsg";	//读消息
	}

	public static class WonTreasure {
		public static final String URL_LOTTERY_RESULT = "/dxwapp/ztdb/index"; // 夺宝主界面
		public static final String URL_LOTTERY_HISTORY = "/dxwapp/ztdb/history"; // 历史开奖详情
	}

	public static class Rank {
		/**
		 * Separate from RankList, whose paths live under /dxwapp/rank instead of /dxwapp/celue.
		 */
		public static final String URL_RANK_BANGDAN = "/dxwapp/celue/bangdanPage";
		public static final String URL_RANK_FITER = "/dxwapp/celue/settingList";
		public static final String URL_RANK_INDEX = "/dxwapp/celue/bangdanList";
	}

	public static class Trade {
		public static final String TRADE_EVENT = "/dxwapp/jiaoyi/activityList";
		public static final String TRADE_STATUS = "/dxwapp/jiaoyi/tradeStatus";
		public static final String TRADE_STATUS_PROMPT = "/app/ad/getHuaxiPup";
	}

	// 社区
	public static class Community {
		/**
		 * Case and slashes vary in this group: /Community, /User and Lhbapp sit beside lowercase
		 * paths, and the question paths have no leading slash.
		 */
		public static final String URL_AUTHOR_STOCK_POOL = "/Community/Topic/stockPool";
		public static final String URL_CANCEL_COLLECT = "/User/Collect/cancelCollect";
		public static final String URL_CHAT_APPLY = "Lhbapp/Msg/chatApply";
		public static final String URL_COMMUNITY_PLAZA_INDEX = "/community/topic/plaza";
		public static final String URL_COMMUNITY_PROBATION = "/community/topic/probation";
		public static final String URL_COMMUNITY_QUESTION_INDEX = "community/question/index";
		public static final String URL_COMMUNITY_QUESTION_LIST = "community/question/list";
		public static final String URL_COMMUNITY_QUESTION_SUBMIT = "community/question/submit";
		public static final String URL_COMMUNITY_TAG_RELATIVE_TOPIC = "/community/topic/tag";
		public static final String URL_COMMUNITY_TOPIC_AUTHOR = "/community/topic/authornew";
		public static final String URL_COMMUNITY_TOPIC_COMMENT = "/community/topic/comment";
		public static final String URL_COMMUNITY_TOPIC_DELETE = "/community/topic/deleteTopic";
		public static final String URL_COMMUNITY_TOPIC_DELETE_COMMENT = "/community/topic/deleteComment";
		public static final String URL_COMMUNITY_TOPIC_DETAIL = "/community/topic/detail";
		public static final String URL_COMMUNITY_TOPIC_FOLLOW = "/community/topic/followAuthor";
		public static final String URL_COMMUNITY_TOPIC_GUESS = "/community/topic/guess";
		public static final String URL_COMMUNITY_TOPIC_INDEX = "/community/topic/index";
		public static final String URL_COMMUNITY_TOPIC_LIKE = "/community/topic/like";
		public static final String URL_COMMUNITY_TOPIC_PAY_INFO = "/community/topic/payInfo";
		public static final String URL_COMMUNITY_TOPIC_PUBLISH = "/community/topic/publish";
		public static final String URL_COMMUNITY_TOPIC_RECEIVE = "/community/topic/receive";
		public static final String URL_COMMUNITY_TOPIC_REVIEW = "/community/topic/preview";
		public static final String URL_COMMUNITY_TOPIC_TAG_LIST = "/community/topic/tagList";
		public static final String URL_COMMUNITY_TOPIC_UNFOLLOW = "/community/topic/cancelfollowAuthor";
		public static final String URL_COMMUNITY_TOPIC_UNLIKE = "/community/topic/unlike";
		/**
		 * The group-message paths point into /lhbapp/msg and the video path into /dxwapp, so this
		 * group is not tied to a single server prefix.
		 */
		public static final String URL_GROUP_MSG_LIST = "/lhbapp/msg/authorHomeRoomMsg";
		public static final String URL_GROUP_MSG_REVOKE = "/lhbapp/msg/revoke";
		public static final String URL_VIDEO_TOPIC_INDEX = "/dxwapp/video/index";
	}

	// 板块
	public static class Block {
		public static final String URL_BLOCK_AI_DIAGNOSIS = "/bk/index/ai";
		public static final String URL_BLOCK_RANK_INDEX = "/bk/rank/index";
		public static final String URL_BLOCK_WIND_GUESS = "/bk/hot/index";
		public static final String URL_SUB_BLOCK = "/event/hangye/getSubBanKuai";
		public static final String URL_USER_RECOMMEND_STOCK = "event/Hangye/saveRecommendStock";
	}

	public static class Data {
		public static final String URL_DATA_EXPORT = "/dxwapp/vip/exportdata";
	}

	// 预警
	public static class Warn {
		/**
		 * Warning paths split across two prefixes: the daban pair uses /dxwapp/daban and the rest
		 * use /dxwapp/warning.
		 */
		public static final String URL_DABAN_SAVE = "/dxwapp/daban/savewarning";
		public static final String URL_DABAN_WARN = "/dxwapp/daban/warning";
		public static final String URL_WARN_ALL = "/dxwapp/warning/list";
		public static final String URL_WARN_DELETE = "/dxwapp/warning/delete";
		public static final String URL_WARN_SAVE = "/dxwapp/warning/save";
		public static final String URL_WARN_SETTING = "/dxwapp/warning/setting";
		public static final String URL_WARN_SUBSCRIBE = "/dxwapp/warning/subscribe";
	}

	// 营业部
	public static class SalesDepart {
		public static final String URL_OPERATE_HISTORY = "/lhbapp/yyb/historyinfo";
	}

	// 推送
	public static class Push {
		public static final String URL_USER_NOTICE_READMSG = "user/notice/readmsg"; //消息通知 获取详情
		public static final String USER_NOTICE_AUTHOR = "/community/topic/setOpenPush";
	}

	// 广告
	public static class Advertise {
		public static final String URL_ADVERTISE = "/app/ad/index";
	}

	public static class HuBiHelp {
		/**
		 * A complete URL with host and query string. It ignores sNetMode and the user server
		 * address and always targets the online API host.
		 */
		public static final String URL_GAIN_HB = "https://api.stockapp.example/lhbapp/index/intro?page=longhubi";
	}

	public static class HistoryMinute {
		public static final String URL_HISTORY_MINUTE = "/app/stock/historymin";
	}

	// 用户
	public static class User {
		public static final String MySetting = "user/center/mySetting";
		public static final String URL_ACCOUNT_BIND = "/sso/getAccountSecurity";
		public static final String URL_BIND_ACCOUNT = "/sso/bindOtherAccount";
		public static final String URL_BIND_MOBILE = "/sso/otherloginbindmobile";
		public static final String URL_GET_WALFARE = "/app/config/getWelfare";
		public static final String URL_MERGE_ACCOUNT = "/sso/mergeAccount";
		public static final String URL_REWARD_RECEIVE = "/lhbapp/reward/receive";
		public static final String URL_USER_ACCEPT_PROTOCOL = "/app/config/acceptProtocol";
		public static final String URL_USER_CENTER = "/user/center/index";
		public static final String URL_USER_CENTER_CONTACT_US = "/user/center/contactUs";
		public static final String URL_USER_UNREGISTER = "/lhbapp/account/cancel";
		/**
		 * These two carry a type query parameter inside the path, so any further parameters must
		 * be added with & rather than ?.
		 */
		public static final String URL_VIP = "/app/ad/h5?type=dxw_vip";
		public static final String URL_ZHONGJI_VIP = "/app/ad/h5?type=zhong_ji_vip";
		public static final String USER_CENTER_NEWINDEX = "/user/center/newindex";
	}

	public static class RankList {
		public static final String URL_RANK_LIST = "/dxwapp/rank/index";
		public static final String URL_RANK_LIST_FILTER = "/dxwapp/rank/filterlist";
		public static final String URL_UPLOAD_FILTER_LIST = "/dxwapp/rank/settingFilter";
	}

	public static class RecommemdList {
		public static final String URL_RECOMMEND_LIST = "/dxwapp/zixuan/recomclose";
	}

	// 第三方登录
	public static class ThirdPartyLogin {
		public static final String URL_UPLOAD_MSG = "/sso/otherlogin";
	}

	// 支付
	public static class Pay {
		public static final String URL_FREE_SUBSCRIBE = "/lhbapp/subscribe/freeSubscribe";
		public static final String URL_GENERATE_ALI_PAY_ORDER = "/lhbapp/account/aliPayDeposit";
		public static final String URL_GENERATE_HUAWEI_PAY_ORDER = "/app/pay/generateHuaweiOrder";
		public static final String URL_HUBI_PAY = "/lhbapp/reward/hbpay";
		public static final String URL_HUBI_SUBCRIBE = "/lhbapp/subscribe/add";
		public static final String URL_PAY_OPTION = "/app/pay/detail";
	}

	public static class Interactive {
		public static final String URL_INTERACTIVE_ALL = "/dxwapp/Hdpt/all";
		public static final String URL_INTERACTIVE_VIP = "/dxwapp/Hdpt/vip";
		public static final String URL_UPLOAD_KW = "/dxwapp/Hdpt/uplkw";
	}

	public static class Market {
		public static final String URL_JIHEJINGJIA_INDEX = "lhbapp/jihejingjia/index";
		public static final String URL_JIHEJINGJIA_QIANGCHOU = "lhbapp/jihejingjia/qcdetail";
		public static final String URL_MAARKET_FEATURE_CHART = "/dxwapp/dapan/featurelist";
		public static final String URL_MAARKET_HOT = "/dxwapp/dapan/hot";
		public static final String URL_MARKET_STOCK = "dxwapp/zixuan/newDingPanList";
	}

	public static class QQShare {
		/**
		 * Absolute icon URL, fixed whatever the network mode.
		 */
		public static final String QQIconUrl = "http://static.stockapp.example/dxwapp/dxw_logo2.png";
	}

	// 推送设置
	public static class Setting {
		public static final String URL_PUSH_SETTING = "/user/push/setting";
		public static final String URL_PUSH_SETTING_LIST = "/user/push/settinglist";
	}

	public static class BidDetail {
		public static final String URL_BID_DETAIL = "lhbapp/bid/detail";
	}

	public static class Business {
		public static final String URL_AI_LAB = "/dxwapp/index/ai";
		public static final String URL_AI_STOCK = "/dxwapp/index/aiRecommendStock";
		public static final String URL_API_UPLOAD_IMAGE = "img/uploadtoaliyun";
		public static final String URL_AUTH_REAL_NAME = "lhbapp/account/idauth";
		public static final String URL_BALANCE = "lhbapp/account/bank";
		public static final String URL_BALANCE_DETAIL = "lhbapp/account/cashlist";
		public static final String URL_BAOPAN = "lhbapp/zhangting/baopan";
		public static final String URL_BLOCK_FUPAN = "event/hangye/fupan";
		public static final String URL_CHANGE_GGJG = "/dxwapp/chance/ggjg";
		public static final String URL_CHANGE_JJSL = "/dxwapp/chance/jjsl";
		public static final String URL_CHANGE_WPQL = "/dxwapp/chance/wpql";
		public static final String URL_CHANGE_WPQL_SUBJECT = "/dxwapp/chance/wpqlSubject";
		public static final String URL_CHANGE_YBJG = "/dxwapp/chance/ybjg";
		public static final String URL_CHANGE_YBJG_SUBJECT = "/dxwapp/chance/ybjgSubject";
		public static final String URL_DATA_CENTER = "/event/index/datacenter";
		public static final String URL_DO_BID = "lhbapp/bid/dobid";
		public static final String URL_FEATRUE_STOCK = "dxwapp/gegu/style";
		public static final String URL_FUPAN = "/lhbapp/zhangting/newDaban";
		public static final String URL_FUPAN_HISTORY = "/dxwapp/lhb/ztfpHistory";
		public static final String URL_FUPAN_MULTI = "/dxwapp/lhb/ndayticai";
		public static final String URL_HANGYE = "app/event/eventDetail";
		public static final String URL_HOME_EVENT_COLLECT = "/dxwapp/event/collect";
		public static final String URL_HOME_EVENT_NEWEST = "/dxwapp/event/index";
		public static final String URL_HOME_EVENT_ZIXUAN = "/dxwapp/event/zixuan";
		public static final String URL_HOME_PAGE_NEW = "event/index/list";
		public static final String URL_JHJJ_CHART = "lhbapp/jihejingjia/chart";
		public static final String URL_KING_REGION = "/dxwapp/index/king";
		public static final String URL_LHB_FUNS = "/dxwapp/lhb/funds";
		public static final String URL_LHB_REAL_TIME = "/dxwapp/lhb/realtime";
		public static final String URL_LHB_REAL_TIME_FILTER = "/dxwapp/lhb/realtimeFilter";
		public static final String URL_LHB_REAL_TIME_SAVE_FILTER = "/dxwapp/lhb/settingFilter";
		public static final String URL_LHB_REVIEWS = "/dxwapp/lhb/reviews";
		/**
		 * Holds the same path as URL_CHANGE_WPQL above, and URL_SET_CONTEND repeats
		 * Market.URL_JIHEJINGJIA_INDEX. Editing one copy does not change the other.
		 */
		public static final String URL_LHB_WPQL = "/dxwapp/chance/wpql";
		public static final String URL_LHB_ZPZY = "/dxwapp/chance/zpzy";
		public static final String URL_LOOK_COMMENT = "lhbapp/bid/read";
		/**
		 * Same path as Message.URL_MESSAGE_COUNT apart from the missing leading slash.
		 */
		public static final String URL_MSG_CENTER = "user/notice/index";
		public static final String URL_MSG_CREATE = "lhbapp/msg/create";
		public static final String URL_MSG_FEEDBACK = "lhbapp/msg/feadbacklist";
		public static final String URL_MY_COMMENT_QUERY = "lhbapp/bid/mybid";
		public static final String URL_PAY_LIST_DATA = "lhbapp/account/deposit";
		public static final String URL_PAY_RESULT_DATA = "lhbapp/reward/payinfo";
		public static final String URL_PAY_WEIXIN_DATA = "lhbapp/reward/wxpay";
		public static final String URL_PHXL = "/dxwapp/phxl/index";
		public static final String URL_POST_WEIXIN_USERINFO = "lhbapp/account/uploadwx";
		public static final String URL_QGLD_DATA = "/event/future/datalist";
		public static final String URL_REWARD_AUTHOR_INFO = "lhbapp/reward/index";
		public static final String URL_SET_CONTEND = "lhbapp/jihejingjia/index";
		public static final String URL_SET_CONTEND_SEARCH = "lhbapp/search/stockandyyb";
		public static final String URL_SINGLE_STOCK = "dxwapp/gegu/index";
		public static final String URL_STOCK_ACTIVE = "lhbapp/hyg/list";
		public static final String URL_STOCK_BID_INFO = "lhbapp/bid/play";
		public static final String URL_STOCK_BID_INFO_CASH = "lhbapp/bid/cashplay";
		public static final String URL_STOCK_COMMENT = "lhbapp/bid/index";
		public static final String URL_STOCK_COMMENT_CASH = "lhbapp/bid/cashindex";
		public static final String URL_TRANSACTION = "event/index/yidong";
		public static final String URL_UPDATE_USER_BASE_INFO = "user/updateinfo";
		public static final String URL_USER_BASE_INFO = "social/user/info";
		public static final String URL_VOICE_MSG_NOTICE = "/lhbapp/msg/voiceNotice";
		/**
		 * WeChat's OAuth access-token path, so it only makes sense against Base.weixin_URl, not
		 * the app's own API hosts.
		 */
		public static final String URL_WEIXIN_LOGIN = "sns/oauth2/access_token";
		public static final String URL_WEIXIN_PAY_PREPARE_DATA = "lhbapp/account/dodeposit";
		public static final String URL_WITH_DRAW_MONEY = "lhbapp/account/withdraw";
		public static final String URL_ZTKP = "lhbapp/zhangting/index";
	}

	// 直播
	public static class Live {
		/**
		 * The complaint paths use a capitalised /User prefix, unlike the lowercase /user paths in
		 * other groups.
		 */
		public static final String URL_AUTHOR_COMPLAINT = "/User/Complaint/index";
		public static final String URL_AUTHOR_COMPLAINT_COMMIT = "/User/Complaint/add";
		public static final String URL_AUTHOR_COMPLAINT_LIST = "/User/Complaint/list";
		public static final String URL_COURSE_LIVE = "/dxwapp/live/bookLive"; // 课程直播
		/**
		 * Two appointment pairs coexist: addAppoint/cancelAppoint without a leading slash, and
		 * newAddAppoint/newDeleteAppoint with one.
		 */
		public static final String URL_LIVE_ADD_APPOINT = "dxwapp/live/addAppoint";
		public static final String URL_LIVE_APPOINT = "/dxwapp/live/newAddAppoint";
		public static final String URL_LIVE_APPOINT_CANCLE = "/dxwapp/live/newDeleteAppoint";
		public static final String URL_LIVE_CANCEL_APPOINT = "dxwapp/live/cancelAppoint";
		public static final String URL_LIVE_INDEX = "dxwapp/live/index";
		public static final String URL_LIVE_INFO = "dxwapp/live/realTimeLiveInfo";
		public static final String URL_LIVE_LIKE = "dxwapp/live/livelike";
		public static final String URL_LIVE_PLAY_COUNT = "dxwapp/live/videoPlayCount";
		public static final String URL_LIVE_USER_AD = "/dxwapp/live/ad";
		public static final String URL_LIVE_USER_RECORD = "/dxwapp/live/liveUserRecord";
		public static final String URL_RECEIVE_RED_PACKET = "/dxwapp/live/receiveRedPacket";
		public static final String URL_SPECIAL_TOPIC = "/community/topic/specialTopic";
		public static final String URL_USER_LEVEL_INFO = "/user/center/userLevel";
	}

	// 教学
	public static class Teach {
		public static final String URL_TEACH_CENTER = "dxwapp/Teaching/index";
		public static final String URL_TEACH_CONTENT = "dxwapp/Teaching/getteach";
	}

	// 订单
	public static class Order {
		/**
		 * None of the order paths starts with a slash.
		 */
		public static final String URL_ORDER_CANCEL = "user/order/cancelOrder";
		public static final String URL_ORDER_CREATE = "user/order/orderCreate";
		public static final String URL_ORDER_LIST = "user/order/orderlist";
	}

}
