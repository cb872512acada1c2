/*
 * Shows a paged, pull-to-refresh list of similar stocks fetched with
 * MainServerBusiness.reqSimilarList. Every trigger calls loadSimilarList after setting or
 * advancing pageNo where needed: first display, pull to refresh, load more, a subscribe success or
 * recharge, and a login event. The shared resCallback handles the answer. On success the page is
 * merged into stockList, the title and help URL are taken from the response, load more is switched
 * on or off, date-group starts are marked, and the adapter is created or refreshed. On failure or
 * cancel the page number is stepped back. resCallback is built in buildContentView, so loading
 * must start only after that.
 */
package com.dalberix.dxw.lhb.similarity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.SubscribeSuccListener;
import com.dalberix.dxw.base.manage.SubscribeManager;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.common.adapter.BaseDisclaimerAdapterWrap;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.lhb.similarity.list.adapter.SimilarListAdapter;
import com.dalberix.dxw.lhb.similarity.list.bean.SimilarZhuliStock;
import com.dalberix.dxw.lhb.similarity.list.bean.SimilarityListInfo;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 相似主力列表
 */
public class FragmentSimilarityList extends BaseFragment {

    private TitleBarLayout titleBar;
    private XListView listView;

    private SimilarListAdapter adapter;
    private String descPageUrl = "";
    /**
     * Page to request, starting at 1. Load more increments it before the request and failure or
     * cancel undo that, so it tracks the last page asked for.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private ResCallback resCallback;
    private SubscribeSuccListener subscribeListener;

    /**
     * All rows loaded so far across pages, passed to the adapter. It is cleared only when page 1
     * arrives.
     */
    List<SimilarZhuliStock> stockList = new ArrayList<>();

    private BaseDisclaimerAdapterWrap adapterWrap;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_similarity_list;
    }


    @Override
    public String getPVUrl() {
        return "/sy/xszl";
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        initTitleBar();
        initListView();

        initRequestCallbacks();
    }

    @Override
    protected void initViewData() {
        loadSimilarList();
    }

    private void initRequestCallbacks() {
          // Results land here for every request. The list's loading indicators are stopped first
          // so they clear even when the response carries no data.
          resCallback = new ResCallback<>(getContext(), new ResCallback.ResponseSuccess<SimilarityListInfo>() {
            @Override
            public void onRender(int type, ResBean<SimilarityListInfo> data) {
                // 停止加载和刷新
                XViewUtils.XListviewStop(listView);
                // 加载相似主力列表数据
                if (data.isSuccess() && data.getData() != null) {
                    descPageUrl = data.getData().desc_page_url;
                    titleBar.setCenterText(data.getData().page_title);
                    onDataLoaded(data.getData().similar_zhuli_stock);
                }
            }
        });

        resCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int type, String rspCode, Object rspMsg, String url, String method, Throwable e) {
                showBlankToast(rspCode);
                // 停止加载
                XViewUtils.XListviewStop(listView);
                // Steps back the page that load more advanced, so the next load more asks for the
                // same page again. Page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
        resCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int type) {
                // 停止加载和刷新
                XViewUtils.XListviewStop(listView);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });

        // Given to the adapter. After a subscription succeeds or a recharge completes, the list
        // reloads from page 1 with load more re-enabled.
        subscribeListener = new SubscribeSuccListener() {
            @Override
            public void success() {
                pageNo = 1;
                listView.setPullLoadEnable(true);
                loadSimilarList();
            }

            @Override
            public void recharge() {
                pageNo = 1;
                listView.setPullLoadEnable(true);
                loadSimilarList();
            }
        };
    }

    private void initTitleBar() {
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar_similarity_list);
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                getActivity().finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
                // The help page opens only once a response has supplied a relative URL, which is
                // appended to the base server URL.
                if (!TextUtils.isEmpty(descPageUrl)) {
                    getContext().reportClickEvent("xszl_bz");
                    Bundle b = new Bundle();
                    b.putString("intent_url", UrlConfig.Base.getBaseUrl() + descPageUrl);
                    activitySwitchWithBundle(QcgWebViewActivity.class, b);
                }
            }
        });

        // Subclasses can override isShowTitle to hide the bar.
        titleBar.setVisibility(isShowTitle() ? View.VISIBLE : View.GONE);
    }

    private void initListView() {
        listView = (XListView) findViewById(R.id.xlv_similarity_list);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(true);

        listView.setXListViewListener(listViewListener);
    }

    /**
     * Refresh restarts at page 1 and re-enables load more, since the last page may have turned it
     * off.
     */
    private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            pageNo = 1;
            listView.setPullLoadEnable(true);
            loadSimilarList();
        }

        @Override
        public void onLoadMore() {
            pageNo++;
            loadSimilarList();
        }
    };

    private void onDataLoaded(List<SimilarZhuliStock> data) {
        // Page 1 replaces earlier rows and later pages append. A null page leaves stockList as it
        // was.
        if (data != null && data.size() >= 0) {
            if (pageNo == 1) {
                stockList.clear();
            }
            stockList.addAll(data);
        }

        if (stockList == null || stockList.size() == 0) {
            showBlankToast("暂无数据！");
        }
        // 判断是否有更多
        if (stockList.size() < pageSize * pageNo) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        markDateBoundaries(stockList);
        setupAdapter(stockList);
    }


    /**
     * Sets isFirst on the first item and on every item whose date differs from the one before it,
     * so rows can start a date group.
     */
    private List<SimilarZhuliStock> markDateBoundaries(List<SimilarZhuliStock> stockList) {
        if (!stockList.isEmpty()) {
            stockList.get(0).isFirst = true;
        }
        for (int i = 0; i < stockList.size() - 1; i++) {
            if (!stockList.get(i).date.equals(stockList.get(i + 1).date)) {
                stockList.get(i + 1).isFirst = true;
            } else {
                // The flag is written in both branches, so each item reflects only its neighbour
                // in the current list rather than a value left from an earlier pass.
                stockList.get(i + 1).isFirst = false;
            }
        }
        return stockList;
    }

    private void setupAdapter(List<SimilarZhuliStock> stockList) {
        if (adapter == null) {
            // Calls to the inner adapter's notifyDataSetChanged are forwarded to the wrapper,
            // which is what the list view holds, so data changes reach the screen.
            adapter = new SimilarListAdapter(mContext, stockList, subscribeListener) {
                @Override
                public void notifyDataSetChanged() {
                    adapterWrap.notifyDataSetChanged();
                }
            };
            adapterWrap = new BaseDisclaimerAdapterWrap(mContext, adapter);
            listView.setAdapter(adapterWrap);
        } else {
            // Later loads reuse the existing adapter and wrapper and only hand in the updated
            // list.
            adapter.refreshData(stockList);
        }
    }

    private void loadSimilarList() {
        MainServerBusiness.reqSimilarList(pageNo, pageSize, mContext, resCallback);
    }

    protected boolean isShowTitle() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SubscribeManager.dissmissDialog();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> args) {
        super.refreshExistedFragment(args);
        if (stockList.size() == 0) { // 如果之前没有加载到数据，重新加载
            initViewData();
        }
    }

    @Subscribe
    public void refreshListview(LoginSuccEvent e) {
        pageNo = 1;
        listView.setPullLoadEnable(true);
        loadSimilarList();
    }
}
