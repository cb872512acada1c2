/*
 * Runs one search tab: an empty keyword shows the recommendation panel, and a non-empty one
 * fetches results from app/search/all into a RecyclerView. buildContentView adds the tab type to
 * mPara, which then goes out with both the hot-recommendation and the search requests, so
 * setSearchType must be called before it. A search issued before initialisation is only stored,
 * and initViewData replays it. searchKey is the shared state: each response checks it to drop
 * stale results, and a failure clears it so the same keyword can be retried.
 */
package com.dalberix.dxw.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.converter.ObjListConverter;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.search.adapter.SearchAllTypeAdapter;
import com.dalberix.dxw.search.wrap.SearchRecommendWrap;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.stock.bean.SearchHotRecommendBean;
import com.dalberix.dxw.stock.bean.StockSearchResData;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionAdapter;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalHandler;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.LogUtils;
import com.socks.library.KLog;

import java.util.Map;

/**
 * 搜索tab fragment
 */

public class FragmentSearchTab extends BaseFragment {
    /**
     * Tab type sent to the server as "tab" and handed to SearchRecommendWrap; null is sent as an
     * empty string.
     */
    private String searchType;
    private SearchRecommendWrap recommendWrap;
    protected BaseLvToRVConvertAdapter mWrapAdapter;
    protected SearchAllTypeAdapter mAdapter;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.vg_recommend)
    ViewGroup vgRecommend;
    /**
     * True while a hot-recommendation request is running, so repeated searches do not start
     * another; both the result and the failure paths reset it.
     */
    private boolean hotRequesting = false;
    /**
     * Holds the first successful hot-recommendation data; once it is set, requestHotRecommend
     * sends no further request for this fragment.
     */
    private SearchHotRecommendBean hotRecommendData;
    /**
     * Keyword of the latest search, or one stored before initialisation; it is set to null after a
     * failed search so the same keyword is not treated as already shown.
     */
    private String searchKey;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_search_tab;
    }


    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        mergePara();
        // The tab is added after mergePara, so it goes out with every later request built from
        // mPara.
        mPara.put("tab", searchType == null ? "" : searchType);
        // Follow and like actions from the recommendation panel go straight to LiveModel; unlike
        // the result list, follow here has no login check.
        recommendWrap = new SearchRecommendWrap(getContext(), vgRecommend, searchType, new SearchRecommendWrap.Event() {
            @Override
            public void onAuthFollow(Map<String,String> param, boolean isDo, OperateListener listener) {
                LiveModel.followTopic(param, isDo, listener);
            }

            @Override
            public void onTopicLike(TopicItemCompactData item, boolean isDo, OperateListener listener) {
                LiveModel.topicLike(item.id, isDo, listener);
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }



    @Override
    protected void initViewData() {
        // Replays a keyword that search() stored before initialisation; without one, the
        // recommendation panel is shown instead.
        if (TextUtils.isEmpty(searchKey)) {
            setRecommendVisible(true);
        } else {
            requestSearch(searchKey);
        }
        requestHotRecommend();
    }

    /**
     * Example: search("abc"), then search(""), then search("abc"). The second call shows the panel
     * but leaves searchKey as "abc", so the third only hides the panel and reuses the earlier
     * results without a new request.
     */
    public void search(String key) {
        // Until isInited() is true the key is only remembered, and initViewData picks it up.
        if (!isInited()) {
            searchKey = key;
            return;
        }

        // Retries the hot recommendations if an earlier attempt failed; it does nothing once data
        // is cached or while a request is running.
        requestHotRecommend();
        key = key == null ? "" : key;
        searchKey = searchKey == null ? "" : searchKey;
        if (TextUtils.isEmpty(key)) {
            setRecommendVisible(true);
            return;
        }
        setRecommendVisible(false);
        // The keyword matches the results already requested, so no new request is sent.
        if (searchKey.equals(key)) {
            return;
        }
        searchKey = key;
        requestSearch(key);

    }

    /**
     * Pushes the data into the panel and passes hot_stock to the listener, if one is set.
     */
    private void showHotRecommend(SearchHotRecommendBean recommendBean) {
        recommendWrap.setData(recommendBean);
        if (eventListener != null) {
            eventListener.onRecommendHot(recommendBean.hot_stock);
        }
    }

    private void requestHotRecommend() {
        if (hotRecommendData == null && !hotRequesting) {
            hotRequesting = true;
            ResCallback<SearchHotRecommendBean> callback = new ResCallback<>(mContext, new ResCallback.ResponseSuccess<SearchHotRecommendBean>() {
                @Override
                public void onRender(int code, ResBean<SearchHotRecommendBean> res) {
                    if (res.isSuccess()) {
                        SearchHotRecommendBean data = res.getData();
                        showHotRecommend(data);
                        hotRecommendData = data;
                    } else {
                        showToast(res.getMsg());
                    }
                    hotRequesting = false;
                }
            });
            // The fetch runs in the background, so no progress indicator is shown.
            callback.setShowProgress(false);
            callback.setFailure(new ResCallback.ResponseFailed() {
                @Override
                public void onFailed(int code, String msg, Object data, String method, String path, Throwable e) {
                    // Reset so that a later search() can retry.
                    hotRequesting = false;
                }
            });

            MainServerBusiness.reqHotRecommendData(mContext, mPara, callback);
        }
    }

    /**
     * Builds a GET request carrying the key and all of mPara, parsed into StockSearchResData. The
     * "key" parameter reads searchKey, which both callers make equal to key before calling.
     */
    private void requestSearch(String key) {

        RequestAttributes queryAttributes = new RequestAttributes(mContext);
        queryAttributes.setUrl(UrlConfig.Base.getBaseUrl() + "app/search/all");
        queryAttributes.setType(1012);
        RequestParams params = new RequestParams();
        params.put("key", searchKey);
        params.add(mPara);
        queryAttributes.setParams(params);
        QuRequestListener<ResBean> dataCallback = new QuRequestListener<ResBean>() {

            @Override
            public void onStart(int requestType) {
                LogUtils.i(TAG, "search start");
            }

            @Override
            public void onSuccess(int requestType, ResBean res) {
                KLog.i(TAG, "request ret");
                if (res.isSuccess()) {
                    // 可能界面已经切换了，所以拿的数据跟当前的搜索关键词不一致，抛弃
                    if (!key.equals(searchKey) ) {
                        return;
                    }
                    KLog.i(TAG, "search success");
                    StockSearchResData data = (StockSearchResData) res.getData();
                    data.parseType();
                    data.key = key;
                    fillData(data);
                } else {
                    showBlankToast(res.getMsg());
                    // Clearing searchKey makes a repeat of the same keyword send a new request
                    // instead of returning early in search().
                    if (key.equals(searchKey)) {
                        searchKey = null;
                    }

                }
            }

            @Override
            public void onFailed(int requestType, String msg, Object errorObj, String apiname, String method, Throwable e) {
                // A failure for an older keyword is ignored, so it cannot clear or toast over the
                // current search.
                if (!key.equals(searchKey) ) {
                    return;
                }
                searchKey = null;
                showToast(msg);
                LogUtils.i(TAG, "search error");
            }
        };

        queryAttributes.setConverter(new ObjListConverter<StockSearchResData>(new TypeToken<StockSearchResData>(){}.getType()));
        OKRequestHelper.executeGetRequest(queryAttributes, dataCallback);

    }

    /**
     * Exactly one of the recommendation panel and the result list is visible at a time.
     */
    private void setRecommendVisible(boolean visible) {
        if (visible) {
            vgRecommend.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
        } else {
            vgRecommend.setVisibility(View.GONE);
            rvContent.setVisibility(View.VISIBLE);

        }
    }


    private void fillData(StockSearchResData data) {
        // The adapter is built from the first results and then reused; later results refresh its
        // data and notify the wrapper.
        if (mAdapter == null) {
            mAdapter = new SearchAllTypeAdapter(mContext, data.list);
            mAdapter.setmEventListener(new SearchAdapterEvent());
            mWrapAdapter = new BaseLvToRVConvertAdapter(mAdapter);
            rvContent.setAdapter(mWrapAdapter);
        } else {
            mAdapter.refreshData(data.list, false);
            mWrapAdapter.notifyDataSetChanged();
        }
        // initViewData does not hide the panel when it replays a stored keyword, so showing
        // results has to hide it here.
        setRecommendVisible(false);
    }


    class SearchAdapterEvent implements SearchAllTypeAdapter.Event {

        @Override
        public void onFollow(Map<String, String> param, boolean isDo, OperateListener listener) {
            // Following needs a logged-in user; otherwise the login screen opens and listener is
            // not called.
            if (!DxwApp.instance().isLogin()) {
                ActivitySwitchCenter.switchToLogin();
            } else {
                LiveModel.followTopic(param, isDo, listener);
            }
        }

        @Override
        public void onItemClick(SearchCommonItem item) {
            ActivitySwitchCenter.switchByParam(item.jump_param);
            // Only items with a stock code are added to the panel's history.
            if (!TextUtils.isEmpty(item.code)) {
                recommendWrap.addHistoryItem(item);
            }

        }

        @Override
        public void onTopicLike(TopicItemCompactData item, boolean isDo, OperateListener listener) {
            LiveModel.topicLike(item.id, isDo, listener);
        }

        @Override
        public void onViewMore(String key) {
            if (eventListener != null) {
                eventListener.onViewMore(key);
            }
        }

        @Override
        public void onZixuanChange(SearchCommonItem item, OperateListener listener) {
            // The success callbacks notify listener only when the item's flag still matches the
            // action taken: an add while the item is marked as not in the list, a delete while it
            // is marked as in it.
            OperateOptionalHandler zixuanHelper = new OperateOptionalHandler(getContext(), new OperateOptionAdapter() {
                @Override
                public void addOptionalSuccess(Map<String, String> param) {
                    if (!item.getIs_zixuan()) {
                        listener.onSuccess(null);
                    }
                }

                @Override
                public void deleteOptionalSuccess(Map<String, String> param) {
                    if (item.getIs_zixuan()) {
                        listener.onSuccess(null);
                    }
                }
            });

            // The item's current flag decides the action: marked as in the list means delete,
            // otherwise add.
            if (item.getIs_zixuan()) {
                zixuanHelper.deleteOptional(item.code, "");
            } else {
                zixuanHelper.addOptional(item.code);
            }
        }
    }


    public void setSearchType(String tab) {
        this.searchType = tab;
    }

    private Event eventListener;

    public void setmEventListener(Event mEventListener) {
        this.eventListener = mEventListener;
    }

    /**
     * Callbacks to the hosting screen: onViewMore forwards the result list's view-more key, and
     * onRecommendHot forwards the hot_stock value of the recommendations.
     */
    public interface Event {
        void onViewMore(String keyword);
        void onRecommendHot(String keyword);
    }
}
