/*
 * Builds and sends the app's server requests. Each public static method first returns early when
 * netConnectError, inherited from BaseNet, returns true. Otherwise it fills a RequestAttributes
 * with a URL, a response converter and a RequestParams of values, then hands it with the caller's
 * listener to OKRequestHelper as a GET or POST. The URL is UrlConfig's base address plus an
 * endpoint path. Results reach the caller only through that listener, since these methods return
 * nothing. The Uri upload variants first copy the content into a cache file on an AsyncTask
 * background thread, then start the multipart upload from onPostExecute, and no state is kept
 * between calls.
 */
package com.dalberix.dxw.base.net.asynchttp;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.device.ErrorReportManager;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.SalesDepartSubscribeResult;
import com.dalberix.dxw.base.converter.GeneralConverter;
import com.dalberix.dxw.base.converter.HomeInfoConverter;
import com.dalberix.dxw.base.converter.ObjConverter;
import com.dalberix.dxw.base.converter.ObjTagListConverter;
import com.dalberix.dxw.base.converter.StringConverter;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.event.bean.HomePageInfo;
import com.dalberix.dxw.homepage.blocktrading.bean.BlockTradeBean;
import com.dalberix.dxw.lhb.bangpai.bean.BangPaiInfo;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.OperaHisInfo;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.SalesDepartInfo;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.UserCombList;
import com.dalberix.dxw.lhb.salesdepartevalutes.bean.SalesDepartEvalInfo;
import com.dalberix.dxw.lhb.similarity.detail.bean.SimilarityInfo;
import com.dalberix.dxw.lhb.similarity.list.bean.SimilarityListInfo;
import com.dalberix.dxw.lhb.stocklast.bean.ResSortListBean;
import com.dalberix.dxw.lhb.unitarycity.bean.SameCityAllInfo;
import com.dalberix.dxw.lhb.zlcc.bean.StockZlccInfo;
import com.dalberix.dxw.main.fragment3.bean.SalesInfos;
import com.dalberix.dxw.main.fragment4.bean.FragBlockInfo;
import com.dalberix.dxw.search.bean.SearchHintInfo;
import com.dalberix.dxw.stock.bean.SearchHotRecommendBean;
import com.dalberix.dxw.uc.balance.bean.FlowlistBean;
import com.dalberix.dxw.uc.group.detail.bean.GroupDetailBean;
import com.dalberix.dxw.uc.group.list.bean.GroupListInfo;
import com.dalberix.dxw.uc.invite.bean.InviteGiftBean;
import com.dalberix.dxw.update.bean.UpdateBean;
import com.dalberix.dxw.utils.FileUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The class has no fields and only static methods, so every call builds fresh RequestAttributes
 * and RequestParams objects. The only inputs calls share are the activity, UrlConfig's base URLs
 * and the inherited netConnectError check.
 */
public class MainServerBusiness extends BaseNet{


    /**
     * Every entry of extras is copied into the GET parameters when extras is non-null; with null
     * extras the request goes out with an empty parameter set.
     */
    public static void reqHotRecommendData(BaseActivity activity, Map<String, String> extras, ResCallback listener) {
        // netConnectError receives only the activity, never the listener, so returning here means
        // this class never calls the listener for this attempt; every request method below begins
        // with the same check.
        if (netConnectError(activity)) {
            return;
        }
        //提示搜索项
        RequestAttributes<SearchHotRecommendBean> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "event/index/hotsearch");
        params.setConverter(new ObjConverter<>(SearchHotRecommendBean.class));

        RequestParams requestParams = new RequestParams();
        if (extras != null)
            requestParams.add(extras);
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * The optional sort keys and date are sent only when non-empty, page and pagecount always, and
     * each filterMap entry is appended afterwards. Example: page 2, pageCount 20, orderKey "" and
     * date "" give just page=2 and pagecount=20 plus the filters.
     */
    public static void reqBlockTrade(int page, int pageCount, String orderKey, String orderValue, String date,
                                     final Map<String, String> filterMap,
                                     final BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes<BlockTradeBean> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/stock/blocktrade");
        params.setConverter(new ObjConverter<>(BlockTradeBean.class));

        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(orderKey))
            requestParams.add("orderKey", orderKey);
        if (!TextUtils.isEmpty(orderValue))
            requestParams.add("orderValue", orderValue);
        if (!TextUtils.isEmpty(date))
            requestParams.add("date", date);
        requestParams.add("page", String.valueOf(page));
        requestParams.add("pagecount", String.valueOf(pageCount));

        // Looping over keySet and looking each value up adds entries in the map's own iteration
        // order. A null value is passed to add unchanged, unlike reqSearchHint, which drops null
        // values.
        if(filterMap!=null&&!filterMap.isEmpty()){
            for (String key : filterMap.keySet()) {
                String value = filterMap.get(key);
                requestParams.add(key, value);
            }
        }

        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * type selects one of four leaderboard endpoints, and the parameter set is the same for each.
     * orderKey and orderValue are added even when empty or null.
     */
    public static void reqRanksData(String type, String orderKey, String orderValue, final Map<String, String> filterMap, int page, int pageCount,
                                    final BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //风云榜
        RequestAttributes<ResSortListBean> params = new RequestAttributes<>(activity);
        // A switch on a String throws NullPointerException when type is null. A value matching
        // none of the four cases leaves the URL unset, and the request is still executed below.
        switch (type) {
            case "RANK_FRESH":// 最新营业部接口
                params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/yyb/fresh");
                break;
            case "RANK_STRENGTH"://实力营业部接口
                params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/yyb/strong");
                break;
            case "RANK_ACTIVE":// 最活跃营业部接口
                params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/yyb/activelist");
                break;
            case "RANK_PROFIT"://经典案例营业部接口
                params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/yyb/profitlist");
                break;
        }
        params.setConverter(new ObjConverter<>(ResSortListBean.class));

        RequestParams requestParams = new RequestParams();
        requestParams.add("orderKey", orderKey);
        requestParams.add("orderValue", orderValue);

        // Filters are added between the sort keys and the paging values, so they come after
        // orderKey and orderValue and before page and pagecount.
        if(filterMap!=null&&!filterMap.isEmpty()){
            for (String key : filterMap.keySet()) {
                String value = filterMap.get(key);
                requestParams.add(key, value);
            }
        }

        requestParams.add("page", String.valueOf(page));
        requestParams.add("pagecount", String.valueOf(pageCount));
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }



    /**
     * 获取为首页相关数据
     */
    public static void reqHomeData(BaseActivity activity, String lastTime, String lastMsgTime, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //热点、龙虎榜、大盘、消息


        RequestAttributes params = new RequestAttributes<>(activity);
        // The raw RequestAttributes has no result type argument; the reply is left to
        // HomeInfoConverter rather than to an ObjConverter given a bean class as in most calls
        // here.
        params.setUrl(UrlConfig.Base.getBaseUrl() + "dxwapp/index/index");
        params.setConverter(new HomeInfoConverter());

        RequestParams requestParams = new RequestParams();
        // last_time and last_msg_time are left out when null or empty. A load with neither time
        // therefore sends no parameters, and later calls send only the times the caller supplies.
        if (!TextUtils.isEmpty(lastTime))
            requestParams.add("last_time", lastTime);
        if (!TextUtils.isEmpty(lastMsgTime))
            requestParams.add("last_msg_time", lastMsgTime);

        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }



    public static void reqHomeMarket(BaseActivity activity, String day, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes<HomePageInfo> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "app/tape/index");
        params.setConverter(new ObjConverter<>(HomePageInfo.class));

        RequestParams requestParams = new RequestParams();
        // day is set with put rather than add and is left out when null or empty, in which case
        // the endpoint receives no parameters.
        if (!TextUtils.isEmpty(day))
            requestParams.put("day", day);

        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }


    /**
     * 大宗交易日报
     */
    public static void reqHomeBlock(BaseActivity activity, String filterDate, String day, String sortType, String hasCodition, final String type, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //大宗交易相关
        RequestAttributes<FragBlockInfo> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "app/subject/billboard");
        params.setConverter(new ObjConverter<>(FragBlockInfo.class));

        // Every value is added unconditionally, including nulls. hasCodition is sent under the
        // name isOpen, and from is always the fixed string "dxw".
        RequestParams requestParams = new RequestParams();
        requestParams.add("filter_date", filterDate);
        requestParams.add("day", day);
        requestParams.add("sortType", sortType);
        requestParams.add("isOpen", hasCodition);
        requestParams.add("from", "dxw");
        requestParams.add("type", type);

        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * 营业部榜派
     */
    public static void reqBangPaiData(int page, int pageCount, String bangPai, String orderKey, String orderValue,
                                      BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        // The parameters are built before the converter is set; the order of these setters does
        // not matter as long as all finish before executeGetRequest.
        RequestAttributes<BangPaiInfo> params = new RequestAttributes<>(activity);
        RequestParams requestParams = new RequestParams();

        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/yyb/bangpai");

        if (!TextUtils.isEmpty(bangPai)) requestParams.put("bp", bangPai);
        // page and pagecount are sent only when positive, so 0 or a negative value leaves them out
        // of the request entirely. bp, orderKey and orderValue are sent only when non-empty.
        if (page > 0) requestParams.add("page", String.valueOf(page));
        if (pageCount > 0) requestParams.add("pagecount", String.valueOf(pageCount));
        if (!TextUtils.isEmpty(orderKey)) requestParams.add("orderKey", orderKey);
        if (!TextUtils.isEmpty(orderValue)) requestParams.add("orderValue", orderValue);

        params.setConverter(new ObjConverter<>(BangPaiInfo.class));
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * xiwei_id is the only parameter and is sent as given, even when null or empty.
     */
    public static void reqSalesDepartDetail(String xiwei_id, BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //营业部详情
        RequestAttributes<SalesDepartInfo> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/yyb/info");
        params.setConverter(new ObjConverter<>(SalesDepartInfo.class));

        RequestParams requestParams = new RequestParams();
        requestParams.add("xiwei_id", xiwei_id);

        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);

    }


    /**
     * page and pageCount arrive as strings and are forwarded unchanged along with the sort keys
     * and xiweiId; no value is checked or omitted.
     */
    public static void reqOperationHistory(String orderKey, String orderValue, String xiweiId, String page, String pageCount,
                                           BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //作战历史
        RequestAttributes<OperaHisInfo> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/yyb/history");
        params.setConverter(new ObjConverter<>(OperaHisInfo.class));

        RequestParams requestParams = new RequestParams();
        requestParams.add("xiwei_id", xiweiId);
        requestParams.add("page", page);
        requestParams.add("orderKey", orderKey);
        requestParams.add("orderValue", orderValue);
        requestParams.add("pagecount", pageCount);

        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }


    public static void reqSalesDepartEval(Map<String, String> map, String page, String pageCount,
                                          BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //营业部评测
        RequestAttributes<SalesDepartEvalInfo> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/yyb/eval");
        params.setConverter(new ObjConverter<>(SalesDepartEvalInfo.class));

        RequestParams requestParams = new RequestParams();
        // The caller's map entries go in first through MapUtils.addMapParams, then page and
        // pagecount are appended after them as the strings given.
        MapUtils.addMapParams(requestParams, map);
        requestParams.add("page", page);
        requestParams.add("pagecount", pageCount);
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * All five parameters are always sent, and the int paging values become decimal strings; for
     * example, page 1 is sent as "1".
     */
    public static void reqZlccData(String code, String orderKey, String orderValue, int page, int pageCount,
                                   BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //主力仓位
        RequestAttributes<StockZlccInfo> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/stock/zlcc");
        params.setConverter(new ObjConverter<>(StockZlccInfo.class));

        RequestParams requestParams = new RequestParams();
        requestParams.add("code", code);
        requestParams.add("orderKey", orderKey);
        requestParams.add("orderValue", orderValue);
        requestParams.add("page", String.valueOf(page));
        requestParams.add("pagecount", String.valueOf(pageCount));
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * page and pagecount are the only parameters of this paged request.
     */
    public static void reqSubscribeSalesData(int page, int pageCount, BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //订阅营业部
        RequestAttributes<SalesInfos> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/follow/yyb");
        params.setConverter(new ObjConverter<>(SalesInfos.class));

        RequestParams requestParams = new RequestParams();
        requestParams.add("page", String.valueOf(page));
        requestParams.add("pagecount", String.valueOf(pageCount));
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }
    public static void reqOfficialSubscribeSalesData(BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //官方订阅营业部
        RequestAttributes<SalesInfos> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/follow/systemcomb");
        params.setConverter(new ObjConverter<>(SalesInfos.class));

        RequestParams requestParams = new RequestParams();
        // An empty RequestParams is still set rather than none, since this endpoint takes no
        // values.
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }



    /**
     * type chooses the endpoint and is also copied into setType. 4002 calls addyyb with xiwei_id
     * and, when non-empty, tags; 4003 calls delyyb with xiwei_id only.
     */
    public static void reqSubscribe(int type, String xiwei_id, String tags, BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes<SalesDepartSubscribeResult> params = new RequestAttributes<>(activity);
        RequestParams requestParams = new RequestParams();
        // Any other type matches neither case, so no URL, request type or parameter is set, yet
        // the converter is still attached and the request is still executed.
        switch (type) {
            case 4003:
                params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/follow/delyyb");
                params.setType(4003);
                requestParams.add("xiwei_id", xiwei_id);
                break;
            case 4002:
                params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/follow/addyyb");
                params.setType(4002);
                requestParams.add("xiwei_id", xiwei_id);
                if (!TextUtils.isEmpty(tags)) requestParams.add("tags", tags);
                break;
        }
        params.setConverter(new ObjConverter<>(SalesDepartSubscribeResult.class));
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * comb_ids is sent unchanged under the name ids, so joining several ids into one value is up
     * to the caller. The converter is given Object.class, so no specific bean is expected back.
     */
    public static void reqAddYybToComb(BaseActivity activity, String xiweiId, String comb_ids, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes<Object> params = new RequestAttributes<>(activity);
        RequestParams requestParams = new RequestParams();
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/follow/addyybtocomb");
        params.setConverter(new ObjConverter<>(Object.class));
        requestParams.add("xiwei_id", xiweiId);
        requestParams.add("ids", comb_ids);
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    public static void reqDeleteGroup(String combId, BaseActivity activity, ResCallback listener) {
        //删除自选组合
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes params = new RequestAttributes<>(activity);
        RequestParams requestParams = new RequestParams();
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/combination/delete");
        requestParams.add("comb_id", combId);
        params.setConverter(new GeneralConverter());
        params.setParams(requestParams);
        // This request is sent as POST, unlike most in this class, with comb_id as its only value
        // and the raw RequestAttributes leaving the reply to GeneralConverter.
        OKRequestHelper.executePostRequest(params, listener);
    }

    /**
     * isRefresh only affects the request type: true sets 4010, and false leaves whatever type
     * RequestAttributes starts with.
     */
    public static void reqGroupList(int page, int pageCount, BaseActivity activity, ResCallback listener, boolean isRefresh) {
        // 发起请求获取自选组合列表
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes<List<GroupListInfo>> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/combination/list");
        if (isRefresh) params.setType(4010);
        // The anonymous TypeToken subclass keeps the generic List<GroupListInfo> type at runtime
        // despite erasure. "comb_list" is the tag handed to the converter together with that type.
        params.setConverter(new ObjTagListConverter<>(new TypeToken<List<GroupListInfo>>() {
        }.getType(), "comb_list"));
        RequestParams requestParams = new RequestParams();
        requestParams.add("page", String.valueOf(page));
        requestParams.add("pagecount", String.valueOf(pageCount));
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * word is sent as kw and type as f, and both are added even when null.
     */
    public static void reqSearchHint(String type, String word, Map<String, String> map, BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //提示搜索项
        RequestAttributes<SearchHintInfo> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/search/stockandyyb");
        params.setConverter(new ObjConverter<>(SearchHintInfo.class));

        RequestParams requestParams = new RequestParams();
        requestParams.add("kw", word);
        requestParams.add("f", type);
        // Extra map entries are added only when their value is non-null, so a null value drops
        // that key from the request entirely.
        if(map!=null&&!map.isEmpty()){
            for (String key : map.keySet()) {
                String value = map.get(key);
                if(value!=null)
                requestParams.add(key, value);
            }
        }

        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * comb_id, page and pagecount are always sent; the paging ints become decimal strings.
     */
    public static void reqGroupDetail(String combId, int page, int pageCount, BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //组合历史
        RequestAttributes<GroupDetailBean> params = new RequestAttributes<>(activity);
        RequestParams requestParams = new RequestParams();
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/combination/history");
        requestParams.add("comb_id", combId);
        requestParams.add("page", String.valueOf(page));
        requestParams.add("pagecount", String.valueOf(pageCount));
        params.setConverter(new ObjConverter<>(GroupDetailBean.class));
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    public static void reqVersion(BaseActivity activity, boolean isFromSetting, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //版本检测更新
        RequestAttributes<UpdateBean> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "app/config/upinfo");
        params.setConverter(new ObjConverter<>(UpdateBean.class));
        RequestParams requestParams = new RequestParams();
        // refresh_type is "2" when the check comes from settings and an empty string otherwise,
        // and the key is sent in both cases. app_type is the fixed "1", and app_version is read
        // from DxwApp at call time.
        requestParams.add("refresh_type", isFromSetting?"2":"");
        requestParams.add("app_type", "1");
        requestParams.add("app_version", DxwApp.instance().getVersionName());
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    public static void reqMyLHMoneyData(BaseActivity activity, int page, int pageCount, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //我的两会金币查询
        RequestAttributes<FlowlistBean> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/account/flowlist");
        params.setConverter(new ObjConverter<>(FlowlistBean.class));

        RequestParams requestParams = new RequestParams();
        // Concatenating with "" gives the same decimal text as String.valueOf; for example, page 3
        // is sent as "3".
        requestParams.add("page", "" + page);
        requestParams.add("pagecount", "" + pageCount);

        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    public static void reqUserCombList(BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //获取用户组合列表
        RequestAttributes<ArrayList<UserCombList>> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/follow/getcomb");
        // As in reqGroupList, a TypeToken subclass carries the generic type, here
        // ArrayList<UserCombList>, with the tag "list"; no parameters are sent.
        params.setConverter(new ObjTagListConverter<ArrayList<UserCombList>>(new TypeToken<ArrayList<UserCombList>>() {
        }.getType(), "list"));

        RequestParams requestParams = new RequestParams();
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    public static void reqSameCityData(int page, int pageCount, BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //同城异地
        RequestAttributes<SameCityAllInfo> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/stock/samecity");
        params.setConverter(new ObjConverter<>(SameCityAllInfo.class));

        RequestParams requestParams = new RequestParams();
        requestParams.add("page", String.valueOf(page));
        requestParams.add("pagecount", String.valueOf(pageCount));
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * code1, code2 and code2_date are forwarded unchanged, with no check for null or empty values.
     */
    public static void reqSimilarityData(String code1, String code2, String code2Date, BaseActivity activity,
                                         ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //相似度详情
        RequestAttributes<SimilarityInfo> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/stock/related");
        params.setConverter(new ObjConverter<>(SimilarityInfo.class));

        RequestParams requestParams = new RequestParams();
        requestParams.add("code1", code1);
        requestParams.add("code2", code2);
        requestParams.add("code2_date", code2Date);
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * This uses the same paging shape as reqSameCityData, with a different endpoint and result
     * bean.
     */
    public static void reqSimilarList(int page, int pageCount, BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        //相似主力列表
        RequestAttributes<SimilarityListInfo> params = new RequestAttributes<>(activity);
        RequestParams requestParams = new RequestParams();
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/stock/similarzhuli");
        requestParams.add("page", String.valueOf(page));
        requestParams.add("pagecount", String.valueOf(pageCount));
        params.setConverter(new ObjConverter<>(SimilarityListInfo.class));
        params.setParams(requestParams);
        OKRequestHelper.executeGetRequest(params, listener);
    }


    /**
     * 邀请好友
     */
    public static void reqInviteGiftData(BaseActivity activity, ResCallback listener) {
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes<InviteGiftBean> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/account/invite");
        params.setConverter(new ObjConverter<>(InviteGiftBean.class));
        // No values are needed, so a fresh empty RequestParams is set directly.
        params.setParams(new RequestParams());
        OKRequestHelper.executeGetRequest(params, listener);
    }

    /**
     * 设置邀请码
     */
    public static void reqInviteCode(BaseActivity activity, String inviteCode, QuRequestListener<ResBean> listener) {
        if (netConnectError(activity)) {
            return;
        }
        // This is a POST carrying invite_code. The listener is a QuRequestListener<ResBean> rather
        // than a ResCallback, and the raw RequestAttributes leaves the reply to GeneralConverter.
        RequestAttributes params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/account/setinvitecode");
        params.setConverter(new GeneralConverter());
        RequestParams requestParams = new RequestParams();
        requestParams.add("invite_code", inviteCode);
        params.setParams(requestParams);
        OKRequestHelper.executePostRequest(params, listener);
    }


    /*
     * 上传文件，字段名取文件扩展名
     */
    public static void uploadFile(BaseActivity activity, File file, QuRequestListener<ResBean> listener) {
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes<String> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUrl() + "img/uploadtoaliyun");
        params.setConverter(new StringConverter());
        // Any exception while building the multipart parameters or starting the POST is reported
        // through ErrorReportManager with the file's absolute path, then printed; the listener is
        // not called in that case.
        try {
            String fileName = file.getName();
            String fieldName = fileName;
            // The form field is named after the text following the last dot. "photo.png" gives
            // "png" and "a.tar.gz" gives "gz", while a name with no dot such as "avatar" is used
            // whole.
            int index = fileName.lastIndexOf(".");
            if(index!=-1){
                fieldName = fileName.substring(index+1);
            }
            RequestParams requestParams = new RequestParams();
            // The full file name is still passed as the part's file name, so only the field name
            // is cut down to the extension.
            requestParams.put(fieldName, file, fileName);
            params.setParams(requestParams);
            OKRequestHelper.executePostRequest(params, listener);
        } catch (Exception e) {
            ErrorReportManager.reportException(e, file.getAbsolutePath().toString());
            e.printStackTrace();
        }
    }


    /**
     * This overload delegates to the URL-taking overload with the default upload endpoint on the
     * base URL.
     */
    public static void uploadImageFile1(final BaseActivity activity, final Uri uri, final int type,
                                        final QuRequestListener<ResBean> listener) {
        uploadImageFile1(activity, uri, type, UrlConfig.Base.getBaseUrl() + "img/uploadtoaliyun", listener);
    }
    /**
     * The copy runs in doInBackground and the upload starts in onPostExecute on the main thread.
     * The network check in uploadImageFileToUrl therefore happens only after the copy, so the
     * content is copied even when that check then stops the upload.
     */
    public static void uploadImageFile1(final BaseActivity activity, final Uri uri, final int type, final String url,
                                        final QuRequestListener<ResBean> listener) {
        // Exceptions thrown while creating or starting the task are only printed, and the listener
        // hears nothing in that case.
        try {
            new AsyncTask<Void, Void, Void>() {
                // The field is written on the background thread and read in onPostExecute, relying
                // on AsyncTask making doInBackground's writes visible to onPostExecute.
                File file;

                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        file = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis());
                        FileUtils.copyFile(activity, uri, file);
                    } catch (Exception e) {
                        file = null;
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    // file is reset to null when the copy throws, so it is non-null only when the
                    // copy finished; a failed copy is reported to the listener instead.
                    if (file != null) {
                        uploadImageFileToUrl(activity, file, type, url, listener);
                    } else {
                        listener.onFailed(type, activity.getString(R.string.request_error), null, url, "", null);
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This follows the same copy-then-upload flow as the Uri uploadImageFile1, but the upload goes
     * to the UC base URL's "img/upload" endpoint, and a failed copy reports an empty url to
     * onFailed.
     */
    public static void uploadImageFile2(final BaseActivity activity, final Uri uri, final int type,
                                        final QuRequestListener<ResBean> listener) {
        try {
            new AsyncTask<Void, Void, Void>() {
                File file;

                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        file = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis());
                        FileUtils.copyFile(activity, uri, file);
                    } catch (Exception e) {
                        file = null;
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    if (file != null) {
                        // file has static type File here, so this resolves to the File overload of
                        // uploadImageFile2 rather than calling this Uri method again.
                        uploadImageFile2(activity, file, type, listener);
                    } else {
                        // This runs on the main thread after a failed copy. The listener gets the
                        // caller's type and the request_error string, with empty strings for the
                        // url and the following text argument.
                        listener.onFailed(type, activity.getString(R.string.request_error), null, "", "", null);
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This overload uploads an existing file at once, with no cache copy, to the default endpoint
     * on the base URL.
     */
    public static void uploadImageFile1(final BaseActivity activity, final File file, final int type,
                                        final QuRequestListener<ResBean> listener) {
        uploadImageFileToUrl(activity, file, type,
                UrlConfig.Base.getBaseUrl() + "img/uploadtoaliyun", listener);
    }

    /**
     * Both uploadImageFile1 paths end here, and the url argument is the only value that differs
     * between them.
     */
    private static void uploadImageFileToUrl(final BaseActivity activity, final File file, final int type, String url,
                                             final QuRequestListener<ResBean> listener) {
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes<String> params = new RequestAttributes<>(activity);
        params.setUrl(url);
        // The 3011 set here is overwritten by setType(type) inside the try before the request is
        // sent, so the request carries the caller's type.
        params.setType(3011);
        params.setConverter(new StringConverter());
        try {
            RequestParams requestParams = new RequestParams();
            // The part is always named "x" with file name "x.jpg", whatever the local file's real
            // name or format.
            requestParams.put("x", file, "x.jpg");
            params.setParams(requestParams);
            params.setType(type);
            OKRequestHelper.executePostRequest(params, listener);
        } catch (Exception e) {
            // A failure is reported with the file's absolute path and printed; the listener is not
            // called.
            ErrorReportManager.reportException(e, file.getAbsolutePath().toString());
            e.printStackTrace();
        }
    }

    /**
     * This uses the same multipart shape as uploadImageFileToUrl, sent to the UC base URL's
     * "img/upload" endpoint instead of the default upload URL.
     */
    public static void uploadImageFile2(final BaseActivity activity, final File file, final int type,
                                        final QuRequestListener<ResBean> listener) {
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes<String> params = new RequestAttributes<>(activity);
        params.setUrl(UrlConfig.Base.getBaseUcUrl() + "img/upload");
        params.setType(3011);
        params.setConverter(new StringConverter());
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.put("x", file, "x.jpg");
            params.setParams(requestParams);

            // As in uploadImageFileToUrl, this replaces the 3011 set above, so the request carries
            // the caller's type.
            params.setType(type);
            OKRequestHelper.executePostRequest(params, listener);
        } catch (Exception e) {
            // Unlike uploadImageFileToUrl, an exception here is only printed, with no
            // ErrorReportManager report and no listener call.
            e.printStackTrace();
        }



    }

}
