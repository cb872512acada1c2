/*
 * Wraps each backend endpoint in a method that builds a RetrofitService proxy and starts or
 * returns its request. HttpHelper itself is a lazily created singleton; its only state is the
 * static instance field. Every getter builds a fresh Retrofit and service proxy, from one of three
 * builders: the default base URL, the UC base URL, or a fixed third-party host. All three share a
 * Gson converter with serializeNulls, the RxJava2 call adapter and
 * OkHttpClientUtils.getInstance(false). Methods taking a Subscriber run the request on the IO
 * scheduler and deliver results on the Android main thread, and a few add
 * retryWhen(RetryOnFailure). Methods returning an Observable leave scheduling and subscribing to
 * the caller.
 */
package com.dalberix.dxw.base.net.okhttp;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.dalberix.dxw.account.account.bean.AccountBindData;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.bean.ZixuanResult;
import com.dalberix.dxw.base.view.dialog.ProductAndAgrementPayData;
import com.dalberix.dxw.base.view.dialog.bean.ContactOfficalData;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.QueryMap;

/**
 * HttpHelper 用于调度接口
 */

public class HttpHelper {
    /**
     * Read and written only by getInstance. It must stay volatile for the double-checked locking
     * there; without it, another thread could see a non-null reference before the constructor's
     * writes became visible.
     */
    private static volatile HttpHelper instance;

    /**
     * Private, so getInstance is the only way to obtain the object. The class holds no instance
     * fields, so the single instance carries no per-caller state.
     */
    private HttpHelper() {
    }

    /**
     * Returns the cold Observable with no schedulers. Nothing is sent until someone subscribes.
     * RxJava2CallAdapterFactory.create() yields synchronous calls, so the request runs on
     * whichever thread subscribes, and the caller must add subscribeOn to keep it off the main
     * thread.
     */
    public Observable<ResBean<FupanData>> getFupanData(Map<String, String> options) {
        return getRetrofitService().getFupanData(options);
    }


    /**
     * Hits the same service method as the async getLhbData below but without its retry. A failed
     * request goes straight to the caller's chain as an error.
     */
    public Observable<ResBean<ResLhbBean>> getLhbDataSync(Map<String, String> options){
        return getRetrofitService()
                .getLhbData(options);
    }

    /**
     * retryWhen sits upstream of both scheduler operators. RetryOnFailure therefore decides
     * whether to resubscribe, and the subscriber sees only the final success or the error that
     * ends retrying.
     */
    public void getLhbData(Map<String, String> options, Subscriber<ResBean<ResLhbBean>> subscriber) {

        getRetrofitService().getLhbData(options)
                .retryWhen(new RetryOnFailure())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The result arrives as a raw ResBean, so the payload has no compile-time type; both success
     * and error reach the subscriber on the main thread.
     */
    public void getHubiSubscribeResult(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().hubiSubscribe(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The subscriber receives the undecoded ResponseBody and must read and close it itself; an
     * OkHttp ResponseBody can be consumed only once.
     */
    public void getDrawMoneyResultData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getDrawMoneyResultData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Same shape as getHubiSubscribeResult but calls hubiPay; only the raw ResBean envelope is
     * typed.
     */
    public void getHubiPayResult(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().hubiPay(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Sent once with no retry, so a network failure surfaces directly as the subscriber's onError
     * on the main thread.
     */
    public void getBatchFollowResult(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().getBatchFollowResult(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The payload is converted into ResBean<Tips> by the serializeNulls Gson converter that
     * getRetrofit installs.
     */
    public void getUserRewardReceiveResult(Map<String, String> options, Subscriber<ResBean<Tips>> subscriber) {
        getRetrofitService().getUserRewardReceiveResult(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody: the Gson converter still runs but yields the body unparsed, so decoding
     * the reply is entirely the subscriber's job.
     */
    public void getOptionalResortData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getOptionalResortData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Emits ResBean<HuaWeiPayInfo> from the service method getHuaweiPayOrder.
     * getHuaweiPayOrderData below emits the same type from a different service method.
     */
    public void getHuaweiRechargeAndPayOrderResult(Map<String, String> options, Subscriber<ResBean<HuaWeiPayInfo>> subscriber) {
        getRetrofitService().getHuaweiPayOrder(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getHuaweiPayOrderData; only the service method differs from
     * getHuaweiRechargeAndPayOrderResult above.
     */
    public void getHuaweiPayOrderData(Map<String, String> options, Subscriber<ResBean<HuaWeiPayInfo>> subscriber) {
        getRetrofitService().getHuaweiPayOrderData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<FupanMultiData>. Unlike getFupanData, it subscribes immediately instead of
     * returning an Observable.
     */
    public void getFupanMultiData(Map<String, String> options, Subscriber<ResBean<FupanMultiData>> subscriber) {

        getRetrofitService().getFupanMultiData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * getPhxlData shares RealTimeStockData as its payload type with realtimeLhb and lhbFunsSync,
     * though each calls its own service method.
     */
    public void getPhxlData(Map<String, String> options, Subscriber<ResBean<RealTimeStockData>> subscriber) {

        getRetrofitService().getPhxlData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Each call builds a new Retrofit and proxy before the request, so repeated polling pays that
     * construction cost every time.
     */
    public void getTradeStatusData(Map<String, String> options, Subscriber<ResBean<TradeStatusData>> subscriber) {
        getRetrofitService().getTradeStatusData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold and unscheduled like every Observable-returning method here; the caller chooses threads
     * and error handling.
     */
    public Observable<ResBean<ZtfpHistoryData>> getFupanHistoryData(Map<String, String> options) {
        return getRetrofitService().getFupanHistoryData(options);
    }

    /**
     * Returns FenshiDealData, the same payload type as getFenshiDealsSync, but from the
     * getPanhouFenshiDeals service method.
     */
    public Observable<ResBean<FenshiDealData>> getPanhouFenshiDeals(Map<String, String> options) {
        return getRetrofitService().getPanhouFenshiDeals(options);
    }

    /**
     * Result is typed ResBean<ZSAllBean>, delivered after observeOn switches to the main thread.
     */
    public void getMarketIndexData(Map<String, String> options, Subscriber<ResBean<ZSAllBean>> subscriber) {
        getRetrofitService().getMarketIndexData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Caller-scheduled Observable of ResBean<HotStockBuyData>; no request happens until
     * subscription.
     */
    public Observable<ResBean<HotStockBuyData>> getHotStockBuyData(Map<String, String> options) {
        return getRetrofitService().getHotStockBuyData(options);
    }

    /**
     * Mirrors getHotStockBuyData for the getOrgStockBuyData service method and OrgStockBuyData
     * payload.
     */
    public Observable<ResBean<OrgStockBuyData>> getOrgStockBuyData(Map<String, String> options) {
        return getRetrofitService().getOrgStockBuyData(options);
    }

    /**
     * Exposes the lhbFuns service method as an unscheduled Observable for composition with other
     * streams.
     */
    public Observable<ResBean<RealTimeStockData>> lhbFunsSync(Map<String, String> options) {
        return getRetrofitService().lhbFuns(options);
    }

    /**
     * Async sibling of lhbFunsSync with the same RealTimeStockData payload, but it calls
     * realTimeLhb instead.
     */
    public void realtimeLhb(Map<String, String> options, Subscriber<ResBean<RealTimeStockData>> subscriber) {
        getRetrofitService().realTimeLhb(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Each keystroke-driven call issues an independent request. Nothing here cancels an earlier
     * one; that is up to the Subscriber's disposal.
     */
    public void getStockSearchData(Map<String, String> options, Subscriber<ResBean<SearchHintInfo>> subscriber) {
        getRetrofitService().getStockSearchData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<RankListBean>; errors from the IO thread are delivered to onError on the main
     * thread.
     */
    public void getRankListData(Map<String, String> options, Subscriber<ResBean<RankListBean>> subscriber) {
        getRetrofitService().getRankListData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Fetches ResBean<RankListSetFilterBean>, the same payload type that getRealtimelhbFilterData
     * returns.
     */
    public void getRankListFilterData(Map<String, String> options, Subscriber<ResBean<RankListSetFilterBean>> subscriber) {
        getRetrofitService().getRankListFilterData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<RankReviewData>, no retry.
     */
    public void getRankReviewsData(Map<String, String> options, Subscriber<ResBean<RankReviewData>> subscriber) {
        getRetrofitService().getRankReviewsData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<BangdanListData>, no retry.
     */
    public void getRankBangdanData(Map<String, String> options, Subscriber<ResBean<BangdanListData>> subscriber) {
        getRetrofitService().getRankBangdanData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody: index data comes back unparsed, whereas getIndexListData below gets typed
     * IndexListData.
     */
    public void getIndexData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getIndexData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Wrapper name and service name differ: this calls getIndexList on the service.
     */
    public void getIndexListData(Map<String, String> options, Subscriber<ResBean<IndexListData>> subscriber) {
        getRetrofitService().getIndexList(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls the closeStockNotice service method; the subscriber gets only a raw ResBean envelope.
     */
    public void closeStockTips(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().closeStockNotice(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Unscheduled Observable of ResBean<AIDragonData>.
     */
    public Observable<ResBean<AIDragonData>> getAIDragonDataSync(Map<String, String> options) {
        return getRetrofitService().getAIDragonData(options);
    }

    /**
     * Shares the AIDragonData payload type with getAIDragonDataSync but calls getJjslData.
     */
    public Observable<ResBean<AIDragonData>> getJjslDataSync(Map<String, String> options) {
        return getRetrofitService().getJjslData(options);
    }

    /**
     * Async, typed WpqlData. Compare getWeiPanQinLongSubjectDataSync, which returns the subject
     * variant as an Observable.
     */
    public void getWeiPanQinLongData(Map<String, String> options, Subscriber<ResBean<WpqlData>> subscriber) {
        getRetrofitService().getWpqlData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Returns the getWpqlSubjectData request cold; the caller must subscribe and pick schedulers.
     */
    public Observable<ResBean<WpqlData>> getWeiPanQinLongSubjectDataSync(Map<String, String> options) {
        return getRetrofitService().getWpqlSubjectData(options);
    }

    /**
     * Calls getKingRegionData; typed ResBean<KingRegionData>.
     */
    public void getKingRegion(Map<String, String> options, Subscriber<ResBean<KingRegionData>> subscriber) {
        getRetrofitService().getKingRegionData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls the getWpalData service method and hands back a raw ResponseBody. It is distinct from
     * getWeiPanQinLongData, which gets typed WpqlData.
     */
    public void getWpqlData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getWpalData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Invokes postPayListData; the reply is handed over as a raw ResponseBody.
     */
    public void getPayListData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().postPayListData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Invokes postPayWeiXinData and returns the raw body, leaving the subscriber to decode the
     * payment reply.
     */
    public void getPayData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().postPayWeiXinData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Invokes postPayWeiXinPrepare; the raw body must be parsed and closed by the subscriber.
     */
    public void getWeiXinPayPrepareData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().postPayWeiXinPrepare(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody for bid detail; no typed model is involved.
     */
    public void getBidDetailData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getBidDetailData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getRewardAuthorData.
     */
    public void getRewardAuthorData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getRewardAuthorData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody. getMessageCenterList, by contrast, returns typed MessageCenterData.
     */
    public void getMsgCenterData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getMsgCenterData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getCollectEventData.
     */
    public void getCollectEventData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getCollectEventData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getSetContendData.
     */
    public void getSetContendData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getSetContendData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getTransactionData.
     */
    public void getTransactionData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getTransactionData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getMyCommentQueryData.
     */
    public void getMyCommentQueryData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getMyCommentQueryData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getLookCommentData.
     */
    public void getLookCommentData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getLookCommentData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getStockBidCashData on the service with no arguments.
     */
    public void getStockBidCashData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getStockBidCashData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getStockBidData on the service with no arguments.
     */
    public void getStockBidData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getStockBidData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getStockCommentData with the caller's options.
     */
    public void getStockCommentData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getStockCommentData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getStockCommentCashData with the caller's options.
     */
    public void getStockCommentCashData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getStockCommentCashData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<StockHolderBean>. getStockHolderDataNew below uses GudongData from a separate
     * service method.
     */
    public void getStockHolderData(Map<String, String> options, Subscriber<ResBean<StockHolderBean>> subscriber) {
        getRetrofitService().getStockHolderData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getStockHolderDataNew and emits GudongData, a different model from StockHolderBean.
     */
    public void getStockHolderDataNew(Map<String, String> options, Subscriber<ResBean<GudongData>> subscriber) {
        getRetrofitService().getStockHolderDataNew(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of HolderRevealData; nothing runs until it is subscribed.
     */
    public Observable<ResBean<HolderRevealData>> getStockHolderRevealDataSync(Map<String, String> options) {
        return getRetrofitService().getStockHolderRevealData(options);
    }

    /**
     * The payload is the nested StockHolderBean.HolderBean rather than the whole StockHolderBean.
     */
    public void filterStockHolderData(Map<String, String> options, Subscriber<ResBean<StockHolderBean.HolderBean>> subscriber) {
        getRetrofitService().filterStockHolderData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getStockActiveList.
     */
    public void getStockActiveList(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getStockActiveList(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Shares AIDiagnosisData with getStockAIDiagnosisData but calls the getBlockAIDiagnosisData
     * service method.
     */
    public void getBlockAIDiagnosisData(Map<String, String> options, Subscriber<ResBean<AIDiagnosisData>> subscriber) {
        getRetrofitService().getBlockAIDiagnosisData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Same payload type as getBlockAIDiagnosisData; it differs only in calling
     * getStockAIDiagnosisData.
     */
    public void getStockAIDiagnosisData(Map<String, String> options, Subscriber<ResBean<AIDiagnosisData>> subscriber) {
        getRetrofitService().getStockAIDiagnosisData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Raw ResponseBody from getLotteryResultTest, while getLotteryResult below is typed.
     */
    public void getLotteryResultTest(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getLotteryResultTest(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<LotteryData>.
     */
    public void getLotteryResult(Map<String, String> options, Subscriber<ResBean<LotteryData>> subscriber) {
        getRetrofitService().getLotteryResult(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<LotteryHistoryData>.
     */
    public void getLotteryHistory(Map<String, String> options, Subscriber<ResBean<LotteryHistoryData>> subscriber) {
        getRetrofitService().getLotteryHistory(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls the uploadFilterList service method with the options map and hands back the raw body.
     */
    public void uploadFilterListData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().uploadFilterList(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<AuthorPageBean>.
     */
    public void getAuthorPageData(Map<String, String> options, Subscriber<ResBean<AuthorPageBean>> subscriber) {
        getRetrofitService().getAuthorPageData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of FollowListData. Several other list methods here also return
     * FollowListData.
     */
    public Observable<ResBean<FollowListData>> getMyFollowGuestList(Map<String, String> options) {
        return getRetrofitService().getMyFollowGuestList(options);
    }

    /**
     * Returns only a raw ResBean envelope for the submission.
     */
    public void postQustionSubmit(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postQustionSubmit(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<QustionGuestData>.
     */
    public void getQustionGuestListData(Map<String, String> options, Subscriber<ResBean<QustionGuestData>> subscriber) {
        getRetrofitService().getQustionGuestListData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<QustionListData>.
     */
    public void getQustionListData(Map<String, String> options, Subscriber<ResBean<QustionListData>> subscriber) {
        getRetrofitService().getQustionListData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Shares ArticleDetailData with getVArticleDetailData but calls getArticleDetailData.
     */
    public void getArticleDetailData(Map<String, String> options, Subscriber<ResBean<ArticleDetailData>> subscriber) {
        getRetrofitService().getArticleDetailData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<VLivePlayData>.
     */
    public void getVLiveData(Map<String, String> options, Subscriber<ResBean<VLivePlayData>> subscriber) {
        getRetrofitService().getVLiveData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Same ArticleDetailData payload as getArticleDetailData, fetched through
     * getVArticleDetailData.
     */
    public void getVArticleDetailData(Map<String, String> options, Subscriber<ResBean<ArticleDetailData>> subscriber) {
        getRetrofitService().getVArticleDetailData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Returns a raw ResponseBody for the sort-setting upload.
     */
    public void uploadOptionalSortSetData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().uploadOptionalSortSetData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<SysSettingData>.
     */
    public void getSysSettingData(Map<String, String> options, Subscriber<ResBean<SysSettingData>> subscriber) {
        getRetrofitService().getSysSettingData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<UserCenterData>; it uses the default service, not the UC one.
     */
    public void getUserCenterData(Map<String, String> options, Subscriber<ResBean<UserCenterData>> subscriber) {
        getRetrofitService().getUserCenterData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls the service's getMineSettingData; the spelling of the wrapper name differs from the
     * service method.
     */
    public void getMineSttingData(Map<String, String> options, Subscriber<ResBean<MineSettingData>> subscriber) {
        getRetrofitService().getMineSettingData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<EditMessageBean>.
     */
    public void getMessageListData(Map<String, String> options, Subscriber<ResBean<EditMessageBean>> subscriber) {
        getRetrofitService().getMessageListData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getBaoPanData.
     */
    public void getBaoPanData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getBaoPanData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed with ResBaseBean instead of ResBean, so the subscriber sees only that base envelope.
     */
    public void getEventUnCollectResult(Map<String, String> options, Subscriber<ResBaseBean> subscriber) {
        getRetrofitService().getEventUnCollectData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Counterpart of getEventUnCollectResult: it calls getEventCollectData and is likewise typed
     * ResBaseBean.
     */
    public void getEventCollectResult(Map<String, String> options, Subscriber<ResBaseBean> subscriber) {
        getRetrofitService().getEventCollectData(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getBlockFupanData.
     */
    public void getBlockFupanData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getBlockFupanData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Overload that returns the cold Observable. The overload below takes a Subscriber and
     * schedules the same service call.
     */
    public Observable<ResBean<BlockBillboradData>> getBlockBillboardData(Map<String, String> options) {
        return getRetrofitService().getBlockBillboradData(options);
    }

    /**
     * Same getBlockBillboradData request as the Observable overload, but it is subscribed here on
     * the IO and main schedulers.
     */
    public void getBlockBillboardData(Map<String, String> options, Subscriber<ResBean<BlockBillboradData>> subscriber) {
        getRetrofitService().getBlockBillboradData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * One of the few wrappers with retryWhen(RetryOnFailure). Transient failures are retried
     * upstream before anything reaches the subscriber.
     */
    public void getHangyeInfo(Map<String, String> options, Subscriber<ResBean<IndustryEventDetailBean>> subscriber) {
        getRetrofitService().getHangyeEventInfo(options)
                .retryWhen(new RetryOnFailure())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<BlockWindGuessBean>.
     */
    public void getBlockWindGuessData(Map<String, String> options, Subscriber<ResBean<BlockWindGuessBean>> subscriber) {
        getRetrofitService().getBlockWindGuessData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Reads indicator settings typed ZhibiaoSettingData. The postKLine methods below write them
     * and return only raw ResBean.
     */
    public void getKLineZhibiaoSettingData(Map<String, String> options, Subscriber<ResBean<ZhibiaoSettingData>> subscriber) {
        getRetrofitService().getKLineZhibiaoSettingData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Posts an indicator change. Success or failure comes back only in the raw ResBean envelope.
     */
    public void postKLineZhibiaoModify(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postKLineZhibiaoModify(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Posts the open state through postKLineZhibiaoOpenState; raw ResBean result.
     */
    public void postKLineZhibiaoOpenState(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postKLineZhibiaoOpenState(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Posts a reset through postKLineResetSetting; raw ResBean result.
     */
    public void postKLineResetSetting(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postKLineResetSetting(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of QcDetailData.
     */
    public Observable<ResBean<QcDetailData>> getQiangChouDetialData(Map<String, String> options) {
        return getRetrofitService().getQiangChouDetialData(options);
    }

    /**
     * code is passed to the service as its own argument ahead of the options map; the raw body
     * goes to the subscriber.
     */
    public void getScanQrCodeData(String code, Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getScanQrCodeData(code, options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Subscriber overload of getJihejingjiaData. The overload below returns the same request as an
     * Observable instead.
     */
    public void getJihejingjiaData(Map<String, String> options, Subscriber<ResBean<JihejingjiaData>> subscriber) {
        getRetrofitService().getJihejingjiaData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Same service call as the Subscriber overload, returned unscheduled for the caller to
     * compose.
     */
    public Observable<ResBean<JihejingjiaData>> getJihejingjiaData(Map<String, String> options) {
        return getRetrofitService().getJihejingjiaData(options);
    }

    /**
     * Raw ResponseBody from getJihejingjiaDemonData.
     */
    public void getJihejingjiaDemonData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getJihejingjiaDemonData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody. getSearchDataNew below maps the reply straight into SearchBean.
     */
    public void getSearchData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getSearchData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Subscriber is typed SearchBean with no ResBean wrapper, so Gson maps the entire reply onto
     * that model.
     */
    public void getSearchDataNew(Map<String, String> options, Subscriber<SearchBean> subscriber) {
        getRetrofitService().getSearchDataNew(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Uses getUcRetrofitService, so the request goes to UrlConfig.Base.getBaseUcUrl() rather than
     * the default base URL; the body is returned raw.
     */
    public void getUserBaseInfo(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getUcRetrofitService().getUserBaseInfoData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Also on the UC service, but typed ResBean<UserBaseInfo> through getUserBaseInfoData2.
     */
    public void getUserBaseInfo2(Map<String, String> options, Subscriber<ResBean<UserBaseInfo>> subscriber) {
        getUcRetrofitService().getUserBaseInfoData2(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Sends the update through the UC service; the raw ResponseBody is returned.
     */
    public void updateUserBaseInfo(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getUcRetrofitService().updateUserBaseInfoData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<RankFilterData>.
     */
    public void getRankFilterData(Map<String, String> options, Subscriber<ResBean<RankFilterData>> subscriber) {
        getRetrofitService().getRankFilterData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<MineCouponData>.
     */
    public void getMyCouponData(Map<String, String> options, Subscriber<ResBean<MineCouponData>> subscriber) {
        getRetrofitService().getMyCouponData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<MyWalletBean>. The balance methods below return raw bodies instead.
     */
    public void getMyWalletData(Map<String, String> options, Subscriber<ResBean<MyWalletBean>> subscriber) {
        getRetrofitService().getMyWalletData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getBalanceData.
     */
    public void getBalanceData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getBalanceData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getBalanceDetailData.
     */
    public void getBalanceDetailData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getBalanceDetailData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable from the getIndexDetailList service method.
     */
    public Observable<ResBean<IndexDetailData>> getIndexDetailListSync(Map<String, String> options) {
        return getRetrofitService().getIndexDetailList(options);
    }

    /**
     * Cold Observable of AllCourseData.
     */
    public Observable<ResBean<AllCourseData>> getCourseAllDataSync(Map<String, String> options) {
        return getRetrofitService().getCourseAllData(options);
    }

    /**
     * Typed ResBean<CourseData>.
     */
    public void getCourseData(Map<String, String> options, Subscriber<ResBean<CourseData>> subscriber) {
        getRetrofitService().getCourseData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<CourseDetailData>.
     */
    public void getCourseDetailData(Map<String, String> options, Subscriber<ResBean<CourseDetailData>> subscriber) {
        getRetrofitService().getCourseDetailData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Retries through RetryOnFailure before delivering UpdateBean, so a brief network drop during
     * the update check need not reach the subscriber.
     */
    public void getUpdateInfo(Map<String, String> options, Subscriber<ResBean<UpdateBean>> subscriber) {
        getRetrofitService().getUpdateInfo(options).retryWhen(new RetryOnFailure()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<ReadNumData>.
     */
    public void getReadNumData(Map<String, String> options, Subscriber<ResBean<ReadNumData>> subscriber) {
        getRetrofitService().getReadNumData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable from getFenshiDeals; see getPanhouFenshiDeals for the other FenshiDealData
     * source.
     */
    public Observable<ResBean<FenshiDealData>> getFenshiDealsSync(Map<String, String> options) {
        return getRetrofitService().getFenshiDeals(options);
    }

    /**
     * Calls getMarketHotData; typed ResBean<MarketDataBean>.
     */
    public void getMarketHot(Map<String, String> options, Subscriber<ResBean<MarketDataBean>> subscriber) {
        getRetrofitService().getMarketHotData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of MarketTreasureData.
     */
    public Observable<ResBean<MarketTreasureData>> getMarketData(Map<String, String> options) {
        return getRetrofitService().getMarketData(options);
    }

    /**
     * Cold Observable of GuessMarketData.
     */
    public Observable<ResBean<GuessMarketData>> getDapanGuessData(Map<String, String> options) {
        return getRetrofitService().getDapanGuessData(options);
    }

    /**
     * The optionls parameter is forwarded unchanged to getQgldData; the result is cold.
     */
    public Observable<ResBean<QgldBean>> getQgldDataSync(Map<String, String> optionls) {
        return getRetrofitService().getQgldData(optionls);
    }

    /**
     * Cold Observable of ConsultListData.
     */
    public Observable<ResBean<ConsultListData>> getConsultListDataSync(Map<String, String> options) {
        return getRetrofitService().getConsultListData(options);
    }

    /**
     * Reads settings through getPageSetting, typed ResBean<KeySortData>.
     */
    public void getPageSettingData(Map<String, String> options, Subscriber<ResBean<KeySortData>> subscriber) {
        getRetrofitService().getPageSetting(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Writes settings through savePageSetting; only a raw ResBean comes back.
     */
    public void savePageSettingData(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().savePageSetting(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls modifyPushSetting; raw ResBean result. The read side is getPushSetting below.
     */
    public void changePushSetting(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().modifyPushSetting(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getPushSettingData; typed ResBean<PushSettingData>.
     */
    public void getPushSetting(Map<String, String> options, Subscriber<ResBean<PushSettingData>> subscriber) {
        getRetrofitService().getPushSettingData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<BlockSubData>.
     */
    public void getBlockSubData(Map<String, String> options, Subscriber<ResBean<BlockSubData>> subscriber) {
        getRetrofitService().getBlockSubData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Cold Observable of OrderListData.
     */
    public Observable<ResBean<OrderListData>> getOrderListDataSync(Map<String, String> options) {
        return getRetrofitService().getOrderListData(options);
    }

    /**
     * Typed ResBean<RoomMessageData>; messages are sent through postRoomMessage.
     */
    public void getRoomMessageData(Map<String, String> options, Subscriber<ResBean<RoomMessageData>> subscriber) {
        getRetrofitService().getRoomMessageData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Typed ResBean<PayOptionsData>.
     */
    public void getProductPayOption(Map<String, String> options, Subscriber<ResBean<PayOptionsData>> subscriber) {
        getRetrofitService().getProductPayOption(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<DepartOperateHisInfo>.
     */
    public void getDepartOperateHistoryData(Map<String, String> options, Subscriber<ResBean<DepartOperateHisInfo>> subscriber) {
        getRetrofitService().getDepartOperateHistoryData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<CouponListData>.
     */
    public void getProductCouponData(Map<String, String> options, Subscriber<ResBean<CouponListData>> subscriber) {
        getRetrofitService().getProductCouponData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Typed ResBean<CallCenterData>; the matching write is postCallCenterCommitData.
     */
    public void getCallCenterListData(Map<String, String> options, Subscriber<ResBean<CallCenterData>> subscriber) {
        getRetrofitService().getCallCenterListData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<SettingData>.
     */
    public void getKLineSettingList(Map<String, String> options, Subscriber<ResBean<SettingData>> subscriber) {
        getRetrofitService().getKLineSettingList(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<TeachAllData>.
     */
    public void getTeachAllData(Map<String, String> options, Subscriber<ResBean<TeachAllData>> subscriber) {
        getRetrofitService().getTeachAllData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<TeachItemData>.
     */
    public void getTeachContentData(Map<String, String> options, Subscriber<ResBean<TeachItemData>> subscriber) {
        getRetrofitService().getTeachContentData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<HistoryMinuteBean>.
     */
    public void getHistoryMinuteData(Map<String, String> options, Subscriber<ResBean<HistoryMinuteBean>> subscriber) {
        getRetrofitService().getHistoryMinuteData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of HomeData. getSubjectHomeDataSycn returns the same type from a separate
     * service method.
     */
    public Observable<ResBean<HomeData>> getHomeDataSync(Map<String, String> options) {
        return getRetrofitService().getHomeData(options);
    }

    /**
     * Typed ResBean<AlipayOrderData>.
     */
    public void getAliPayOrderData(Map<String, String> options, Subscriber<ResBean<AlipayOrderData>> subscriber) {
        getRetrofitService().getAliPayOrderData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<TradeBean>.
     */
    public void getTradeData(Map<String, String> options, Subscriber<ResBean<TradeBean>> subscriber) {
        getRetrofitService().getTradeData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<KaihuEventData>.
     */
    public void getTradeEventData(Map<String, String> options, Subscriber<ResBean<KaihuEventData>> subscriber) {
        getRetrofitService().getTradeEventData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<NorthJustFundData>.
     */
    public void getNorthFundData(Map<String, String> options, Subscriber<ResBean<NorthJustFundData>> subscriber) {
        getRetrofitService().getNorthFundData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Posts a share report; the reply is only a raw ResBean.
     */
    public void postShareReport(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postShareReport(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Typed ResBean<ContactOfficalData>, the same payload type as getCommunityApplyData.
     */
    public void getContactOfficalData(Map<String, String> options, Subscriber<ResBean<ContactOfficalData>> subscriber) {
        getRetrofitService().getContactOfficalData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable from getNorthStocks.
     */
    public Observable<ResBean<NorthStocksData>> getNorthStocksSync(Map<String, String> options) {
        return getRetrofitService().getNorthStocks(options);
    }

    /**
     * Cold Observable from getNorthTeach.
     */
    public Observable<ResBean<NorthTeachData>> getNorthTeachSync(Map<String, String> options) {
        return getRetrofitService().getNorthTeach(options);
    }

    /**
     * Raw ResponseBody from getZpzyData.
     */
    public void getZpzyData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getZpzyData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getZtkpData. getZtkpDataSync instead calls getZtkpDataNew and is
     * typed.
     */
    public void getZtkpData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getZtkpData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls the getZtkpDataNew service method, not getZtkpData, and returns a typed cold
     * Observable.
     */
    public Observable<ResBean<ZtkpBean>> getZtkpDataSync(Map<String, String> options) {
        return getRetrofitService().getZtkpDataNew(options);
    }

    /**
     * Calls weiXinPay. The subscriber is typed PayOrderData directly, with no ResBean envelope.
     */
    public void getWinxinPayResult(Map<String, String> options, Subscriber<PayOrderData> subscriber) {
        getRetrofitService().weiXinPay(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls addTopicComment; the reply is typed CommentReturnData.
     */
    public void postTopicComment(Map<String, String> options, Subscriber<ResBean<CommentReturnData>> subscriber) {
        getRetrofitService().addTopicComment(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls addTopicGuess; the reply is typed GuessReturnData.
     */
    public void postTopicGuess(Map<String, String> options, Subscriber<ResBean<GuessReturnData>> subscriber) {
        getRetrofitService().addTopicGuess(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Shares the CommentReturnData payload with postTopicComment but calls deleteTopicComment.
     */
    public void deleteTopicComment(Map<String, String> options, Subscriber<ResBean<CommentReturnData>> subscriber) {
        getRetrofitService().deleteTopicComment(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<GuxingData>.
     */
    public void getStockGuxing(Map<String, String> options, Subscriber<ResBean<GuxingData>> subscriber) {
        getRetrofitService().getStockGuxing(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of BlockRegionStockData.
     */
    public Observable<ResBean<BlockRegionStockData>> getBkStockData(Map<String, String> options) {
        return getRetrofitService().getBkStockData(options);
    }

    /**
     * Raw ResponseBody from getZiXuanNoticeData.
     */
    public void getZiXuanNoticeData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getZiXuanNoticeData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of AnnouncementStockData.
     */
    public Observable<ResBean<AnnouncementStockData>> getAnnouncementStockDataSync(Map<String, String> options) {
        return getRetrofitService().getAnnouncementStockData(options);
    }


    /**
     * Typed ResBean<ResearchStockData>.
     */
    public void getResearchStockData(Map<String, String> options, Subscriber<ResBean<ResearchStockData>> subscriber) {
        getRetrofitService().getResearchStockData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getRecomClose.
     */
    public void getRecomClose(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getRecomClose(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<RelativeBlockData>.
     */
    public void getStockRelativeBlockData(Map<String, String> options, Subscriber<ResBean<RelativeBlockData>> subscriber) {
        getRetrofitService().getStockRelativeBlockData(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The parameter is named groupId but holds the whole options map, which is forwarded as is;
     * the result is a raw body.
     */
    public void getHomeEventData(Map<String, String> groupId, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getHomeEventData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getFeatrueStockData on the service; the payload type is SingleStockBean.
     */
    public void getFeatureStockData(Map<String, String> groupId, Subscriber<ResBean<SingleStockBean>> subscriber) {
        getRetrofitService().getFeatrueStockData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Subscriber overload of the topic list. getTopicListDataSync issues the same service call
     * without scheduling.
     */
    public void getTopicListData(Map<String, String> groupId, Subscriber<ResBean<CommunityTopicListData>> subscriber) {
        getRetrofitService().getTopicListData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Same getTopicListData service call as the overload above, returned cold.
     */
    public Observable<ResBean<CommunityTopicListData>> getTopicListDataSync(Map<String, String> options) {
        return getRetrofitService().getTopicListData(options);
    }

    /**
     * Calls getTopicDetialInfo; typed TopicDetailData.
     */
    public void getTopicDetailInfo(Map<String, String> groupId, Subscriber<ResBean<TopicDetailData>> subscriber) {
        getRetrofitService().getTopicDetialInfo(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getTopicDetialInfoV; its payload is ComunityDetailData, not TopicDetailData.
     */
    public void getTopicDetailInfoV(Map<String, String> groupId, Subscriber<ResBean<ComunityDetailData>> subscriber) {
        getRetrofitService().getTopicDetialInfoV(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getTopicReviewData, which is typed with the same TopicDetailData as
     * getTopicDetailInfo.
     */
    public void getTopicPreviewData(Map<String, String> groupId, Subscriber<ResBean<TopicDetailData>> subscriber) {
        getRetrofitService().getTopicReviewData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postTopicReceive.
     */
    public void postTopicReceive(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postTopicReceive(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * postCourseLike and postCourseUnLike are separate service calls. Nothing here orders or
     * deduplicates rapid toggles.
     */
    public void postCourseLike(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postCourseLike(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Undo counterpart of postCourseLike; raw ResBean result.
     */
    public void postCourseUnLike(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postCourseUnLike(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postTopicLike.
     */
    public void postTopicLike(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postTopicLike(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postTopicUnLike.
     */
    public void postTopicUnLike(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postTopicUnLike(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getZiXuanData with the subscriber typed ZiXuanListData and no ResBean envelope.
     * getZixuanData below differs only in letter case.
     */
    public void getZiXuanListData(Map<String, String> groupId, Subscriber<ZiXuanListData> subscriber) {
        getRetrofitService().getZiXuanData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getZixuanListData and wraps ZixuanListData, a different class from ZiXuanListData, in
     * ResBean.
     */
    public void getZixuanData(Map<String, String> groupId, Subscriber<ResBean<ZixuanListData>> subscriber) {
        getRetrofitService().getZixuanListData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Subscriber variant. The two Observable variants at the end of the class call the same
     * getSingleStockData service method.
     */
    public void getSingleStockData(Map<String, String> groupId, Subscriber<ResBean<SingleStockBean>> subscriber) {
        getRetrofitService().getSingleStockData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of HomePageHomeInfo from getZixuanEventDataNew.
     */
    public Observable<ResBean<HomePageHomeInfo>> getZixuanEventDataNewSync(Map<String, String> groupId) {
        return getRetrofitService().getZixuanEventDataNew(groupId);
    }


    /**
     * Retries through RetryOnFailure, then hands the subscriber the raw ResponseBody of the last
     * attempt.
     */
    public void getZixuanEventData(Map<String, String> groupId, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getZixuanEventData(groupId).retryWhen(new RetryOnFailure()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<GroupSettingData>.
     */
    public void getZixuanGroupData(Map<String, String> groupId, Subscriber<ResBean<GroupSettingData>> subscriber) {
        getRetrofitService().getZixuanGroupData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<ZixuanAutoAddSettingData>; the write side is postZixuanAutoAdd.
     */
    public void getZixuanAutoAddSettingData(Map<String, String> groupId, Subscriber<ResBean<ZixuanAutoAddSettingData>> subscriber) {
        getRetrofitService().getZixuanAutoAddSettingData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getZixuanYidongData; typed UserTransactionData.
     */
    public void getZixuanYidong(Map<String, String> groupId, Subscriber<ResBean<UserTransactionData>> subscriber) {
        getRetrofitService().getZixuanYidongData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<TopicTagListData>.
     */
    public void getTopicTagListData(Map<String, String> groupId, Subscriber<ResBean<TopicTagListData>> subscriber) {
        getRetrofitService().getTopicTagListData(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 黑名单列表
     */
    public Observable<ResBean<FollowListData>> getShieldGuestList(Map<String, String> groupId) {
        // Cold Observable shaped as FollowListData, like the follow and recommendation lists.
        return getRetrofitService().getShieldGuestList(groupId);
    }

    /**
     * 推荐关注列表
     */
    public Observable<ResBean<FollowListData>> getRecommendFollowGuestList(Map<String, String> groupId) {
        // Cold Observable typed FollowListData, sent to the getRecommendFollowGuestList service
        // method.
        return getRetrofitService().getRecommendFollowGuestList(groupId);
    }

    /**
     * Cold Observable typed FollowListData from getFollowConsultList.
     */
    public Observable<ResBean<FollowListData>> getFollowConsultList(Map<String, String> groupId) {
        return getRetrofitService().getFollowConsultList(groupId);
    }

    /**
     * Raw ResBean result for postVoiceMsgNotice.
     */
    public void postVoiceMsgNotice(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postVoiceMsgNotice(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Login goes through the UC service, so it reaches the UC base URL. The ResLoginBean payload
     * arrives on the main thread.
     */
    public void postThirdPartyLoginMsg(Map<String, String> groupId, Subscriber<ResBean<ResLoginBean>> subscriber) {
        getUcRetrofitService().postThirdPartyLoginMsg(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Binding also uses the UC service; typed BindResultData, the same type bindMobile returns.
     */
    public void postBindAccount(Map<String, String> groupId, Subscriber<ResBean<BindResultData>> subscriber) {
        getUcRetrofitService().postBindAccount(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * UC service; returns only a raw ResBean envelope.
     */
    public void postCancelBind(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getUcRetrofitService().postCancelBind(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Default service; the raw body is left for the subscriber to interpret.
     */
    public void imgToCode(Map<String, String> groupId, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().imgToCode(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postUserShieldAuthorAdd.
     */
    public void postUserShieldAuthorAdd(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postUserShieldAuthorAdd(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postUserShieldAuthorCancel.
     */
    public void postUserShieldAuthorCancel(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postUserShieldAuthorCancel(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postReport.
     */
    public void postReport(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postReport(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Goes through the default service, not the UC one, and returns ResBean<CookieBaseData>.
     */
    public void postUserUnRegisterAccount(Map<String, String> groupId, Subscriber<ResBean<CookieBaseData>> subscriber) {
        getRetrofitService().postUserUnRegisterAccount(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postUserNoticeAuthor.
     */
    public void postUserNoticeAuthor(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postUserNoticeAuthor(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postReadMsg.
     */
    public void postReadMsg(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postReadMsg(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postCommunityTopicDelete.
     */
    public void postCommunityTopicDelete(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postCommunityTopicDelete(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postLivePlayEvent.
     */
    public void postLivePlayEvent(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postLivePlayEvent(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed LiveReserveData, the same payload as the cancel call below.
     */
    public void postLiveAddAppoint(Map<String, String> groupId, Subscriber<ResBean<LiveReserveData>> subscriber) {
        getRetrofitService().postLiveAddAppoint(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls postLiveCancleAppoint; its LiveReserveData payload matches postLiveAddAppoint.
     */
    public void postLiveCancleAppoint(Map<String, String> groupId, Subscriber<ResBean<LiveReserveData>> subscriber) {
        getRetrofitService().postLiveCancleAppoint(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postLiveUserRecord.
     */
    public void postLiveUserRecord(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postLiveUserRecord(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postArticleLike.
     */
    public void postArticleLike(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postArticleLike(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postArticleCollect.
     */
    public void postArticleCollect(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postArticleCollect(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postArticleUnLike.
     */
    public void postArticleUnLike(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postArticleUnLike(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postArticleUnCollect.
     */
    public void postArticleUnCollect(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postArticleUnCollect(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postCreateMsg.
     */
    public void postCreateMsg(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postCreateMsg(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postTopic.
     */
    public void postTopic(Map<String, String> groupId, Subscriber<ResBean> subscriber) {
        getRetrofitService().postTopic(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Sent through the default service, not the UC one; the raw body is returned.
     */
    public void updateAuthRealNameData(Map<String, String> groupId, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().updateAuthRealNameData(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Returns ResBean<ContactOfficalData>, the same type as getContactOfficalData, from
     * getCommunityApplyData.
     */
    public void getCommunityApplyData(Map<String, String> groupId, Subscriber<ResBean<ContactOfficalData>> subscriber) {
        getRetrofitService().getCommunityApplyData(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getMessageCenterListData; typed MessageCenterData.
     */
    public void getMessageCenterList(Map<String, String> groupId, Subscriber<ResBean<MessageCenterData>> subscriber) {
        getRetrofitService().getMessageCenterListData(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Subscriber variant of getRankStockIndexData. The Sync method below returns the same service
     * call cold.
     */
    public void getRankStockIndexData(Map<String, String> groupId, Subscriber<ResBean<RankStockData>> subscriber) {
        getRetrofitService().getRankStockIndexData(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Same service request as the Subscriber variant, left unscheduled for the caller.
     */
    public Observable<ResBean<RankStockData>> getRankStockIndexDataSync(Map<String, String> groupId) {
        return getRetrofitService().getRankStockIndexData(groupId);
    }

    /**
     * Typed ResBean<NorthHighDiagnosisData>.
     */
    public void getNorthHightZhengu(Map<String, String> groupId, Subscriber<ResBean<NorthHighDiagnosisData>> subscriber) {
        getRetrofitService().getNorthHightZhengu(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<NorthHighFeatruePickData>.
     */
    public void getNorthStockPickCondition(Map<String, String> groupId, Subscriber<ResBean<NorthHighFeatruePickData>> subscriber) {
        getRetrofitService().getNorthStockPickCondition(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<NorthHighSeatTrendsData>.
     */
    public void getNorthStockPickSeatTrendsCondition(Map<String, String> groupId, Subscriber<ResBean<NorthHighSeatTrendsData>> subscriber) {
        getRetrofitService().getNorthStockPickSeatTrendsCondition(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<NorthHighFeatureStoskData>. The full list comes from
     * getNorthFeatureStockAllData.
     */
    public void getNorthFeatureStockData(Map<String, String> groupId, Subscriber<ResBean<NorthHighFeatureStoskData>> subscriber) {
        getRetrofitService().getNorthFeatureStockData(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of NorthFeatureStockMoreData.
     */
    public Observable<ResBean<NorthFeatureStockMoreData>> getNorthFeatureStockAllData(Map<String, String> groupId) {
        return getRetrofitService().getNorthFeatureStockAllData(groupId);
    }

    /**
     * Typed ResBean<NorthStockSearchData>.
     */
    public void getNorthStockSearchData(Map<String, String> groupId, Subscriber<ResBean<NorthStockSearchData>> subscriber) {
        getRetrofitService().getNorthStockSearchData(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of NorthStockFilterResultData.
     */
    public Observable<ResBean<NorthStockFilterResultData>> getNorthStockFilterResultData(Map<String, String> groupId) {
        return getRetrofitService().getNorthStockFilterResultData(groupId);
    }

    /**
     * Calls getNorthIndex and returns a cold NorthViewAllData Observable.
     */
    public Observable<ResBean<NorthViewAllData>> getNorthIndexSync(Map<String, String> groupId) {
        return getRetrofitService().getNorthIndex(groupId);
    }

    /**
     * Calls getPlateStocksData and returns a cold BlockIndexStockGg Observable.
     */
    public Observable<ResBean<BlockIndexStockGg>> getPlateStocks(Map<String, String> groupId) {
        return getRetrofitService().getPlateStocksData(groupId);
    }

    /**
     * Retries through RetryOnFailure, so a failed device-info post is resent upstream before any
     * error reaches the subscriber.
     */
    public void postDeviceInfo(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postDeviceInfo(options).retryWhen(new RetryOnFailure()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cold Observable of TagData.
     */
    public Observable<ResBean<TagData>> getTagRelativeTopicListDataSync(Map<String, String> groupId) {
        return getRetrofitService().getTagRelativeTopicListData(groupId);
    }

    /**
     * Cold Observable of SubjectResearchStockData.
     */
    public Observable<ResBean<SubjectResearchStockData>> getSubjectResearchStockDataSync(Map<String, String> groupId) {
        return getRetrofitService().getSubjectResearchStockData(groupId);
    }

    /**
     * Cold Observable of TuoshuiData from getReoprtTuoshuiData.
     */
    public Observable<ResBean<TuoshuiData>> getReoprtTuoshuiData(Map<String, String> groupId) {
        return getRetrofitService().getReoprtTuoshuiData(groupId);
    }

    /**
     * Retrofit reads QueryMap only on interface methods, so here it changes nothing. The map goes
     * unchanged to getSubjectHomeData.
     */
    public Observable<ResBean<HomeData>> getSubjectHomeDataSycn(@QueryMap Map<String, String> options) {
        return getRetrofitService().getSubjectHomeData(options);
    }

    /**
     * Returns exactly the same cold request as getSingleStockData(Map) below.
     */
    public Observable<ResBean<SingleStockBean>> getSingleStockDataSync(Map<String, String> options) {
        return getRetrofitService().getSingleStockData(options);
    }

    /**
     * Same body as getSingleStockDataSync. Java tells this overload apart from the Subscriber
     * variant by its parameter list.
     */
    public Observable<ResBean<SingleStockBean>> getSingleStockData(Map<String, String> options) {
        return getRetrofitService().getSingleStockData(options);
    }

    /**
     * Typed ResBean<ReadMsgUploadResult>.
     */
    public void uploadPushMsgId(Map<String, String> options, Subscriber<ResBean<ReadMsgUploadResult>> subscriber) {
        getRetrofitService().uploadPushMsgId(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Map values are ready-built OkHttp RequestBody parts rather than strings, so the caller sets
     * each part's media type and content.
     */
    public void postUploadImageData(Map<String, RequestBody> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().uploadImage(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postDeleteMsg.
     */
    public void postDeleteMsg(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postDeleteMsg(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The payload is a plain String inside ResBean.
     */
    public void deleteMessage(Map<String, String> options, Subscriber<ResBean<String>> subscriber) {
        getRetrofitService().deleteMessage(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * ResBean<String>, the same shape as deleteMessage.
     */
    public void commitMessageData(Map<String, String> options, Subscriber<ResBean<String>> subscriber) {
        getRetrofitService().commitMessageData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed SendMsgResult, also used by postRoomMessage.
     */
    public void postCallCenterCommitData(Map<String, String> options, Subscriber<ResBean<SendMsgResult>> subscriber) {
        getRetrofitService().postCallCenterCommitData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed SendMsgResult; the matching read is getRoomMessageData.
     */
    public void postRoomMessage(Map<String, String> options, Subscriber<ResBean<SendMsgResult>> subscriber) {
        getRetrofitService().postRoomMessage(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * A raw ResBean, although the name suggests data retrieval.
     */
    public void getUserRecommendStockData(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().getUserRecommendStockData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<StockGroupData>.
     */
    public void getStockGroupData(Map<String, String> options, Subscriber<ResBean<StockGroupData>> subscriber) {
        getRetrofitService().getStockGroupData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Merging runs through the UC service and returns CookieBaseData, the same type as
     * postUserUnRegisterAccount.
     */
    public void postMergeAccount(Map<String, String> options, Subscriber<ResBean<CookieBaseData>> subscriber) {
        getUcRetrofitService().postMergeAccount(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postOrderCancel.
     */
    public void postOrderCancel(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postOrderCancel(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Sent through the default service, not the third-party host used by getWeiXinUserInfo; the
     * raw body is returned.
     */
    public void postWeiXinUserInfo(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().postWeiXinUserInfo(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls the service's freeSubscribe; raw ResBean result.
     */
    public void postFreeSubscribe(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().freeSubscribe(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postJhjjSwitch.
     */
    public void postJhjjSwitch(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postJhjjSwitch(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls warnVipData; typed WarnVipData.
     */
    public void getStockWarnVipData(Map<String, String> options, Subscriber<ResBean<WarnVipData>> subscriber) {
        getRetrofitService().warnVipData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls warnAllSetting; typed WarnAllData.
     */
    public void getWarnList(Map<String, String> options, Subscriber<ResBean<WarnAllData>> subscriber) {
        getRetrofitService().warnAllSetting(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls warnSave; the payload type is ZixuanResult, shared with addZiXuan.
     */
    public void saveStockWarnSetting(Map<String, String> options, Subscriber<ResBean<ZixuanResult>> subscriber) {
        getRetrofitService().warnSave(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls warnSetting; typed WarnSettingData.
     */
    public void getStockWarnSetting(Map<String, String> options, Subscriber<ResBean<WarnSettingData>> subscriber) {
        getRetrofitService().warnSetting(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls warnDelete; raw ResBean result.
     */
    public void deleteWarn(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().warnDelete(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Save side of the filter. getRealtimelhbFilterData below reads it back as
     * RankListSetFilterBean.
     */
    public void saveRealtimelhbFilterData(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().saveRealtimelhbFilterData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed RankListSetFilterBean, the same model getRankListFilterData returns.
     */
    public void getRealtimelhbFilterData(Map<String, String> options, Subscriber<ResBean<RankListSetFilterBean>> subscriber) {
        getRetrofitService().getRealtimelhbFilterData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Write side, raw ResBean. getDabanWarnSettingData reads the setting back typed.
     */
    public void postDabanWarnSettingData(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postDabanWarnSettingData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getJhjjChartData.
     */
    public void getJhjjChartData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getJhjjChartData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Typed ResBean<DabanWarnSettingData>.
     */
    public void getDabanWarnSettingData(Map<String, String> options, Subscriber<ResBean<DabanWarnSettingData>> subscriber) {
        getRetrofitService().getDabanWarnSettingData(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Calls getDabanWarn; typed DabanListData.
     */
    public void getDabanWarnList(Map<String, String> options, Subscriber<ResBean<DabanListData>> subscriber) {
        getRetrofitService().getDabanWarn(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for saveDabanWarn.
     */
    public void saveDabanWarn(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().saveDabanWarn(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Raw ResBean result for uploadSearchKeys.
     */
    public void uploadSearchKeys(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().uploadSearchKeys(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Lazily creates the single instance with double-checked locking. Once it is set, calls skip
     * the lock entirely.
     */
    public static HttpHelper getInstance() {
        // The first, unlocked check keeps the common path free of synchronization.
        if (null == instance) {
            // Two threads can both pass the first check at once. The class lock lets only one of
            // them enter.
            synchronized (HttpHelper.class) {
                // The second check stops the later thread from building another object. Example: A
                // and B both see null; A locks and creates the instance; B then locks, sees it
                // set, and skips.
                if (null == instance) {
                    instance = new HttpHelper();
                }
            }
        }
        // Every caller gets the same reference from here on.
        return instance;
    }

    /**
     * A shorthand that passes false to the one-argument getRetrofit.
     */
    @NonNull
    public static Retrofit getRetrofit() {
        return getRetrofit(false);
    }

    /**
     * Builds a new Retrofit on each call; nothing is cached, so every service method pays the
     * construction cost.
     */
    @NonNull
    public static Retrofit getRetrofit(boolean isUc) {

        // Gson uses serializeNulls, so null fields in serialized request objects are written as
        // JSON null instead of being left out. The RxJava2 adapter makes each service method
        // return an Observable.
        return new Retrofit.Builder()
                .baseUrl(UrlConfig.Base.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClientUtils.getInstance(false))
                .build();
    }

    /**
     * Builds with the same converter, adapter and client as getRetrofit but against getBaseUcUrl.
     * Only getUcRetrofitService uses it.
     */
    public static Retrofit getRetrofitUC() {
        // Rebuilt on every call, just like getRetrofit.
        return new Retrofit.Builder()
                .baseUrl(UrlConfig.Base.getBaseUcUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClientUtils.getInstance(false))
                .build();
    }

    /**
     * Private builder for the fixed third-party host. Only getWeixinRetrofitService uses it.
     */
    private Retrofit createWeixinRetrofit() {
        // A hard-coded base URL, not from UrlConfig, so it does not follow the environment that
        // UrlConfig.Base selects.
        return new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClientUtils.getInstance(false))
                .build();
    }

    /**
     * Creates a new RetrofitService proxy from a new Retrofit on each call.
     * getCommunityTopicAuthorData is the only method here that passes the flag explicitly.
     */
    public RetrofitService getRetrofitService(boolean isUc) {
        // create builds a dynamic proxy that turns each RetrofitService method call into a
        // request.
        return getRetrofit(isUc).create(RetrofitService.class);
    }

    /**
     * Default service used by most wrappers; it passes false.
     */
    public RetrofitService getRetrofitService() {
        return getRetrofitService(false);
    }

    /**
     * UC proxy for the account-related calls; private, so outside code reaches the UC host only
     * through these wrappers.
     */
    private RetrofitService getUcRetrofitService() {
        return getRetrofitUC().create(RetrofitService.class);
    }


    /**
     * Proxy against the fixed third-party host. Only getWeiXinUserInfo uses it.
     */
    private RetrofitService getWeixinRetrofitService() {
        return createWeixinRetrofit().create(RetrofitService.class);
    }

    /**
     * Calls addZixuan and returns the raw body. addZiXuan below calls addOptonal and returns typed
     * ZixuanResult.
     */
    public void addStockCode(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().addZixuan(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls deleteOptional; raw ResBean result.
     */
    public void delZiXuan(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().deleteOptional(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls addOptonal; typed ResBean<ZixuanResult>.
     */
    public void addZiXuan(Map<String, String> options, Subscriber<ResBean<ZixuanResult>> subscriber) {
        getRetrofitService().addOptonal(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from synchronousZiXuan; despite its name, the call is asynchronous here
     * like the other Subscriber wrappers.
     */
    public void synchronousZiXuan(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().synchronousZiXuan(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * ResBean<String> payload from checkZiXuan.
     */
    public void checkZiXuan(Map<String, String> options, Subscriber<ResBean<String>> subscriber) {
        getRetrofitService().checkZiXuan(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 导出数据
     */
    public void getExportData(Map<String, String> options, Subscriber<ResBean<DataExportData>> subscriber) {
        // Calls getDataExport; typed DataExportData.
        getRetrofitService().getDataExport(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls reportYYBTags with the options map; raw body.
     */
    public void postYYBTAG(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().reportYYBTags(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * UC service; typed BindResultData, like postBindAccount.
     */
    public void bindMobile(Map<String, String> options, Subscriber<ResBean<BindResultData>> subscriber) {
        getUcRetrofitService().bindMobile(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * UC service; typed AccountBindData.
     */
    public void getAccountBindData(Map<String, String> options, Subscriber<ResBean<AccountBindData>> subscriber) {
        getUcRetrofitService().getAccountBindData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The only caller of the third-party proxy; the raw body comes back from that host.
     */
    public void getWeiXinUserInfo(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getWeixinRetrofitService().getWeiXinUserInfo(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Typed PayOrderData with no ResBean envelope, like getWinxinPayResult.
     */
    public void createOrder(Map<String, String> options, Subscriber<PayOrderData> subscriber) {
        getRetrofitService().createOrder(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Typed ResBean<DataCenterBean>.
     */
    public void dataCenter(Map<String, String> options, Subscriber<ResBean<DataCenterBean>> subscriber) {
        getRetrofitService().dataCenter(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls getAILabData; typed AiDataBean, shared with getAIStock.
     */
    public void getAILab(Map<String, String> options, Subscriber<ResBean<AiDataBean>> subscriber) {
        getRetrofitService().getAILabData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls getAIStockData; same AiDataBean payload as getAILab.
     */
    public void getAIStock(Map<String, String> options, Subscriber<ResBean<AiDataBean>> subscriber) {
        getRetrofitService().getAIStockData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Cold Observable of ArticleCollectData.
     */
    public Observable<ResBean<ArticleCollectData>> getAllArticleCollectDataSync(Map<String, String> options) {
        return getRetrofitService().getAllArticleCollectData(options);
    }

    /**
     * url is passed as the first argument to getCommonRequestData, so one wrapper serves any
     * caller-chosen endpoint whose reply fits the raw ResBean envelope.
     */
    public <T> void getCommmonRequestData(String url, Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().getCommonRequestData(url, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Read side, typed CommonKeySortBean.
     */
    public void getCommonKeySortListData(Map<String, String> options, Subscriber<ResBean<CommonKeySortBean>> subscriber) {
        getRetrofitService().getCommonKeySortListData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Write side; the payload is a plain String.
     */
    public void saveCommonKeySortListData(Map<String, String> options, Subscriber<ResBean<String>> subscriber) {
        getRetrofitService().saveCommonKeySortListData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Typed ResBean<ProductAndAgrementPayData>.
     */
    public void getCommunityPayInfo(Map<String, String> options, Subscriber<ResBean<ProductAndAgrementPayData>> subscriber) {
        getRetrofitService().getCommunityPayInfo(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Forwards isUc to getRetrofitService(isUc) and returns the cold Observable for the caller to
     * schedule.
     */
    public Observable<ResBean<AuthorAndTopicListData>> getCommunityTopicAuthorData(Map<String, String> options, boolean isUc) {
        return getRetrofitService(isUc).getCommunityTopicAuthorData(options);
    }

    /**
     * Typed ResBean<CouponAllData>.
     */
    public void getCouponCenterData(Map<String, String> options, Subscriber<ResBean<CouponAllData>> subscriber) {
        getRetrofitService().getCouponCenterData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Typed ResBean<ReceiveCouponData>.
     */
    public void postReceiveCoupon(Map<String, String> options, Subscriber<ResBean<ReceiveCouponData>> subscriber) {
        getRetrofitService().postReceiveCoupon(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw ResponseBody from getDoBidRes.
     */
    public void getDoBidRes(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().getDoBidRes(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Typed ResBean<EventAlertData>.
     */
    public void getEventAlertData(Map<String, String> options, Subscriber<ResBean<EventAlertData>> subscriber) {
        getRetrofitService().getEventAlertData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls getInteractiveAllData; typed InteractiveDataInfo.
     */
    public void getInteractiveData(Map<String, String> options, Subscriber<ResBean<InteractiveDataInfo>> subscriber) {
        getRetrofitService().getInteractiveAllData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Typed ResBean<RealTimeWatchData>.
     */
    public void getInteractiveVipData(Map<String, String> options, Subscriber<ResBean<RealTimeWatchData>> subscriber) {
        getRetrofitService().getInteractiveVipData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls postPayResultData; raw ResponseBody. getPayResultDataNew returns a typed bean instead.
     */
    public void getPayResultData(Map<String, String> options, Subscriber<ResponseBody> subscriber) {
        getRetrofitService().postPayResultData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls postPayResultDataNew with the subscriber typed PayResultData and no ResBean envelope.
     */
    public void getPayResultDataNew(Map<String, String> options, Subscriber<PayResultData> subscriber) {
        getRetrofitService().postPayResultDataNew(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Typed ResBean<ReportListData>.
     */
    public void getReportList(Map<String, String> options, Subscriber<ResBean<ReportListData>> subscriber) {
        getRetrofitService().getReportList(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postAcceptProtocol.
     */
    public void postAcceptProtocol(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postAcceptProtocol(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Write side of the auto-add setting that getZixuanAutoAddSettingData reads.
     */
    public void postZixuanAutoAdd(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postZixuanAutoAdd(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postZixuanGroupAdd. These group writes are independent requests, so
     * concurrent calls may complete in any order.
     */
    public void postZixuanGroupAdd(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postZixuanGroupAdd(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postZixuanGroupDelete.
     */
    public void postZixuanGroupDelete(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postZixuanGroupDelete(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postZixuanGroupModifyName.
     */
    public void postZixuanGroupModifyName(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postZixuanGroupModifyName(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postZixuanGroupSort.
     */
    public void postZixuanGroupSort(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postZixuanGroupSort(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postZixuanGroupUpdateStatus.
     */
    public void postZixuanGroupUpdateStatus(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postZixuanGroupUpdateStatus(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw ResBean result for postZixuanStockGroupSave, sent through the default service.
     */
    public void postZixuanStockGroupSave(Map<String, String> options, Subscriber<ResBean> subscriber) {
        getRetrofitService().postZixuanStockGroupSave(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
