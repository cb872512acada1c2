/*
 * Maps a page id string to the Activity class that should be opened for it, so callers can turn a
 * route into a launch target. The two-argument method is the real lookup: a string switch matches
 * the id exactly, and any id it does not list falls back to MainActivity. Only two entries look at
 * anything beyond the id. The "html" entry reads the "intent_url" value in the extra map to choose
 * between the PDF viewer and the web view, and "/bjly" checks the app's login state at call time.
 * The one-argument method forwards an empty map, so the "html" entry then always resolves to the
 * web view.
 */
package com.dalberix.dxw.base;

import android.text.TextUtils;

import com.dalberix.dxw.account.account.AccountAndSafeActivity;
import com.dalberix.dxw.account.device.ui.DeviceManagerActivity;
import com.dalberix.dxw.account.welfare.NewUserWelfareActivity;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.bigv.author.AuthorMainActivity;
import com.dalberix.dxw.bigv.complaits.ComplaintBigVActivity;
import com.dalberix.dxw.bigv.topic.VideoTopicActivity;
import com.dalberix.dxw.community.author.AuthorStockPoolDetailActivity;
import com.dalberix.dxw.community.author.AuthorTeamActivity;
import com.dalberix.dxw.community.author.CommunityAuthorActivity;
import com.dalberix.dxw.community.author.TalkSettingActivity;
import com.dalberix.dxw.community.detail.TopicDetailActivity;
import com.dalberix.dxw.community.home.CommunityHomeActivity;
import com.dalberix.dxw.community.live.VLiveActivity;
import com.dalberix.dxw.community.live.course.CourseLiveActivity;
import com.dalberix.dxw.community.live.daka.DakaLiveActivity;
import com.dalberix.dxw.community.question.QuestionListActivity;
import com.dalberix.dxw.community.tag.TopicTagListActivity;
import com.dalberix.dxw.contract.ContractListActivity;
import com.dalberix.dxw.coupon.CouponCenterActivity;
import com.dalberix.dxw.coupon.MineCouponActivity;
import com.dalberix.dxw.course.CourseDetailActivity;
import com.dalberix.dxw.course.CourseListActivity;
import com.dalberix.dxw.event.EventHomeActivity;
import com.dalberix.dxw.event.invest.InvestCalendarActivity;
import com.dalberix.dxw.fund.FundDetailActivity;
import com.dalberix.dxw.fund.FundManagerActivity;
import com.dalberix.dxw.fund.FundProfitHistoryActivity;
import com.dalberix.dxw.fund.hold.detail.FundHoldDetailActivity;
import com.dalberix.dxw.fund.hold.perspective.FundHoldPerspectiveActivity;
import com.dalberix.dxw.fund.hold.perspective.FundInstitutionResearchActivity;
import com.dalberix.dxw.h5.PdfViewActivity;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.homepage.ailab.AILaboratoryActivity;
import com.dalberix.dxw.homepage.aistock.AIStockActivity;
import com.dalberix.dxw.homepage.blocktrading.BlockTradeActivity;
import com.dalberix.dxw.homepage.datacenter.view.DataCenterActivity;
import com.dalberix.dxw.homepage.event.EventCollectActivity;
import com.dalberix.dxw.homepage.interactiveplatform.InteractivePlateformActivity;
import com.dalberix.dxw.homepage.jjsl.JjslActivity;
import com.dalberix.dxw.homepage.kingregion.view.KingRegionActivity;
import com.dalberix.dxw.homepage.qgld.view.QgldActivity;
import com.dalberix.dxw.homepage.qrcode.view.ScanQrCodeActivity;
import com.dalberix.dxw.homepage.report.AnnouncementStockActivity;
import com.dalberix.dxw.homepage.report.ResearchReportActivity;
import com.dalberix.dxw.homepage.report.TuoshuiReportListActivity;
import com.dalberix.dxw.homepage.wontreasure.WonTreasureActivity;
import com.dalberix.dxw.homepage.wontreasure.WonTreasureHistory;
import com.dalberix.dxw.homepage.wpql.view.WpqlActivity;
import com.dalberix.dxw.index.SecurityIndexActivity;
import com.dalberix.dxw.kline.setting.KLineSettingActivity;
import com.dalberix.dxw.kline.setting.KLineZhibiaoSettingActivity;
import com.dalberix.dxw.lhb.bangpai.BangPaiActivity;
import com.dalberix.dxw.lhb.followchance.FollowChanceActivity;
import com.dalberix.dxw.lhb.home.LhbActivity;
import com.dalberix.dxw.lhb.hotmoney.HotMoneyActivity;
import com.dalberix.dxw.lhb.message.EditMessageActivity;
import com.dalberix.dxw.lhb.orgbuy.OrgBuyActivity;
import com.dalberix.dxw.lhb.ranksmodules.DepartRanksActivity;
import com.dalberix.dxw.lhb.realtimelhb.RealTimelhbActivity;
import com.dalberix.dxw.lhb.realtimelhb.RealTimelhbFilterConfigActivity;
import com.dalberix.dxw.lhb.salesdepartdetails.OperaHistoryActivity;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.lhb.salesdepartevalutes.SalesDepartEvalActivity;
import com.dalberix.dxw.lhb.similarity.list.SimilarityListActivity;
import com.dalberix.dxw.lhb.stockactive.view.StockActiveActivity;
import com.dalberix.dxw.lhb.stocklast.StockLastActivity;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.lhb.stockrankreviews.RankReviewsActivity;
import com.dalberix.dxw.lhb.subscibedeparts.view.SubscribeDepartsActivity;
import com.dalberix.dxw.lhb.unitarycity.SameCityActivity;
import com.dalberix.dxw.lhb.zhuli.LhbZhuliActivity;
import com.dalberix.dxw.lhb.zlcc.ListZlccActivity;
import com.dalberix.dxw.main.FupanMultiDayActivity;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.main.fragment4.FupanActivity;
import com.dalberix.dxw.main.fragment4.FupanBkHistoryActivity;
import com.dalberix.dxw.pay.order.OrderFilterActivity;
import com.dalberix.dxw.pay.order.OrderListActivity;
import com.dalberix.dxw.product.lhtj.LhtjActivity;
import com.dalberix.dxw.search.SearchActivity;
import com.dalberix.dxw.search.SearchPhotoActivity;
import com.dalberix.dxw.simulatetrading.ui.SimulateActivity;
import com.dalberix.dxw.simulatetrading.ui.SimulateStockHoldDetailActivity;
import com.dalberix.dxw.startmarket.FullViewActivity;
import com.dalberix.dxw.startmarket.block.BlockGroupActivity;
import com.dalberix.dxw.startmarket.daban.DabanWarnSettingActivity;
import com.dalberix.dxw.startmarket.guess.GuessMarketActivity;
import com.dalberix.dxw.startmarket.markettreasure.StockStareMarketTreasrueActivity;
import com.dalberix.dxw.startmarket.qiangchou.WeiPanQiangChouActivity;
import com.dalberix.dxw.startmarket.setstrange.SetBiddingActivity;
import com.dalberix.dxw.startmarket.transaction.view.EventTransactionActivity;
import com.dalberix.dxw.startmarket.usertransaction.UserTransactionActivity;
import com.dalberix.dxw.startmarket.ztkp.view.ZtkpActivity;
import com.dalberix.dxw.startmarket.ztkp.view.ZtkpWebviewActivity;
import com.dalberix.dxw.stock.bid.StockBidActivity;
import com.dalberix.dxw.stock.block.RelativeBlockActivity;
import com.dalberix.dxw.stock.dataservice.DataExportServiceActivity;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.stock.detail.gudong.holderreveal.ShareHolderRevealActivity;
import com.dalberix.dxw.stock.eventindustry.view.IndustryEventDetailActivity;
import com.dalberix.dxw.stock.featruestock.FeatrueStockActivity;
import com.dalberix.dxw.stock.fund.NorthFeatureStockMoreActivity;
import com.dalberix.dxw.stock.fund.NorthFilterResultActivity;
import com.dalberix.dxw.stock.fund.NorthFundActivity;
import com.dalberix.dxw.stock.optionalsortset.OptionalSortSetActivity;
import com.dalberix.dxw.stock.rank.BangDanListActivity;
import com.dalberix.dxw.stock.rank.RankStockFilterActivity;
import com.dalberix.dxw.stock.rank.RankStockListActivity;
import com.dalberix.dxw.stock.ranklist.view.RankListActivity;
import com.dalberix.dxw.stock.ranklist.view.RankListSettingActivity;
import com.dalberix.dxw.stock.stockcomment.view.BidDetailActivity;
import com.dalberix.dxw.stock.stockcomment.view.StockCommentActivity;
import com.dalberix.dxw.stock.view.ZiXuanAnnounceActivity;
import com.dalberix.dxw.stock.view.ZiXuanEventActivity;
import com.dalberix.dxw.stock.warn.DingpanAllActivity;
import com.dalberix.dxw.stock.warn.DingpanSettingActivity;
import com.dalberix.dxw.stock.warn.DingpanVipActivity;
import com.dalberix.dxw.stockclassify.yidong.YidongActivity;
import com.dalberix.dxw.teach.ui.TeachCenterActivity;
import com.dalberix.dxw.ticai.TicaiActivity;
import com.dalberix.dxw.tougu.community.TouguCommuityTagListActivity;
import com.dalberix.dxw.tougu.community.TouguCommunityDetailActivity;
import com.dalberix.dxw.trade.view.KaihuEventActivity;
import com.dalberix.dxw.uc.accountrecharge.view.RechargeActivity;
import com.dalberix.dxw.uc.article.ArticleDetailActivity;
import com.dalberix.dxw.uc.article.ArticleDetailH5Activity;
import com.dalberix.dxw.uc.author.AuthorPageActivity;
import com.dalberix.dxw.uc.balance.view.MyLHMoneyActivity;
import com.dalberix.dxw.uc.balance.view.MyWalletActivity;
import com.dalberix.dxw.uc.collect.AllCollectActivity;
import com.dalberix.dxw.uc.follow.BlockAuthorActivity;
import com.dalberix.dxw.uc.follow.ConsultGuestActivity;
import com.dalberix.dxw.uc.follow.FollowListActivity;
import com.dalberix.dxw.uc.group.detail.GroupDetailActivity;
import com.dalberix.dxw.uc.group.list.GroupListActivity;
import com.dalberix.dxw.uc.invite.InviteGiftActivity;
import com.dalberix.dxw.uc.message.view.CallCenterActivity;
import com.dalberix.dxw.uc.message.view.ConsultMessageActivity;
import com.dalberix.dxw.uc.message.view.NoticeCenterActivity;
import com.dalberix.dxw.uc.message.view.ReportActivity;
import com.dalberix.dxw.uc.mine.MineActivity;
import com.dalberix.dxw.uc.mycommentquery.view.MyCommQueryActivity;
import com.dalberix.dxw.uc.pushsetting.PushSettingActivity;
import com.dalberix.dxw.uc.pushsetting.WXPushSettingActivity;
import com.dalberix.dxw.uc.rewardauthor.view.RewardAuthorActivity;
import com.dalberix.dxw.uc.view.ForgetPwdActivity;
import com.dalberix.dxw.uc.view.LoginActivity;
import com.dalberix.dxw.uc.view.ModifyPwdActivity;
import com.dalberix.dxw.uc.view.SetPwdActivity;
import com.dalberix.dxw.uc.view.SysSettingActivity;
import com.dalberix.dxw.uc.view.UserBaseInfoActivity;
import com.dalberix.dxw.uc.withdrawmoney.view.WithDrawMoneyActivity;
import com.dalberix.dxw.uc.zixuan.ZixuanSettingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless holder of two static lookups. Nothing is cached or shared, so both methods can be
 * called from anywhere and give the same class for the same input. The one exception is the
 * login-dependent "/bjly" id.
 */
public class ActivityClassFactory {

	/**
	 * Convenience overload for ids that need no extra data. It passes a fresh empty HashMap rather
	 * than null. For "html" that means extraInfo.get("intent_url") returns null, TextUtils.isEmpty
	 * treats it as empty, and the result is QcgWebViewActivity.
	 */
	public static Class getClass(String pageId){
		return getClass(pageId, new HashMap<String,String>());
	}
	
	/**
	 * Returns the class only, never an Intent. Anything the target page needs, such as which of
	 * several ids matched, must reach it some other way. extraInfo may be null; only the "html"
	 * case reads it, and that case checks for null first. The raw Class return type means callers
	 * get no compile-time guarantee that the result is an Activity subclass.
	 */
	public static Class getClass(String pageId, Map<String, String> extraInfo){
		// Seeds the result with the same class the default branch uses, so the variable is
		// definitely assigned on every path.
		Class activityClass = MainActivity.class;
		// Switching on a String compares with equals, so matching is exact and case-sensitive. For
		// example, "/sy/hyg/" with a trailing slash or "/SY/HYG" reaches the default branch. A
		// null pageId makes the switch throw NullPointerException before any case is tried. Two
		// cases with the same label are a compile error, so adding an id that is already listed
		// will not build.
		switch (pageId){
			case "/sy/hyg":
				activityClass = StockActiveActivity.class;
				break;
			// Grouped labels fall through to one assignment. Both of these ids open the same
			// screen, and the returned class does not say which of them was asked for.
			case "/wd/wdlhb":
			case "/wd/qb/lhbmx":
				activityClass = MyLHMoneyActivity.class;
				break;
			case "/quanzi/zhizun_detail":
				activityClass = TouguCommunityDetailActivity.class;
				break;
			case "/wpqc/detail":
				activityClass = WeiPanQiangChouActivity.class;
				break;
			// All five ids map to one activity. Whatever tells that activity which of these ids
			// was requested is not carried by the returned class.
			case "/mocktrading/buy":
			case "/mocktrading/search":
			case "/mocktrading/sell":
			case "/mocktrading":
			case "/mocktrading/withdraw":
				activityClass = SimulateActivity.class;
				break;
			case "/jiaoliu/set":
				activityClass = TalkSettingActivity.class;
				break;
			// Only these two exact suffixes match. "/bankuai/shijian/2", for example, is not
			// listed and opens MainActivity, while "/bankuai/shijian/detail_hangye" further down
			// goes to a different class.
			case "/bankuai/shijian/0":
			case "/bankuai/shijian/1":
				activityClass = EventHomeActivity.class;
				break;
			case "/sy/ztdb/lshg":
				activityClass = WonTreasureHistory.class;
				break;
			case "/pay/dszz":
				activityClass = RewardAuthorActivity.class;
				break;
			// These five ids, from different path families, all resolve to the same detail
			// activity.
			case "/zixuan/0/gegu/detail":
			case "/zixuan/0/dapan/detail":
			case "/bankuai/detail_hangye":
			case "/zixuan/0/bankuai/detail":
			case "/zixuan/0/quanqiu_dapan/detail":
				activityClass = StockDetailActivity.class;
				break;
			// Seven ids share NorthFundActivity. The related ids "/beixiang/tese_list",
			// "/beixiang/xiwei_list" and "/beixiang/jingxuan_list" are separate cases further down
			// and map to other classes. Because matching is exact, a shared prefix never pulls an
			// id into this group.
			case "/beixiang/all":
			case "/beixiang/wuwei":
			case "/beixiang/xiwei":
			case "/beixiang/jiaoxue":
			case "/beixiang/gegu":
			case "/beixiang/tese":
			case "/beixiang/jingxuan":
				activityClass = NorthFundActivity.class;
				break;
			case "/kline/set_list":
				activityClass = KLineSettingActivity.class;
				break;
			case "/wd/set_mima":
				activityClass = SetPwdActivity.class;
				break;
			case "/sy/paihangbang":
				activityClass = RankListActivity.class;
				break;
			// Both the bare id and the numbered forms 0 to 4 are listed explicitly. "/sy/bpdq/5"
			// has no case and falls back to MainActivity.
			case "/sy/bpdq":
			case "/sy/bpdq/0":
			case "/sy/bpdq/1":
			case "/sy/bpdq/2":
			case "/sy/bpdq/3":
			case "/sy/bpdq/4":
				activityClass = BangPaiActivity.class;
				break;
			case "/sy/fggc":
				activityClass = FeatrueStockActivity.class;
				break;
			case "/sy/ggdp":
				activityClass = StockCommentActivity.class;
				break;
			case "/sy/gmjh":
			case "/sy/gmjh/0":
			case "/sy/gmjh/1":
			case "/sy/gmjh/2":
			case "/sy/gmjh/3":
			case "/sy/gmjh/4":
				activityClass = FollowChanceActivity.class;
				break;
			case "/sy/sbdp":
				activityClass = RankReviewsActivity.class;
				break;
			case "/sy/tcxz":
				activityClass = SameCityActivity.class;
				break;
			case "/sy/xszl":
				activityClass = SimilarityListActivity.class;
				break;
			case "/sy/xxzx":
				activityClass = NoticeCenterActivity.class;
				break;
			case "/sy/ztdb":
				activityClass = WonTreasureActivity.class;
				break;
			case "/complaint/record":
			case "/complaint/wyts":
				activityClass = ComplaintBigVActivity.class;
				break;
			// Deeper paths under "/sy/ggdp" do not inherit that case's class. Each full id is its
			// own case, so "/sy/ggdp" opens StockCommentActivity, these two open StockBidActivity,
			// and "/sy/ggdp/dpxq" opens BidDetailActivity.
			case "/sy/ggdp/xjb/wyjb":
			case "/sy/ggdp/wyjb":
				activityClass = StockBidActivity.class;
				break;
			case "/bangdan/shaixuan":
				activityClass = RankStockFilterActivity.class;
				break;
			case "/sy/xxzx/kfzx":
			case "/sy/xxzx/zhizun_kfzx":
				activityClass = CallCenterActivity.class;
				break;
			case "/quanzi/huati_huizong":
				activityClass = TopicTagListActivity.class;
				break;
			case "/daka/zhibo":
				activityClass = DakaLiveActivity.class;
				break;
			case "/kecheng/detail":
				activityClass = CourseDetailActivity.class;
				break;
			case "/jijin/jjjz":
				activityClass = FundProfitHistoryActivity.class;
				break;
			case "/kecheng/zhibo":
			case "/kecheng/home":
				activityClass = CourseLiveActivity.class;
				break;
			// The bare id and its 0 and 1 variants all open SubscribeDepartsActivity. As with the
			// other grouped cases, adding a new numbered variant needs its own label here.
			case "/lhb/dyyyb/0":
			case "/lhb/dyyyb/1":
			case "/lhb/dyyyb":
				activityClass = SubscribeDepartsActivity.class;
				break;
			case "/lhb/jqgphz":
				activityClass = StockLastActivity.class;
				break;
			case "/lhb/ss/drgp":
				activityClass = SearchPhotoActivity.class;
				break;
			case "/bankuai/yidong":
				activityClass = EventTransactionActivity.class;
				break;
			case "/kecheng/list":
				activityClass = CourseListActivity.class;
				break;
			case "/wd/wddpwx":
				activityClass = MyCommQueryActivity.class;
				break;
			case "/lhb/search":
			case "/lhb/ss":
				activityClass = SearchActivity.class;
				break;
			case "/lhb/sector":
				activityClass = SalesDepartDetailActivity.class;
				break;
			// Here the numbered forms and the bare id split apart. "/wd/zhgl/0" and "/wd/zhgl/1"
			// give GroupDetailActivity, while "/wd/zhgl" is a separate case near the end that
			// gives GroupListActivity.
			case "/wd/zhgl/0":
			case "/wd/zhgl/1":
				activityClass = GroupDetailActivity.class;
				break;
			case "/ggjj/list":
				activityClass = FundHoldDetailActivity.class;
				break;
			case "/quanjing":
				activityClass = FullViewActivity.class;
				break;
			case "/stock/yidong":
				activityClass = StockStareMarketTreasrueActivity.class;
				break;
			// Two ids share ZixuanSettingActivity. "/zixuan/canshu_old" is a distinct exact id and
			// maps to OptionalSortSetActivity instead.
			case "/zixuan/canshu":
			case "/zixuan/fenzu":
				activityClass = ZixuanSettingActivity.class;
				break;
			case "/lhb/zlcccm":
				activityClass = ListZlccActivity.class;
				break;
			case "/mocktrading/detail":
				activityClass = SimulateStockHoldDetailActivity.class;
				break;
			case "/lhb/lhbzl/xszl":
			case "/lhb/lhbzl/zlcc":
				activityClass = LhbZhuliActivity.class;
				break;
			case "/quanzi/wd_tiwen":
				activityClass = QuestionListActivity.class;
				break;
			case "/bankuai/shijian/detail_hangye":
				activityClass = IndustryEventDetailActivity.class;
				break;
			case "/gegu/yujing_shezhi":
				activityClass = DingpanSettingActivity.class;
				break;
			case "/bangdan":
				activityClass = BangDanListActivity.class;
				break;
			case "/tuoshuiyanbao/list":
				activityClass = TuoshuiReportListActivity.class;
				break;
			case "/zhandui":
				activityClass = AuthorTeamActivity.class;
				break;
			// Short ids such as this one are ordinary exact matches like the longer paths. Case
			// order has no effect on the result because each label can match only one string.
			case "/dl":
				activityClass = LoginActivity.class;
				break;
			// Only the exact id "/wd" opens MineActivity. The many "/wd/..." ids each have their
			// own case and never reach this one.
			case "/wd":
				activityClass = MineActivity.class;
				break;
			case "/lab":
				activityClass = AILaboratoryActivity.class;
				break;
			case "/lhb":
				activityClass = LhbActivity.class;
				break;
			//pdf links open in the pdf viewer, everything else in the web view
			case "html":
				// Starts from the web view, so the result stays QcgWebViewActivity whenever the
				// map is null, has no "intent_url" key, or holds an empty value.
				Class cls = QcgWebViewActivity.class;
				// The null check matters because callers of the two-argument overload may pass
				// null. Without it, get would throw on the map.
				if(extraInfo != null){
					String url = extraInfo.get("intent_url");
					// TextUtils.isEmpty returns true for both null and "", so a missing key and an
					// empty string both keep the web-view default.
					if(!TextUtils.isEmpty(url)){
						// This is a substring test, not an extension check, and it only knows two
						// casings. A url with "report.pdf" followed by a query string still opens
						// PdfViewActivity. A url containing ".Pdf" does not match and opens the
						// web view, and so does a url with no dot before "pdf".
						if(url.contains(".pdf") || url.contains(".PDF")){
							cls = PdfViewActivity.class;
						}else{
							cls = QcgWebViewActivity.class;
						}
					}
				}
				// Copies the chosen viewer into the shared result so the single return at the end
				// serves this case too.
				activityClass = cls;
				break;
			case "/gegu/bankuai_detail":
				activityClass = RelativeBlockActivity.class;
				break;
			case "/bjly":
				// The ternary is evaluated on each call, so the same id gives EditMessageActivity
				// when DxwApp reports a logged-in user and LoginActivity otherwise. The result
				// reflects login state at the moment of lookup, not when the id was produced.
				activityClass = DxwApp.instance().isLogin() ? EditMessageActivity.class : LoginActivity.class;
				break;
			case "/dpjc":
				activityClass = GuessMarketActivity.class;
				break;
			case "/drtc":
				activityClass = FupanMultiDayActivity.class;
				break;
			case "/gdzy":
				activityClass = AuthorPageActivity.class;
				break;
			case "/ggjg":
				activityClass = AnnouncementStockActivity.class;
				break;
			case "/hdpt":
			case "/hdpt/0":
			case "/hdpt/1":
				activityClass = InteractivePlateformActivity.class;
				break;
			case "/jgdy":
				activityClass = FundInstitutionResearchActivity.class;
				break;
			case "/jjjl":
				activityClass = FundManagerActivity.class;
				break;
			case "/jjsl":
				activityClass = JjslActivity.class;
				break;
			// The two numbered "/kp" ids go to different activities. Any other number, or the bare
			// "/kp", has no case and opens MainActivity.
			case "/kp/1":
				activityClass = ZtkpActivity.class;
				break;
			case "/kp/2":
				activityClass = SetBiddingActivity.class;
				break;
			case "/qgld":
				activityClass = QgldActivity.class;
				break;
			case "/rili":
				activityClass = InvestCalendarActivity.class;
				break;
			case "/sjdc":
				activityClass = DataExportServiceActivity.class;
				break;
			case "/sjzx":
				activityClass = DataCenterActivity.class;
				break;
			case "/smdl":
				activityClass = ScanQrCodeActivity.class;
				break;
			case "/wpql":
				activityClass = WpqlActivity.class;
				break;
			case "/wzzq":
				activityClass = KingRegionActivity.class;
				break;
			case "/xrzq":
				activityClass = NewUserWelfareActivity.class;
				break;
			case "/ybjg":
				activityClass = ResearchReportActivity.class;
				break;
			case "/zhuanlan":
				activityClass = AuthorMainActivity.class;
				break;
			case "/quanzi/huati":
				activityClass = CommunityHomeActivity.class;
				break;
			case "/sy/yxyzjmr":
				activityClass = HotMoneyActivity.class;
				break;
			// Variants 0 to 3 and the bare id share DepartRanksActivity. "/sy/yybbd/4" is not
			// listed, so it falls to the default.
			case "/sy/yybbd/0":
			case "/sy/yybbd/1":
			case "/sy/yybbd/2":
			case "/sy/yybbd/3":
			case "/sy/yybbd":
				activityClass = DepartRanksActivity.class;
				break;
			case "/sy/ztkp/ztbp":
				activityClass = ZtkpWebviewActivity.class;
				break;
			case "/ztkp/yujing_shezhi":
				activityClass = DabanWarnSettingActivity.class;
				break;
			case "/zixuan/yidong":
				activityClass = UserTransactionActivity.class;
				break;
			case "/wengu/list":
				activityClass = ConsultGuestActivity.class;
				break;
			case "/aixuangu":
				activityClass = AIStockActivity.class;
				break;
			case "/wd/zhanghuanquan":
				activityClass = AccountAndSafeActivity.class;
				break;
			case "/kline/set_detail":
				activityClass = KLineZhibiaoSettingActivity.class;
				break;
			case "/bangdan/list":
				activityClass = RankStockListActivity.class;
				break;
			case "/shoucang":
				activityClass = AllCollectActivity.class;
				break;
			case "/beixiang/tese_list":
			case "/beixiang/xiwei_list":
				activityClass = NorthFilterResultActivity.class;
				break;
			case "/dapan/list":
				activityClass = SecurityIndexActivity.class;
				break;
			case "/zixun/list":
				activityClass = ConsultMessageActivity.class;
				break;
			// Kept separate from "/zixuan/canshu" above. Exact matching means the "_old" suffix
			// selects a different class rather than being treated as a variant.
			case "/zixuan/canshu_old":
				activityClass = OptionalSortSetActivity.class;
				break;
			case "/gegu/yujing_all":
				activityClass = DingpanAllActivity.class;
				break;
			// Three ids share StockOnRankActivity. Only variants 0 and 1 are listed beside the
			// bare id.
			case "/lhb/gpxqy":
			case "/lhb/gpxqy/0":
			case "/lhb/gpxqy/1":
				activityClass = StockOnRankActivity.class;
				break;
			case "/beixiang/jingxuan_list":
				activityClass = NorthFeatureStockMoreActivity.class;
				break;
			case "/jiaoyi/fuli":
				activityClass = KaihuEventActivity.class;
				break;
			case "/lhb/dzjy":
				activityClass = BlockTradeActivity.class;
				break;
			case "/lhb/eval":
				activityClass = SalesDepartEvalActivity.class;
				break;
			case "/lhb/lhtj":
				activityClass = LhtjActivity.class;
				break;
			case "/wd/youhuiquan":
				activityClass = MineCouponActivity.class;
				break;
			case "/sy/jgjmr":
				activityClass = OrgBuyActivity.class;
				break;
			case "/ydtp/dcyd":
			case "/ydtp/jiance":
				activityClass = YidongActivity.class;
				break;
			case "/dzfdd/tuiguang":
				activityClass = OrderFilterActivity.class;
				break;
			// Numbered "/zixuan" ids map one-to-one to different activities, unlike the grouped
			// numbered ids elsewhere. "/zixuan/0" on its own is not listed and falls to
			// MainActivity.
			case "/zixuan/1":
				activityClass = ZiXuanEventActivity.class;
				break;
			case "/zixuan/2":
				activityClass = ZiXuanAnnounceActivity.class;
				break;
			case "/sy/paihangbang/sz":
				activityClass = RankListSettingActivity.class;
				break;
			case "/native_news/detail":
				activityClass = ArticleDetailActivity.class;
				break;
			case "/quanzi/zhizun_huati_huizong":
				activityClass = TouguCommuityTagListActivity.class;
				break;
			case "/guanzhu/tuijian":
			case "/guanzhu/wd":
				activityClass = FollowListActivity.class;
				break;
			case "/wd/zhaohui_mima":
				activityClass = ForgetPwdActivity.class;
				break;
			case "/quanzi/detail":
				activityClass = TopicDetailActivity.class;
				break;
			case "/fupan":
				activityClass = FupanActivity.class;
				break;
			case "/guchi":
				activityClass = AuthorStockPoolDetailActivity.class;
				break;
			case "/jijin":
				activityClass = FundDetailActivity.class;
				break;
			case "/jubao":
				activityClass = ReportActivity.class;
				break;
			case "/sslhb":
				activityClass = RealTimelhbActivity.class;
				break;
			case "/ticai":
				activityClass = TicaiActivity.class;
				break;
			case "/wd/jbxx":
				activityClass = UserBaseInfoActivity.class;
				break;
			case "/wd/pbsz":
				activityClass = BlockAuthorActivity.class;
				break;
			case "/wd/sbgl":
				activityClass = DeviceManagerActivity.class;
				break;
			case "/wd/tssz":
				activityClass = PushSettingActivity.class;
				break;
			case "/wd/wddd":
				activityClass = OrderListActivity.class;
				break;
			case "/wd/wdht":
				activityClass = ContractListActivity.class;
				break;
			case "/wd/wxts":
				activityClass = WXPushSettingActivity.class;
				break;
			case "/wd/xtsz":
				activityClass = SysSettingActivity.class;
				break;
			case "/wd/yqjl":
				activityClass = InviteGiftActivity.class;
				break;
			// The bare id opens the list screen, while the "/wd/zhgl/0" and "/wd/zhgl/1" cases
			// earlier open GroupDetailActivity.
			case "/wd/zhgl":
				activityClass = GroupListActivity.class;
				break;
			case "/wd/qb":
				activityClass = MyWalletActivity.class;
				break;
			case "/youhuiquan/zhongxin":
				activityClass = CouponCenterActivity.class;
				break;
			case "/zhibo":
				activityClass = VLiveActivity.class;
				break;
			case "/sy/ggdp/dpxq":
				activityClass = BidDetailActivity.class;
				break;
			case "/lhb/yybxqy/yybczls":
				activityClass = OperaHistoryActivity.class;
				break;
			// This label has no leading slash, and matching is exact. A caller must pass
			// "qb/ye/yetx" exactly as written here; "/qb/ye/yetx" would reach the default branch.
			case "qb/ye/yetx":
				activityClass = WithDrawMoneyActivity.class;
				break;
			case "/wd/shijian":
				activityClass = EventCollectActivity.class;
				break;
			case "/jjcc/list":
				activityClass = FundHoldPerspectiveActivity.class;
				break;
			case "/author":
				activityClass = CommunityAuthorActivity.class;
				break;
			case "/sslhb/shaixuan":
				activityClass = RealTimelhbFilterConfigActivity.class;
				break;
			case "/dpbvip":
				activityClass = DingpanVipActivity.class;
				break;
			case "/ztfp/lssj":
				activityClass = FupanBkHistoryActivity.class;
				break;
			case "/gudong":
				activityClass = ShareHolderRevealActivity.class;
				break;
			// Only suffixes 0, 1 and 2 open BlockGroupActivity. The bare "/bankuai" has no case,
			// and "/bankuai/yidong" and "/bankuai/detail_hangye" go to other classes.
			case "/bankuai/0":
			case "/bankuai/1":
			case "/bankuai/2":
				activityClass = BlockGroupActivity.class;
				break;
			// This label also has no leading slash, so only the exact string "qb/ye/cz" opens
			// RechargeActivity.
			case "qb/ye/cz":
				activityClass = RechargeActivity.class;
				break;
			case "/jiaoxue/list":
				activityClass = TeachCenterActivity.class;
				break;
			case "/play/video":
				activityClass = VideoTopicActivity.class;
				break;
			case "/wd/chongzhi_mima":
				activityClass = ModifyPwdActivity.class;
				break;
			case "/native_news/html_detail":
				activityClass = ArticleDetailH5Activity.class;
				break;
			// Every id with no case of its own lands here, including misspelled, differently cased
			// or slash-variant ids. The method never returns null and never throws for an unknown
			// id.
			default:
				activityClass = MainActivity.class;
				break;
		}		
		// The single return gives either the matched class or MainActivity. Callers can always
		// launch the result without a null check.
		return activityClass;
	}
}
