/*
 * Declares the server requests the app makes as a Retrofit service interface, and Retrofit
 * generates the implementation at runtime from these annotations. Each method builds one HTTP
 * request from its path annotation and its map argument: QueryMap entries become query parameters
 * and FieldMap entries become a form-encoded body. One method uploads multipart parts, and two
 * take no arguments. The returned RxJava Observable sends its request only when subscribed. The
 * return type chooses the decoding: ResponseBody leaves the body unparsed for the caller, while
 * ResBean and the other bean types are filled by the converter registered on the Retrofit
 * instance, and several paths are declared more than once to offer both.
 */
package com.dalberix.dxw.base.net.okhttp;

import com.dalberix.dxw.account.account.bean.AccountBindData;
import com.dalberix.dxw.base.bean.ZixuanResult;
import com.dalberix.dxw.base.view.dialog.ProductAndAgrementPayData;
import com.dalberix.dxw.base.view.dialog.bean.ContactOfficalData;
import com.dalberix.dxw.bigv.complaits.bean.ComplaintData;
import com.dalberix.dxw.bigv.complaits.bean.ComplaintListData;
import com.dalberix.dxw.community.author.bean.AuthorAndTopicListData;
import com.dalberix.dxw.community.author.bean.RoomMessageData;
import com.dalberix.dxw.community.common.bean.CommentReturnData;
import com.dalberix.dxw.community.common.bean.GuessReturnData;
import com.dalberix.dxw.community.detail.bean.ComunityDetailData;
import com.dalberix.dxw.community.detail.bean.TopicDetailData;
import com.dalberix.dxw.community.home.bean.CommunityTopicListData;
import com.dalberix.dxw.community.live.bean.LiveReserveData;
import com.dalberix.dxw.community.live.bean.VLivePlayData;
import com.dalberix.dxw.community.publish.bean.TopicTagListData;
import com.dalberix.dxw.community.question.bean.QustionGuestData;
import com.dalberix.dxw.community.question.bean.QustionListData;
import com.dalberix.dxw.community.tag.bean.TagData;
import com.dalberix.dxw.coupon.bean.CouponAllData;
import com.dalberix.dxw.coupon.bean.CouponListData;
import com.dalberix.dxw.coupon.bean.MineCouponData;
import com.dalberix.dxw.coupon.bean.ReceiveCouponData;
import com.dalberix.dxw.course.bean.AllCourseData;
import com.dalberix.dxw.course.bean.CourseData;
import com.dalberix.dxw.course.bean.CourseDetailData;
import com.dalberix.dxw.event.bean.EventAlertData;
import com.dalberix.dxw.event.bean.HomePageHomeInfo;
import com.dalberix.dxw.homepage.ailab.bean.AiDataBean;
import com.dalberix.dxw.homepage.datacenter.bean.DataCenterBean;
import com.dalberix.dxw.homepage.interactiveplatform.bean.InteractiveDataInfo;
import com.dalberix.dxw.homepage.interactiveplatform.bean.RealTimeWatchData;
import com.dalberix.dxw.homepage.kingregion.bean.KingRegionData;
import com.dalberix.dxw.homepage.qgld.bean.QgldBean;
import com.dalberix.dxw.homepage.report.bean.AnnouncementStockData;
import com.dalberix.dxw.homepage.report.bean.ResearchStockData;
import com.dalberix.dxw.homepage.report.bean.SubjectResearchStockData;
import com.dalberix.dxw.homepage.report.bean.TuoshuiData;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryData;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryHistoryData;
import com.dalberix.dxw.homepage.wpql.bean.AIDragonData;
import com.dalberix.dxw.homepage.wpql.bean.WpqlData;
import com.dalberix.dxw.index.bean.IndexDetailData;
import com.dalberix.dxw.index.bean.IndexListData;
import com.dalberix.dxw.kline.bean.FenshiDealData;
import com.dalberix.dxw.kline.setting.bean.SettingData;
import com.dalberix.dxw.kline.setting.bean.ZhibiaoSettingData;
import com.dalberix.dxw.lhb.home.bean.ResLhbBean;
import com.dalberix.dxw.lhb.hotmoney.bean.HotStockBuyData;
import com.dalberix.dxw.lhb.message.bean.EditMessageBean;
import com.dalberix.dxw.lhb.orgbuy.bean.OrgStockBuyData;
import com.dalberix.dxw.lhb.realtimelhb.bean.RealTimeStockData;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.DepartOperateHisInfo;
import com.dalberix.dxw.lhb.stockrankreviews.bean.RankReviewData;
import com.dalberix.dxw.main.fragment1.bean.HomeData;
import com.dalberix.dxw.main.fragment3.bean.ZSAllBean;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanListData;
import com.dalberix.dxw.main.fragment4.bean.FupanData;
import com.dalberix.dxw.main.fragment4.bean.FupanMultiData;
import com.dalberix.dxw.main.fragment4.bean.ZtfpHistoryData;
import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.pay.order.bean.OrderListData;
import com.dalberix.dxw.search.bean.SearchHintInfo;
import com.dalberix.dxw.sns.huawei.bean.HuaWeiPayInfo;
import com.dalberix.dxw.sns.push.bean.ReadMsgUploadResult;
import com.dalberix.dxw.startmarket.block.bean.BlockBillboradData;
import com.dalberix.dxw.startmarket.block.bean.BlockWindGuessBean;
import com.dalberix.dxw.startmarket.daban.bean.DabanWarnSettingData;
import com.dalberix.dxw.startmarket.guess.bean.GuessMarketData;
import com.dalberix.dxw.startmarket.markethot.bean.MarketDataBean;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureData;
import com.dalberix.dxw.startmarket.qiangchou.bean.QcDetailData;
import com.dalberix.dxw.startmarket.setstrange.bean.JihejingjiaData;
import com.dalberix.dxw.startmarket.setstrange.bean.SearchBean;
import com.dalberix.dxw.startmarket.singlestock.bean.SingleStockBean;
import com.dalberix.dxw.startmarket.usertransaction.bean.UserTransactionData;
import com.dalberix.dxw.startmarket.ztkp.bean.ZtkpBean;
import com.dalberix.dxw.stock.bean.BlockIndexStockGg;
import com.dalberix.dxw.stock.bean.BlockRegionStockData;
import com.dalberix.dxw.stock.bean.BlockSubData;
import com.dalberix.dxw.stock.bean.ZixuanListData;
import com.dalberix.dxw.stock.block.bean.RelativeBlockData;
import com.dalberix.dxw.stock.commonkeysort.bean.CommonKeySortBean;
import com.dalberix.dxw.stock.commonkeysort.bean.KeySortData;
import com.dalberix.dxw.stock.dataservice.bean.DataExportData;
import com.dalberix.dxw.stock.detail.bean.AIDiagnosisData;
import com.dalberix.dxw.stock.detail.bean.GuxingData;
import com.dalberix.dxw.stock.detail.gudong.bean.GudongData;
import com.dalberix.dxw.stock.detail.gudong.holderreveal.bean.HolderRevealData;
import com.dalberix.dxw.stock.eventindustry.bean.IndustryEventDetailBean;
import com.dalberix.dxw.stock.fund.bean.NorthFeatureStockMoreData;
import com.dalberix.dxw.stock.fund.bean.NorthHighDiagnosisData;
import com.dalberix.dxw.stock.fund.bean.NorthHighFeatruePickData;
import com.dalberix.dxw.stock.fund.bean.NorthHighFeatureStoskData;
import com.dalberix.dxw.stock.fund.bean.NorthHighSeatTrendsData;
import com.dalberix.dxw.stock.fund.bean.NorthJustFundData;
import com.dalberix.dxw.stock.fund.bean.NorthStockFilterResultData;
import com.dalberix.dxw.stock.fund.bean.NorthStockSearchData;
import com.dalberix.dxw.stock.fund.bean.NorthStocksData;
import com.dalberix.dxw.stock.fund.bean.NorthTeachData;
import com.dalberix.dxw.stock.fund.bean.NorthViewAllData;
import com.dalberix.dxw.stock.historyminute.bean.HistoryMinuteBean;
import com.dalberix.dxw.stock.rank.bean.BangdanListData;
import com.dalberix.dxw.stock.rank.bean.RankFilterData;
import com.dalberix.dxw.stock.rank.bean.RankStockData;
import com.dalberix.dxw.stock.ranklist.bean.RankListBean;
import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterBean;
import com.dalberix.dxw.stock.stockholder.bean.StockHolderBean;
import com.dalberix.dxw.stock.warn.bean.DabanListData;
import com.dalberix.dxw.stock.warn.bean.WarnAllData;
import com.dalberix.dxw.stock.warn.bean.WarnSettingData;
import com.dalberix.dxw.stock.warn.bean.WarnVipData;
import com.dalberix.dxw.teach.bean.TeachAllData;
import com.dalberix.dxw.teach.bean.TeachItemData;
import com.dalberix.dxw.trade.bean.KaihuEventData;
import com.dalberix.dxw.trade.bean.TradeBean;
import com.dalberix.dxw.trade.bean.TradeStatusData;
import com.dalberix.dxw.uc.accountrecharge.bean.AlipayOrderData;
import com.dalberix.dxw.uc.article.bean.ArticleDetailData;
import com.dalberix.dxw.uc.author.bean.AuthorPageBean;
import com.dalberix.dxw.uc.balance.bean.MyWalletBean;
import com.dalberix.dxw.uc.bean.ResLoginBean;
import com.dalberix.dxw.uc.bean.UserBaseInfo;
import com.dalberix.dxw.uc.bindmobile.bean.BindResultData;
import com.dalberix.dxw.uc.collect.bean.ArticleCollectData;
import com.dalberix.dxw.uc.follow.bean.FollowListData;
import com.dalberix.dxw.uc.message.bean.CallCenterData;
import com.dalberix.dxw.uc.message.bean.ConsultListData;
import com.dalberix.dxw.uc.message.bean.MessageCenterData;
import com.dalberix.dxw.uc.message.bean.ReadNumData;
import com.dalberix.dxw.uc.message.bean.ReportListData;
import com.dalberix.dxw.uc.message.bean.SendMsgResult;
import com.dalberix.dxw.uc.mine.bean.MineSettingData;
import com.dalberix.dxw.uc.mine.bean.UserCenterData;
import com.dalberix.dxw.uc.payresult.bean.PayResultData;
import com.dalberix.dxw.uc.pushsetting.bean.PushSettingData;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.dalberix.dxw.uc.setting.bean.SysSettingData;
import com.dalberix.dxw.uc.zixuan.bean.GroupSettingData;
import com.dalberix.dxw.uc.zixuan.bean.StockGroupData;
import com.dalberix.dxw.uc.zixuan.bean.ZixuanAutoAddSettingData;
import com.dalberix.dxw.update.bean.UpdateBean;
import com.dalberix.library.bean.CookieBaseData;
import com.dalberix.library.bean.ResBaseBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.Tips;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Paths starting with a slash replace the whole path of the base URL, while paths without one are
 * appended to it. With a base URL whose path is /api/, dxwapp/lhb/index resolves to
 * /api/dxwapp/lhb/index, but /dxwapp/lhb/index stays /dxwapp/lhb/index. The two styles used below
 * reach the same place only while the base URL's path is just the root.
 */
public interface RetrofitService  {
	/**
	 * The Url parameter supplies the target per call: an absolute URL overrides the base URL
	 * entirely, and a relative one resolves as described above. Retrofit rejects a null map, or a
	 * null key or value inside a QueryMap, with IllegalArgumentException, so the request fails
	 * before anything is sent. ResBean appears here without a type argument, so this declaration
	 * gives the converter no type for the payload.
	 */
	@GET
	Observable<ResBean> getCommonRequestData(@Url String url, @QueryMap Map<String, String> params);

	/**
	 * Same request shape as getCommonRequestData, but the body is handed back undecoded. Without a
	 * Streaming annotation, Retrofit reads the whole body into memory before emitting it.
	 */
	@GET
	Observable<ResponseBody> getCommonRequestRaw(@Url String url, @QueryMap Map<String, String> params);

	/**
	 * Unlike the two GET variants, the entries travel in an application/x-www-form-urlencoded
	 * body, each written as name=value with Retrofit percent-encoding both sides. An empty map
	 * yields an empty body rather than an error.
	 */
	@FormUrlEncoded
	@POST
	Observable<ResponseBody> postCommonRequestRaw(@Url String url, @FieldMap Map<String, String> params);

	/**
	 * Relative path, so it sits under the base URL's path. getSubjectHomeData further down decodes
	 * the same HomeData type from an absolute path.
	 */
	@GET("dxwapp/index/index")
	Observable<ResBean<HomeData>> getHomeData(@QueryMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/dxwapp/zixuan/imgtocode")
	Observable<ResponseBody> imgToCode(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/dxwapp/zixuan/recomclose")
	Observable<ResponseBody> getRecomClose(@FieldMap Map<String, String> params);

	/**
	 * Written without a leading slash, unlike the neighbouring zixuan posts, so it lands at a
	 * different URL from them if the base URL carries a path segment.
	 */
	@FormUrlEncoded
	@POST("dxwapp/zixuan/merge")
	Observable<ResponseBody> synchronousZiXuan(@FieldMap Map<String, String> params);

	/**
	 * Decodes the whole body straight into ZiXuanListData with no ResBean wrapper, so that class
	 * has to match the top-level structure of the response. It is a different class from the
	 * ZixuanListData returned by getZixuanListData, despite the near-identical name.
	 */
	@GET("dxwapp/zixuan/list")
	Observable<ZiXuanListData> getZiXuanData(@QueryMap Map<String, String> params);
	/**
	 * Posts to the same endpoint as addZixuan further down, which uses an absolute path and
	 * returns the raw body. The two agree on the URL only while the base URL's path is the root.
	 * The ZixuanResult payload type is shared with warnSave.
	 */
	@FormUrlEncoded
	@POST("dxwapp/zixuan/add")
	Observable<ResBean<ZixuanResult>> addOptonal(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("dxwapp/zixuan/del")
	Observable<ResBean> deleteOptional(@FieldMap Map<String, String> params);
	@GET("dxwapp/zixuan/resort")
	Observable<ResponseBody> getOptionalResortData(@QueryMap Map<String, String> params);
	/**
	 * Unlike every other POST here, it has neither FormUrlEncoded nor Multipart. The map therefore
	 * goes into the query string, and Retrofit attaches an empty request body because POST
	 * requires one.
	 */
	@POST("/user/defined/getpagefields")
	Observable<ResBean<CommonKeySortBean>> getCommonKeySortListData(@QueryMap Map<String, String> params);
	/**
	 * Reads the page setting that savePageSetting writes back. The read sends its map as query
	 * parameters, and the write sends its map as form fields.
	 */
	@GET("/user/defined/getPageSetting")
	Observable<ResBean<KeySortData>> getPageSetting(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/user/defined/savePageSetting")
	Observable<ResBean> savePageSetting(@FieldMap Map<String, String> params);
	/**
	 * Counterpart of getCommonKeySortListData: that call reads with a query-string POST, while
	 * this one writes through a form body and decodes only a String payload.
	 */
	@FormUrlEncoded
	@POST("/user/defined/savePageFields")
	Observable<ResBean<String>> saveCommonKeySortListData(@FieldMap Map<String, String> params);
	/**
	 * The add, edit and delete comment calls are form POSTs under one prefix. Add and delete
	 * decode only a String payload, while the edit call, named getMessageListData, decodes
	 * EditMessageBean.
	 */
	@FormUrlEncoded
	@POST("/dxwapp/comment/add")
	Observable<ResBean<String>> commitMessageData(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/dxwapp/comment/edit")
	Observable<ResBean<EditMessageBean>> getMessageListData(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/dxwapp/comment/delete")
	Observable<ResBean<String>> deleteMessage(@FieldMap Map<String, String> params);
	@GET("dxwapp/Teaching/index")
	Observable<ResBean<TeachAllData>> getTeachAllData(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/dxwapp/exchange/securitiestraderlist")
	Observable<ResBean<TradeBean>> getTradeData(@FieldMap Map<String, String> params);
	@GET("dxwapp/Teaching/getteach")
	Observable<ResBean<TeachItemData>> getTeachContentData(@QueryMap Map<String, String> params);
	/**
	 * Shares its path with getEventAlertData further down. This variant keeps the body raw, while
	 * that one decodes ResBean<EventAlertData>.
	 */
	@GET("/dxwapp/event/index")
	Observable<ResponseBody> getHomeEventData(@QueryMap Map<String, String> params);
	/**
	 * Relative path under user/defined, while the other user/defined calls above use absolute
	 * paths.
	 */
	@FormUrlEncoded
	@POST("user/defined/pageFieldsSort")
	Observable<ResponseBody> uploadOptionalSortSetData(@FieldMap Map<String, String> params);
	/**
	 * The same lhbapp/jihejingjia/index request is also declared as getJihejingjiaDemonData, which
	 * is raw, and getJihejingjiaData, which is decoded. This one returns the raw body.
	 */
	@GET("lhbapp/jihejingjia/index")
	Observable<ResponseBody> getSetContendData(@QueryMap Map<String, String> params);
	/**
	 * getMarketIndexData requests the same app/stock/zhishu path and decodes it to
	 * ResBean<ZSAllBean>, while this variant leaves parsing to the caller.
	 */
	@GET("app/stock/zhishu")
	Observable<ResponseBody> getIndexData(@QueryMap Map<String, String> params);
	@GET("dxwapp/lhb/index")
	Observable<ResBean<ResLhbBean>> getLhbData(@QueryMap Map<String, String> params);

	/**
	 * getAIDragonData requests this same path but decodes AIDragonData, so one endpoint is mapped
	 * onto two different bean classes depending on which method is called.
	 */
	@GET("/dxwapp/chance/wpql")
	Observable<ResBean<WpqlData>> getWpqlData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/chance/wpql ")
	Observable<ResponseBody> getWpalData(@QueryMap Map<String, String> params);
	/**
	 * Decodes the same AIDragonData type as getAIDragonData, but from the jjsl path rather than
	 * wpql.
	 */
	@GET("/dxwapp/chance/jjsl")
	Observable<ResBean<AIDragonData>> getJjslData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/chance/wpql")
	Observable<ResBean<AIDragonData>> getAIDragonData(@QueryMap Map<String, String> params);
	/**
	 * getAILabData and getAIStockData decode the same AiDataBean class from two different index
	 * paths, so a change to that class affects both.
	 */
	@GET("/dxwapp/index/ai")
	Observable<ResBean<AiDataBean>> getAILabData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/index/aiRecommendStock")
	Observable<ResBean<AiDataBean>> getAIStockData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/chance/wpqlSubject")
	Observable<ResBean<WpqlData>> getWpqlSubjectData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/chance/zpzy")
	Observable<ResponseBody> getZpzyData(@QueryMap Map<String, String> params);
	@GET("lhbapp/zhangting/baopan")
	Observable<ResponseBody> getBaoPanData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/lhb/ztfpHistory")
	Observable<ResBean<ZtfpHistoryData>> getFupanHistoryData(@QueryMap Map<String, String> params);

	@GET("/lhbapp/zhangting/newDaban")
	Observable<ResBean<FupanData>> getFupanData(@QueryMap Map<String, String> params);
	@GET("dxwapp/zixuan/newDingPanList")
	Observable<ResBean<MarketTreasureData>> getMarketData(@QueryMap Map<String, String> params);
	/**
	 * getZtkpDataNew sends the identical request and decodes ResBean<ZtkpBean>, while this variant
	 * emits the raw body.
	 */
	@GET("lhbapp/zhangting/index")
	Observable<ResponseBody> getZtkpData(@QueryMap Map<String, String> params);
	@GET("lhbapp/zhangting/index")
	Observable<ResBean<ZtkpBean>> getZtkpDataNew(@QueryMap Map<String, String> params);
	/**
	 * getLotteryResultTest sends the same request but returns the raw body instead of
	 * ResBean<LotteryData>.
	 */
	@GET("/dxwapp/ztdb/index")
	Observable<ResBean<LotteryData>> getLotteryResult(@QueryMap Map<String, String> params);
    @GET("/dxwapp/ztdb/index")
    Observable<ResponseBody> getLotteryResultTest(@QueryMap Map<String, String> params);
	@GET("dxwapp/zixuan/ann")
	Observable<ResponseBody> getZiXuanNoticeData(@QueryMap Map<String, String> params);
	/**
	 * Three declarations share this search path. This one keeps the raw body, getSearchDataNew
	 * maps the whole body onto SearchBean with no ResBean wrapper, and getStockSearchData decodes
	 * ResBean<SearchHintInfo>.
	 */
	@GET("lhbapp/search/stockandyyb")
	Observable<ResponseBody> getSearchData(@QueryMap Map<String, String> params);
	@GET("lhbapp/search/stockandyyb")
	Observable<SearchBean> getSearchDataNew(@QueryMap Map<String, String> params);
	@GET("lhbapp/search/stockandyyb")
	Observable<ResBean<SearchHintInfo>> getStockSearchData(@QueryMap Map<String, String> params);
	/**
	 * The hangye paths mix case: event/hangye here and /event/Hangye/regionStock below are sent
	 * exactly as written, because Retrofit does not normalise case.
	 */
	@GET("event/hangye/fupan")
	Observable<ResponseBody> getBlockFupanData(@QueryMap Map<String, String> params);
	@GET("/event/hangye/getSubBanKuai")
	Observable<ResBean<BlockSubData>> getBlockSubData(@QueryMap Map<String, String> params);
	@GET("event/hangye/stockfordxw")
	Observable<ResBean<BlockIndexStockGg>> getPlateStocksData(@QueryMap Map<String, String> params);
	@GET("app/event/eventDetail")
	Observable<ResBean<IndustryEventDetailBean>> getHangyeEventInfo(@QueryMap Map<String, String> params);
	@GET("lhbapp/account/bank")
	Observable<ResponseBody> getBalanceData(@QueryMap Map<String, String> params);
	@GET("lhbapp/account/cashlist")
	Observable<ResponseBody> getBalanceDetailData(@QueryMap Map<String, String> params);
	@GET("/event/Hangye/regionStock")
	Observable<ResBean<BlockRegionStockData>> getBkStockData(@QueryMap Map<String, String> params);
	/**
	 * realTimeLhb, lhbFuns and getPhxlData decode the same RealTimeStockData from three different
	 * paths, so a change to that class affects all three.
	 */
	@GET("/dxwapp/lhb/realtime")
	Observable<ResBean<RealTimeStockData>> realTimeLhb(@QueryMap Map<String, String> params);
	@GET("/dxwapp/lhb/funds")
	Observable<ResBean<RealTimeStockData>> lhbFuns(@QueryMap Map<String, String> params);
	@GET("/dxwapp/phxl/index")
	Observable<ResBean<RealTimeStockData>> getPhxlData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/chance/ggjg")
	Observable<ResBean<AnnouncementStockData>> getAnnouncementStockData(@QueryMap Map<String, String> params);
	/**
	 * FollowListData is the payload for this call and for getMyFollowGuestList,
	 * getRecommendFollowGuestList and getShieldGuestList, so the four share one decoding.
	 */
	@GET("/dxwapp/follow/wengu")
	Observable<ResBean<FollowListData>> getFollowConsultList(@QueryMap Map<String, String> params);
	@GET("/dxwapp/follow/myFollow")
	Observable<ResBean<FollowListData>> getMyFollowGuestList(@QueryMap Map<String, String> params);
	@GET("/dxwapp/author/homepage")
	Observable<ResBean<AuthorPageBean>> getAuthorPageData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/author/tsybSubject")
	Observable<ResBean<TuoshuiData>> getReoprtTuoshuiData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/follow/index")
	Observable<ResBean<FollowListData>> getRecommendFollowGuestList(@QueryMap Map<String, String> params);
    /**
     * ContactOfficalData is also the payload of getCommunityApplyData, so both endpoints decode
     * into one class.
     */
    @GET("/user/center/contactUs")
    Observable<ResBean<ContactOfficalData>> getContactOfficalData(@QueryMap Map<String, String> params);
    /**
     * The GET index call and the form POST add call both decode ComplaintData, while the list call
     * uses ComplaintListData.
     */
    @GET("/User/Complaint/index")
    Observable<ResBean<ComplaintData>> getComplaintData(@QueryMap Map<String, String> params);
    @GET("/User/Complaint/list")
    Observable<ResBean<ComplaintListData>> getComplaintListData(@QueryMap Map<String, String> params);
    @FormUrlEncoded
    @POST("/User/Complaint/add")
    Observable<ResBean<ComplaintData>> postComplaintData(@FieldMap Map<String, String> params);
    @GET("/lhbapp/msg/zixuancentre")
    Observable<ResBean<ConsultListData>> getConsultListData(@QueryMap Map<String, String> params);
    @GET("/lhbapp/msg/reportlist")
    Observable<ResBean<ReportListData>> getReportList(@QueryMap Map<String, String> params);
    /**
     * Relative path, unlike the other lhbapp/msg reads around it.
     */
    @GET("lhbapp/msg/feadbacklist")
    Observable<ResBean<CallCenterData>> getCallCenterListData(@QueryMap Map<String, String> params);

	/**
	 * The public modifier is redundant because interface methods are implicitly public, and it
	 * does not change how Retrofit treats the method.
	 */
	@GET("/lhbapp/msg/getUserRoomMsg")
    public Observable<ResBean<RoomMessageData>> getRoomMessageData(@QueryMap Map<String, String> params);
	@GET("/lhbapp/msg/getNotReadNum")
	Observable<ResBean<ReadNumData>> getReadNumData(@QueryMap Map<String, String> params);
	@GET("/user/notice/msgList")
	Observable<ResBean<MessageCenterData>> getMessageCenterListData(@QueryMap Map<String, String> params);
	/**
	 * Relative path returning the raw body, next to getMessageCenterListData, which decodes
	 * MessageCenterData from an absolute user/notice path.
	 */
	@GET("user/notice/index")
	Observable<ResponseBody> getMsgCenterData(@QueryMap Map<String, String> params);
	@GET("/user/center/index")
	Observable<ResBean<MineSettingData>> getMineSettingData(@QueryMap Map<String, String> params);
	@GET("user/center/mySetting")
	Observable<ResBean<SysSettingData>> getSysSettingData(@QueryMap Map<String, String> params);

	@GET("/user/collect/mycollect")
	Observable<ResBean<ArticleCollectData>> getAllArticleCollectData(@QueryMap Map<String, String> params);
	/**
	 * Collect and discollect, like and cancellike are separate form POSTs. Each is an independent
	 * request, so the interface itself does not track the current state.
	 */
	@FormUrlEncoded
	@POST("/dxwapp/art/collect")
	Observable<ResBean> postArticleCollect(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/dxwapp/art/discollect")
	Observable<ResBean> postArticleUnCollect(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/news/like")
	Observable<ResBean> postArticleLike(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/news/cancellike")
	Observable<ResBean> postArticleUnLike(@FieldMap Map<String, String> params);
	/**
	 * Two paths decode into ArticleDetailData: news/getNewsDetail here and dxwapp/bigv/detail
	 * below.
	 */
	@GET("/news/getNewsDetail")
	Observable<ResBean<ArticleDetailData>> getArticleDetailData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/bigv/detail")
	Observable<ResBean<ArticleDetailData>> getVArticleDetailData(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/news/shareCallback")
	Observable<ResBean> postShareReport(@FieldMap Map<String, String> params);
	/**
	 * These two decode ResBaseBean rather than ResBean. They use GET, so their parameters appear
	 * in the request URL's query string.
	 */
	@GET("/user/collect/collectevent")
	Observable<ResBaseBean> getEventCollectData(@QueryMap Map<String, String> params);
	@GET("/user/collect/uncollectevent")
	Observable<ResBaseBean> getEventUnCollectData(@QueryMap Map<String, String> params);

	@GET("community/question/index")
	Observable<ResBean<QustionGuestData>> getQustionGuestListData(@QueryMap Map<String, String> params);
	@GET("community/question/list")
	Observable<ResBean<QustionListData>> getQustionListData(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("community/question/submit")
	Observable<ResBean> postQustionSubmit(@FieldMap Map<String, String> params);

	@GET("/lhbapp/account/aliPayDeposit")
	Observable<ResBean<AlipayOrderData>> getAliPayOrderData(@QueryMap Map<String, String> params);

	/**
	 * Relative path with no host of its own, so it resolves against whichever base URL the
	 * Retrofit instance serving this interface was built with.
	 */
	@GET("sns/oauth2/access_token")
	Observable<ResponseBody> getWeiXinUserInfo(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("lhbapp/account/uploadwx")
	Observable<ResponseBody> postWeiXinUserInfo(@FieldMap Map<String, String> params);
	/**
	 * getUserBaseInfoData2 sends the same social/user/info request and decodes
	 * ResBean<UserBaseInfo>, while this one emits the raw body.
	 */
	@GET("social/user/info")
	Observable<ResponseBody> getUserBaseInfoData(@QueryMap Map<String, String> params);
	@GET("social/user/info")
	Observable<ResBean<UserBaseInfo>> getUserBaseInfoData2(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("user/updateinfo")
	Observable<ResponseBody> updateUserBaseInfoData(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("lhbapp/account/idauth")
	Observable<ResponseBody> updateAuthRealNameData(@FieldMap Map<String, String> params);
	/**
	 * Despite its post prefix this is a GET, so its map is sent as query parameters rather than as
	 * a form body.
	 */
	@GET("lhbapp/account/deposit")
	Observable<ResponseBody> postPayListData(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("lhbapp/account/dodeposit")
	Observable<ResponseBody> postPayWeiXinPrepare(@FieldMap Map<String, String> params);
	/**
	 * lhbapp/reward/wxpay is declared three times: this raw-body call, weiXinPay decoding
	 * PayOrderData without a ResBean wrapper, and getHuaweiPayOrder decoding
	 * ResBean<HuaWeiPayInfo>.
	 */
	@FormUrlEncoded
	@POST("lhbapp/reward/wxpay")
	Observable<ResponseBody> postPayWeiXinData(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("lhbapp/reward/wxpay")
	Observable<PayOrderData> weiXinPay(@FieldMap Map<String, String> params);
	@GET("user/order/orderlist")
	Observable<ResBean<OrderListData>> getOrderListData(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("user/order/cancelOrder")
	Observable<ResBean> postOrderCancel(@FieldMap Map<String, String> params);
	/**
	 * Form POST whose name begins with get. The raw body is returned for the caller to interpret.
	 */
	@FormUrlEncoded
	@POST("lhbapp/account/withdraw")
	Observable<ResponseBody> getDrawMoneyResultData(@FieldMap Map<String, String> params);
	/**
	 * The bid calls all use GET, including dobid, so every parameter is placed in the URL query
	 * string.
	 */
	@GET("lhbapp/bid/detail")
	Observable<ResponseBody> getBidDetailData(@QueryMap Map<String, String> params);
	@GET("lhbapp/bid/dobid")
	Observable<ResponseBody> getDoBidRes(@QueryMap Map<String, String> params);
	@GET("lhbapp/bid/read")
	Observable<ResponseBody> getLookCommentData(@QueryMap Map<String, String> params);
	@GET("lhbapp/bid/mybid")
	Observable<ResponseBody> getMyCommentQueryData(@QueryMap Map<String, String> params);
	/**
	 * Takes no arguments, so the request carries no query parameters from this interface. The same
	 * holds for getStockBidCashData.
	 */
	@GET("lhbapp/bid/play")
	Observable<ResponseBody> getStockBidData();
	@GET("lhbapp/bid/cashplay")
	Observable<ResponseBody> getStockBidCashData();
	@GET("lhbapp/bid/index")
	Observable<ResponseBody> getStockCommentData(@QueryMap Map<String, String> params);
	@GET("lhbapp/bid/cashindex")
	Observable<ResponseBody> getStockCommentCashData(@QueryMap Map<String, String> params);
	@GET("lhbapp/hyg/list")
	Observable<ResponseBody> getStockActiveList(@QueryMap Map<String, String> params);
	@GET("event/index/yidong")
	Observable<ResponseBody> getTransactionData(@QueryMap Map<String, String> params);
	@GET("lhbapp/stock/topbuy")
	Observable<ResBean<HotStockBuyData>> getHotStockBuyData(@QueryMap Map<String, String> params);
	@GET("lhbapp/stock/orgbuy")
	Observable<ResBean<OrgStockBuyData>> getOrgStockBuyData(@QueryMap Map<String, String> params);
	/**
	 * postPayResultDataNew posts to the same payinfo path and decodes PayResultData with no
	 * ResBean wrapper.
	 */
	@FormUrlEncoded
	@POST("lhbapp/reward/payinfo")
	Observable<ResponseBody> postPayResultData(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("lhbapp/reward/payinfo")
	Observable<PayResultData> postPayResultDataNew(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/lhbapp/subscribe/freeSubscribe")
	Observable<ResBean> freeSubscribe(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/lhbapp/reward/hbpay")
	Observable<ResBean> hubiPay(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/lhbapp/subscribe/add")
	Observable<ResBean> hubiSubscribe(@FieldMap Map<String, String> params);
	/**
	 * Creates the order with a GET and decodes PayOrderData directly, the same unwrapped type that
	 * weiXinPay produces.
	 */
	@GET("user/order/orderCreate")
	Observable<PayOrderData> createOrder(@QueryMap Map<String, String> params);
	@GET("lhbapp/reward/index")
	Observable<ResponseBody> getRewardAuthorData(@QueryMap Map<String, String> params);
	@GET("/lhbapp/reward/receive")
	Observable<ResBean<Tips>> getUserRewardReceiveResult(@QueryMap Map<String, String> params);

	@GET("/user/wallet/index")
	Observable<ResBean<MyWalletBean>> getMyWalletData(@QueryMap Map<String, String> params);
	/**
	 * The coupon reads are GETs under /user/coupon. Only receiving a coupon is a form POST, and it
	 * decodes ReceiveCouponData.
	 */
	@GET("/user/coupon/getProductPageCoupon")
	Observable<ResBean<CouponListData>> getProductCouponData(@QueryMap Map<String, String> params);
	@GET("/user/coupon/myCoupon")
	Observable<ResBean<MineCouponData>> getMyCouponData(@QueryMap Map<String, String> params);
	@GET("/user/coupon/couponCenter")
	Observable<ResBean<CouponAllData>> getCouponCenterData(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/user/coupon/receiveCoupon")
	Observable<ResBean<ReceiveCouponData>> postReceiveCoupon(@FieldMap Map<String, String> params);
	@GET("/app/pay/detail")
	Observable<ResBean<PayOptionsData>> getProductPayOption(@QueryMap Map<String, String> params);

	/**
	 * Although named as an upload, this is a GET: the map travels in the query string, and the
	 * reply decodes ReadMsgUploadResult.
	 */
	@GET("user/notice/readmsg")
	Observable<ResBean<ReadMsgUploadResult>> uploadPushMsgId(@QueryMap Map<String, String> params);

	/**
	 * Multipart POST: each map entry becomes one form-data part named by its key, with the content
	 * type taken from its RequestBody. Retrofit rejects a null RequestBody value when building the
	 * request.
	 */
	@Multipart
	@POST("img/uploadtoaliyun")
	Observable<ResponseBody> uploadImage(@PartMap Map<String, RequestBody> params);

	@GET("/community/topic/index")
	Observable<ResBean<CommunityTopicListData>> getTopicListData(@QueryMap Map<String, String> params);

	/**
	 * getTopicDetialInfo and getTopicDetialInfoV request the same detail path but decode
	 * TopicDetailData and ComunityDetailData respectively. getTopicReviewData also decodes
	 * TopicDetailData, from a form POST to preview.
	 */
	@GET("/community/topic/detail")
	Observable<ResBean<TopicDetailData>> getTopicDetialInfo(@QueryMap Map<String, String> params);

	@GET("/community/topic/detail")
	Observable<ResBean<ComunityDetailData>> getTopicDetialInfoV(@QueryMap Map<String, String> params);

	@GET("dxwapp/live/index")
	Observable<ResBean<VLivePlayData>> getVLiveData(@QueryMap Map<String, String> params);
	/**
	 * Adding and cancelling an appointment both decode LiveReserveData, so the replies to either
	 * direction share one class.
	 */
	@FormUrlEncoded
	@POST("dxwapp/live/addAppoint")
	Observable<ResBean<LiveReserveData>> postLiveAddAppoint(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("dxwapp/live/cancelAppoint")
	Observable<ResBean<LiveReserveData>> postLiveCancleAppoint(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("dxwapp/live/videoPlayCount")
	Observable<ResBean> postLivePlayEvent(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/dxwapp/live/liveUserRecord")
	Observable<ResBean> postLiveUserRecord(@FieldMap Map<String, String> params);
	@GET("/community/topic/tag")
	Observable<ResBean<TagData>> getTagRelativeTopicListData(@QueryMap Map<String, String>params);
	@GET("/community/topic/payInfo")
	Observable<ResBean<ProductAndAgrementPayData>> getCommunityPayInfo(@QueryMap Map<String, String>params);

	@GET("/community/topic/authornew")
	Observable<ResBean<AuthorAndTopicListData>> getCommunityTopicAuthorData(@QueryMap Map<String, String>params);

	@GET("/community/topic/probation")
	Observable<ResBean<ContactOfficalData>> getCommunityApplyData(@QueryMap Map<String, String>params);

	@FormUrlEncoded
	@POST("/community/topic/deleteTopic")
	Observable<ResBean> postCommunityTopicDelete(@FieldMap Map<String, String>params);

	@FormUrlEncoded
	@POST("/community/topic/receive")
	Observable<ResBean> postTopicReceive(@FieldMap Map<String, String>params);

	@FormUrlEncoded
	@POST("/community/topic/preview")
	Observable<ResBean<TopicDetailData>> getTopicReviewData(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/community/topic/unlike")
	Observable<ResBean> postTopicUnLike(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/community/topic/like")
	Observable<ResBean> postTopicLike(@FieldMap Map<String, String> params);

	/**
	 * The msg calls mix payloads: createGroupChatMsg, deleteMsg and readMsg return a bare ResBean,
	 * while sendRoomMsg and lhbapp/msg/create decode SendMsgResult.
	 */
	@FormUrlEncoded
	@POST("/lhbapp/msg/createGroupChatMsg")
	Observable<ResBean> postCreateMsg(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/lhbapp/msg/deleteMsg")
	Observable<ResBean> postDeleteMsg(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/lhbapp/msg/sendRoomMsg")
	Observable<ResBean<SendMsgResult>> postRoomMessage(@FieldMap Map<String, String> params);
	@GET("/community/topic/tagList")
	Observable<ResBean<TopicTagListData>> getTopicTagListData(@QueryMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/lhbapp/msg/readMsg")
	Observable<ResBean> postReadMsg(@FieldMap Map<String, String> params);

	/**
	 * Push settings are read from settinglist and changed through setting. Both use GET, so the
	 * change request also travels as query parameters.
	 */
	@GET("/user/push/settinglist")
	Observable<ResBean<PushSettingData>> getPushSettingData(@QueryMap Map<String, String> params);
	@GET("/user/push/setting")
	Observable<ResBean> modifyPushSetting(@QueryMap Map<String, String> params);
	/**
	 * Shield add and cancel are form POSTs, while the shielded list is read through
	 * getShieldGuestList and decoded as FollowListData.
	 */
	@FormUrlEncoded
	@POST("/user/Shield/cancel")
	Observable<ResBean> postUserShieldAuthorCancel(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/user/Shield/add")
	Observable<ResBean> postUserShieldAuthorAdd(@FieldMap Map<String, String> params);
	@GET("/user/Shield/index")
	Observable<ResBean<FollowListData>> getShieldGuestList(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/community/topic/setOpenPush")
	Observable<ResBean> postUserNoticeAuthor(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("lhbapp/follow/addyybtag")
	Observable<ResponseBody> reportYYBTags(@FieldMap Map<String, String> params);

	@GET("/user/center/newindex")
	Observable<ResBean<UserCenterData>> getUserCenterData(@QueryMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/lhbapp/msg/voiceNotice")
	Observable<ResBean> postVoiceMsgNotice(@FieldMap Map<String, String> params);

	/**
	 * batchFollow is issued as a GET, so every entry of the map is encoded into the URL.
	 */
	@GET("/dxwapp/follow/batchFollow")
	Observable<ResBean> getBatchFollowResult(@QueryMap Map<String, String> params);

	@GET("/dxwapp/index/subjectIndex")
	Observable<ResBean<HomeData>> getSubjectHomeData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/chance/ybjgSubject")
	Observable<ResBean<SubjectResearchStockData>> getSubjectResearchStockData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/chance/ybjg")
	Observable<ResBean<ResearchStockData>> getResearchStockData(@QueryMap Map<String, String> params);
	/**
	 * Two separate read and write pairs exist here: daban/warning with daban/savewarning, and
	 * warning/daban with warning/dabanSave below. Each pair has its own payload type.
	 */
	@GET("/dxwapp/daban/warning")
	Observable<ResBean<DabanListData>> getDabanWarn(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/dxwapp/daban/savewarning")
	Observable<ResBean> saveDabanWarn(@FieldMap Map<String, String> params);
	@GET("/dxwapp/warning/daban")
	Observable<ResBean<DabanWarnSettingData>> getDabanWarnSettingData(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/dxwapp/warning/dabanSave")
	Observable<ResBean> postDabanWarnSettingData(@FieldMap Map<String, String> params);
	@GET("/dxwapp/dapan/hot")
	Observable<ResBean<MarketDataBean>> getMarketHotData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/zixuan/stockGrouping")
	Observable<ResBean<StockGroupData>> getStockGroupData(@QueryMap Map<String, String> params);

	/**
	 * gegu/index and gegu/style both decode SingleStockBean, so that class serves two endpoints.
	 */
	@GET("dxwapp/gegu/index")
	Observable<ResBean<SingleStockBean>> getSingleStockData(@QueryMap Map<String, String> params);

	@GET("dxwapp/gegu/style")
	Observable<ResBean<SingleStockBean>> getFeatrueStockData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/ztdb/history")
	Observable<ResBean<LotteryHistoryData>> getLotteryHistory(@QueryMap Map<String, String> params);

	@GET("/dxwapp/zhishu/index")
	Observable<ResBean<IndexListData>> getIndexList(@QueryMap Map<String, String> params);
	@GET("/dxwapp/zhishu/zhishuList")
	Observable<ResBean<IndexDetailData>> getIndexDetailList(@QueryMap Map<String, String> params);
	@GET("/dxwapp/dapan/guess")
	Observable<ResBean<GuessMarketData>> getDapanGuessData(@QueryMap Map<String, String> params);

	/**
	 * fenshiChenjiao and panhouChengjiao share FenshiDealData, and both sit under /hangqing/stock.
	 */
	@GET("/hangqing/stock/fenshiChenjiao")
	Observable<ResBean<FenshiDealData>> getFenshiDeals(@QueryMap Map<String, String> params);

	@GET("/app/stock/historymin")
	Observable<ResBean<HistoryMinuteBean>> getHistoryMinuteData(@QueryMap Map<String, String> params);

	@GET("/hangqing/stock/panhouChengjiao")
	Observable<ResBean<FenshiDealData>> getPanhouFenshiDeals(@QueryMap Map<String, String> params);
	@GET("/dxwapp/index/king")
	Observable<ResBean<KingRegionData>> getKingRegionData(@QueryMap Map<String, String> params);
	@GET("/event/future/datalist")
	Observable<ResBean<QgldBean>> getQgldData(@QueryMap Map<String, String> params);
	/**
	 * RankStockData comes from celue/bangdanList here, while getRankBangdanData below reads
	 * celue/bangdanPage into BangdanListData.
	 */
	@GET("/dxwapp/celue/bangdanList")
	Observable<ResBean<RankStockData>> getRankStockIndexData(@QueryMap Map<String, String> params);

	@GET("/bk/rank/index")
	Observable<ResBean<BlockBillboradData>> getBlockBillboradData(@QueryMap Map<String, String> params);
	/**
	 * getBlockAIDiagnosisData and getStockAIDiagnosisData decode one AIDiagnosisData class from
	 * the bk and stock/info ai paths.
	 */
	@GET("/bk/index/ai")
	Observable<ResBean<AIDiagnosisData>> getBlockAIDiagnosisData(@QueryMap Map<String, String> params);

	@GET("/stock/info/guxing")
	Observable<ResBean<GuxingData>> getStockGuxing(@QueryMap Map<String, String> params);

	/**
	 * getStockHolderData decodes StockHolderBean. filterStockHolderData below decodes only its
	 * nested HolderBean type, and getStockHolderDataNew uses the separate GudongData class.
	 */
	@GET("/stock/info/stockholder")
	Observable<ResBean<StockHolderBean>> getStockHolderData(@QueryMap Map<String, String> params);
	@GET("/stock/info/topTenStockholder")
	Observable<ResBean<StockHolderBean.HolderBean>> filterStockHolderData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/gegu/gudongInfo")
	Observable<ResBean<GudongData>> getStockHolderDataNew(@QueryMap Map<String, String> params);
	@GET("/dxwapp/gegu/guDongDetail")
	Observable<ResBean<HolderRevealData>> getStockHolderRevealData(@QueryMap Map<String, String> params);

    @GET("/app/stock/relatedBk")
	Observable<ResBean<RelativeBlockData>> getStockRelativeBlockData(@QueryMap Map<String, String> params);

	@GET("/stock/info/ai")
	Observable<ResBean<AIDiagnosisData>> getStockAIDiagnosisData(@QueryMap Map<String, String> params);


	/**
	 * warnSetting reads, warnAllSetting lists, and warnDelete and warnSave write. warnSave decodes
	 * ResBean<ZixuanResult>, the same payload as addOptonal.
	 */
	@GET("/dxwapp/warning/setting")
	Observable<ResBean<WarnSettingData>> warnSetting(@QueryMap Map<String, String> params);

	@GET("/dxwapp/warning/list")
	Observable<ResBean<WarnAllData>> warnAllSetting(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/dxwapp/warning/delete")
	Observable<ResBean> warnDelete(@FieldMap Map<String, String> params);

	@GET("/dxwapp/warning/subscribe")
	Observable<ResBean<WarnVipData>> warnVipData(@QueryMap Map<String, String> params);

	@GET("app/stock/zhishu")
	Observable<ResBean<ZSAllBean>> getMarketIndexData(@QueryMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/dxwapp/warning/save")
	Observable<ResBean<ZixuanResult>> warnSave(@FieldMap Map<String, String> params);

	/**
	 * Another Url-driven GET like getCommonRequestRaw. The parameter name uploadUrl has no effect
	 * on the request, which goes wherever the passed string resolves.
	 */
	@GET
	Observable<ResponseBody> getScanQrCodeData(@Url String uploadUrl, @QueryMap Map<String, String> params);


	/**
	 * Absolute-path counterpart of addOptonal that returns the raw body instead of
	 * ResBean<ZixuanResult>.
	 */
	@FormUrlEncoded
	@POST("/dxwapp/zixuan/add")
	Observable<ResponseBody> addZixuan(@FieldMap Map<String, String> params);

	@GET("/dxwapp/event/index")
	Observable<ResBean<EventAlertData>> getEventAlertData(@QueryMap Map<String, String> params);
	/**
	 * Collecting an event here is a GET that returns the raw body, separate from the user/collect
	 * collectevent call that decodes ResBaseBean.
	 */
	@GET("/dxwapp/event/collect")
	Observable<ResponseBody> getCollectEventData(@QueryMap Map<String, String> params);

	@GET("dxwapp/zixuan/check")
	Observable<ResBean<String>> checkZiXuan(@QueryMap Map<String, String> params);

	/**
	 * settingList reads SettingData and detail reads ZhibiaoSettingData. The save, savedetail and
	 * renewSetting calls below are form POSTs, and all three decode a bare ResBean.
	 */
	@GET("/hangqing/stock/settingList")
	Observable<ResBean<SettingData>> getKLineSettingList(@QueryMap Map<String, String> params);

	@GET("/hangqing/stock/detail")
	Observable<ResBean<ZhibiaoSettingData>> getKLineZhibiaoSettingData(@QueryMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/hangqing/stock/save")
	Observable<ResBean> postKLineZhibiaoOpenState(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/hangqing/stock/savedetail")
	Observable<ResBean> postKLineZhibiaoModify(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/hangqing/stock/renewSetting")
	Observable<ResBean> postKLineResetSetting(@FieldMap Map<String, String> params);

	/**
	 * Absolute-path stockList call decoding ResBean<ZixuanListData>. It is distinct from
	 * getZiXuanData, which maps the body of dxwapp/zixuan/list onto ZiXuanListData without a
	 * wrapper.
	 */
	@GET("/dxwapp/zixuan/stockList")
	Observable<ResBean<ZixuanListData>> getZixuanListData(@QueryMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/app/stock/closenotice")
	Observable<ResBean> closeStockNotice(@FieldMap Map<String, String> params);

	/**
	 * app/savedevice and app/config/upinfo are relative, while /app/config/acceptProtocol below is
	 * absolute.
	 */
	@FormUrlEncoded
	@POST("app/savedevice")
	Observable<ResBean> postDeviceInfo(@FieldMap Map<String, String> params);

	@GET("app/config/upinfo")
	Observable<ResBean<UpdateBean>> getUpdateInfo(@QueryMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/app/config/acceptProtocol")
	Observable<ResBean> postAcceptProtocol(@FieldMap Map<String, String> params);

	/**
	 * Relative lhbapp/msg/create decodes SendMsgResult, as postRoomMessage does.
	 */
	@FormUrlEncoded
	@POST("lhbapp/msg/create")
	Observable<ResBean<SendMsgResult>> postCallCenterCommitData(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/lhbapp/msg/saveReport")
	Observable<ResBean> postReport(@FieldMap Map<String, String> params);

	@GET("/dxwapp/beixiang/index")
	Observable<ResBean<NorthViewAllData>> getNorthIndex(@QueryMap Map<String, String> params);

	@GET("/dxwapp/beixiang/beixiang")
	Observable<ResBean<NorthJustFundData>> getNorthFundData(@QueryMap Map<String, String> params);

	/**
	 * uploadThirdPartyLoginMsg and postThirdPartyLoginMsg post to the same /sso/otherlogin path.
	 * This one returns the raw body, and the later one decodes ResBean<ResLoginBean>.
	 */
	@FormUrlEncoded
	@POST("/sso/otherlogin")
	Observable<ResponseBody> uploadThirdPartyLoginMsg(@FieldMap Map<String, String> params);

	/**
	 * Merging accounts and cancelling the user account both decode CookieBaseData from the library
	 * package.
	 */
	@FormUrlEncoded
	@POST("/sso/mergeAccount")
	Observable<ResBean<CookieBaseData>> postMergeAccount(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/sso/cannelBind")
	Observable<ResBean> postCancelBind(@FieldMap Map<String, String> params);
	@FormUrlEncoded
	@POST("/lhbapp/account/cancel")
	Observable<ResBean<CookieBaseData>> postUserUnRegisterAccount(@FieldMap Map<String, String> params);

	@GET("/sso/getAccountSecurity")
	Observable<ResBean<AccountBindData>> getAccountBindData(@QueryMap Map<String, String> params);

	/**
	 * bindMobile and postBindAccount both decode BindResultData from different sso paths.
	 */
	@FormUrlEncoded
	@POST("/sso/otherloginbindmobile")
	Observable<ResBean<BindResultData>> bindMobile(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/sso/bindOtherAccount")
	Observable<ResBean<BindResultData>> postBindAccount(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/community/topic/publish")
	Observable<ResBean> postTopic(@FieldMap Map<String, String> params);

	/**
	 * getRealtimelhbFilterData and getRankListFilterData decode the same RankListSetFilterBean.
	 * Their save calls differ: saveRealtimelhbFilterData returns ResBean, and uploadFilterList
	 * returns the raw body.
	 */
	@GET("/dxwapp/lhb/realtimeFilter")
	Observable<ResBean<RankListSetFilterBean>> getRealtimelhbFilterData(@QueryMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/dxwapp/lhb/settingFilter")
	Observable<ResBean> saveRealtimelhbFilterData(@FieldMap Map<String, String> params);

	@GET("/dxwapp/rank/index")
	Observable<ResBean<RankListBean>> getRankListData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/rank/filterlist")
	Observable<ResBean<RankListSetFilterBean>> getRankListFilterData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/celue/settingList")
	Observable<ResBean<RankFilterData>> getRankFilterData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/celue/bangdanPage")
	Observable<ResBean<BangdanListData>> getRankBangdanData(@QueryMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/dxwapp/rank/settingFilter")
	Observable<ResponseBody> uploadFilterList(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/sso/otherlogin")
	Observable<ResBean<ResLoginBean>> postThirdPartyLoginMsg(@FieldMap Map<String, String> params);

	@GET("/bk/hot/index")
	Observable<ResBean<BlockWindGuessBean>> getBlockWindGuessData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/lhb/reviews")
	Observable<ResBean<RankReviewData>> getRankReviewsData(@QueryMap Map<String, String> params);

	@GET("/lhbapp/yyb/historyinfo")
	Observable<ResBean<DepartOperateHisInfo>> getDepartOperateHistoryData(@QueryMap Map<String, String> params);


	@GET("/dxwapp/vip/exportdata")
	Observable<ResBean<DataExportData>> getDataExport(@QueryMap Map<String, String> params);

	/**
	 * Course like and unlike post under /dxwapp/comment, the same prefix used by commitMessageData
	 * and deleteMessage above.
	 */
	@FormUrlEncoded
	@POST("/dxwapp/comment/like")
	Observable<ResBean> postCourseLike(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/dxwapp/comment/unlike")
	Observable<ResBean> postCourseUnLike(@FieldMap Map<String, String> params);

	@GET("/book/book/bookBangdan")
	Observable<ResBean<AllCourseData>> getCourseAllData(@QueryMap Map<String, String> params);

	@GET("/book/book/homePage")
	Observable<ResBean<CourseData>> getCourseData(@QueryMap Map<String, String> params);

	@GET("/book/book/bookDetail")
	Observable<ResBean<CourseDetailData>> getCourseDetailData(@QueryMap Map<String, String> params);

	@GET("/event/index/datacenter")
	Observable<ResBean<DataCenterBean>> dataCenter(@QueryMap Map<String, String> params);

	/**
	 * A relative GET to the saveRecommendStock path, decoding only the bare ResBean envelope.
	 */
	@GET("event/Hangye/saveRecommendStock")
	Observable<ResBean> getUserRecommendStockData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/zixuan/yidong")
	Observable<ResBean<UserTransactionData>> getZixuanYidongData(@QueryMap Map<String, String> params);
	/**
	 * Same path as getZixuanEventDataNew below. This one keeps the body raw, and that one decodes
	 * ResBean<HomePageHomeInfo>.
	 */
	@GET("/dxwapp/event/zixuan")
	Observable<ResponseBody> getZixuanEventData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/event/zixuan")
	public Observable<ResBean<HomePageHomeInfo>> getZixuanEventDataNew(@QueryMap Map<String, String> params);
	/**
	 * The beixiang calls each decode their own North data class. Most sit under /dxwapp/beixiang,
	 * but the two pick-option calls below use the /pc/beixiangzijin prefix.
	 */
	@GET("/dxwapp/beixiang/gegu")
	public Observable<ResBean<NorthStocksData>> getNorthStocks(@QueryMap Map<String, String> params);
	@GET("/dxwapp/beixiang/zhengu")
	public Observable<ResBean<NorthHighDiagnosisData>> getNorthHightZhengu(@QueryMap Map<String, String> params);
	@GET("/dxwapp/beixiang/teaching")
	public Observable<ResBean<NorthTeachData>> getNorthTeach(@QueryMap Map<String, String> params);
	@GET("/dxwapp/beixiang/search")
	public Observable<ResBean<NorthStockSearchData>> getNorthStockSearchData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/beixiang/jingxuan")
	public Observable<ResBean<NorthHighFeatureStoskData>> getNorthFeatureStockData(@QueryMap Map<String, String> params);
	@GET("/dxwapp/beixiang/jingxuandetail")
	public Observable<ResBean<NorthFeatureStockMoreData>> getNorthFeatureStockAllData(@QueryMap Map<String, String> params);

	@GET("/pc/beixiangzijin/getDataOption")
	public Observable<ResBean<NorthHighFeatruePickData>> getNorthStockPickCondition(@QueryMap Map<String, String> params);
	@GET("/pc/beixiangzijin/getSeatOption")
	public Observable<ResBean<NorthHighSeatTrendsData>> getNorthStockPickSeatTrendsCondition(@QueryMap Map<String, String> params);
	@GET("/dxwapp/beixiang/searchList")
	Observable<ResBean<NorthStockFilterResultData>> getNorthStockFilterResultData(@QueryMap Map<String, String> params);

	/**
	 * Form POST to lhbapp/reward/wxpay decoding ResBean<HuaWeiPayInfo>. getHuaweiPayOrderData
	 * below obtains the same type through a GET to generateHuaweiOrder.
	 */
	@FormUrlEncoded
	@POST("lhbapp/reward/wxpay")
	Observable<ResBean<HuaWeiPayInfo>> getHuaweiPayOrder(@FieldMap Map<String, String> params);

	@GET("/app/pay/generateHuaweiOrder")
	Observable<ResBean<HuaWeiPayInfo>> getHuaweiPayOrderData(@QueryMap Map<String, String> params);

	/**
	 * Adding and deleting a topic comment are GETs that decode CommentReturnData, and the guess
	 * call also uses GET with GuessReturnData, so all their parameters are placed in the URL.
	 */
	@GET("/community/topic/comment")
	public Observable<ResBean<CommentReturnData>> addTopicComment(@QueryMap Map<String, String> params);
	@GET("/community/topic/deleteComment")
	public Observable<ResBean<CommentReturnData>> deleteTopicComment(@QueryMap Map<String, String> params);
	@GET("/community/topic/guess")
	public Observable<ResBean<GuessReturnData>> addTopicGuess(@QueryMap Map<String, String> params);

	/**
	 * The zixuan group calls mix path styles: addGroup, delete and groupSort are relative, while
	 * updateStatus, updateName and stockGroupSave are absolute. They resolve alike only when the
	 * base URL path is the root.
	 */
	@FormUrlEncoded
	@POST("/dxwapp/zixuan/autoAddSetting")
	Observable<ResBean> postZixuanAutoAdd(@FieldMap Map<String, String> params);

	@GET("/dxwapp/zixuan/getAutoAddStockStting")
	Observable<ResBean<ZixuanAutoAddSettingData>> getZixuanAutoAddSettingData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/zixuan/groupList")
	Observable<ResBean<GroupSettingData>> getZixuanGroupData(@QueryMap Map<String, String> params);

	@FormUrlEncoded
	@POST("dxwapp/zixuan/addGroup")
	Observable<ResBean> postZixuanGroupAdd(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/dxwapp/zixuan/updateStatus")
	Observable<ResBean> postZixuanGroupUpdateStatus(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("dxwapp/zixuan/delete")
	Observable<ResBean> postZixuanGroupDelete(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/dxwapp/zixuan/updateName")
	Observable<ResBean> postZixuanGroupModifyName(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("/dxwapp/zixuan/stockGroupSave")
	Observable<ResBean> postZixuanStockGroupSave(@FieldMap Map<String, String> params);

	@GET("/dxwapp/lhb/ndayticai")
	Observable<ResBean<FupanMultiData>> getFupanMultiData(@QueryMap Map<String, String> params);

	@FormUrlEncoded
	@POST("dxwapp/zixuan/groupSort")
	Observable<ResBean> postZixuanGroupSort(@FieldMap Map<String, String> params);

	@GET("lhbapp/jihejingjia/index")
	Observable<ResponseBody> getJihejingjiaDemonData(@QueryMap Map<String, String> params);

	/**
	 * Decoded variant of the shared jihejingjia index request. qcdetail and chart below sit under
	 * the same relative prefix.
	 */
	@GET("lhbapp/jihejingjia/index")
	Observable<ResBean<JihejingjiaData>> getJihejingjiaData(@QueryMap Map<String, String> params);

	@GET("lhbapp/jihejingjia/qcdetail")
	Observable<ResBean<QcDetailData>> getQiangChouDetialData(@QueryMap Map<String, String> params);

	@GET("lhbapp/jihejingjia/chart")
	Observable<ResponseBody> getJhjjChartData(@QueryMap Map<String, String> params);
	/**
	 * The switch is posted under /hangqing/stock, alongside the save and savedetail calls, rather
	 * than under lhbapp/jihejingjia like the reads above.
	 */
	@FormUrlEncoded
	@POST("/hangqing/stock/switchJihejingjia")
	Observable<ResBean> postJhjjSwitch(@FieldMap Map<String, String> params);

	@GET("/dxwapp/jiaoyi/activityList")
	Observable<ResBean<KaihuEventData>> getTradeEventData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/jiaoyi/tradeStatus")
	Observable<ResBean<TradeStatusData>> getTradeStatusData(@QueryMap Map<String, String> params);

	/**
	 * Hdpt all and vip decode different classes, InteractiveDataInfo and RealTimeWatchData.
	 */
	@GET("/dxwapp/Hdpt/all")
	Observable<ResBean<InteractiveDataInfo>> getInteractiveAllData(@QueryMap Map<String, String> params);

	@GET("/dxwapp/Hdpt/vip")
	Observable<ResBean<RealTimeWatchData>> getInteractiveVipData(@QueryMap Map<String, String> params);

	/**
	 * The only Hdpt write: a form POST whose reply is decoded as a bare ResBean.
	 */
	@FormUrlEncoded
	@POST("/dxwapp/Hdpt/uplkw")
	Observable<ResBean> uploadSearchKeys(@FieldMap Map<String, String> params);

}
