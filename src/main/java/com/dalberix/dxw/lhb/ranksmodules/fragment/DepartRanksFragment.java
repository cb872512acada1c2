/*
 * Shows one paged, sortable ranking list of sales departments, with the rank type taken from the
 * fragment arguments. The first load starts from buildContentView when the fragment is visible, or
 * later from hiddenChange. Pull-to-refresh, load-more and sort-title taps all lead to loadData,
 * which requests page number page from MainServerBusiness. A successful response sets the sort
 * titles and the host's H5 URL; showData then appends the rows to dataList and refreshAdapter
 * pushes them into the list view. The host context must be a DepartRanksActivity, because both the
 * success path and hiddenChange cast mContext to it.
 */
package com.dalberix.dxw.lhb.ranksmodules.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.adapter.CAdapter;
import com.dalberix.dxw.base.adapter.CAdapterAdapter;
import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.iSorted;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleSortView;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.common.adapter.BaseDisclaimerAdapterWrap;
import com.dalberix.dxw.lhb.ranksmodules.DepartRanksActivity;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.lhb.stocklast.bean.ResSortListBean;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepartRanksFragment extends BaseFragment {

    private String h5Url;
    private LinearLayout noDataLayout;
    private LinearLayout mainRankLayout;
    private XListView listView;
    private BaseDisclaimerAdapterWrap adapterWrap;
    private CAdapter adapter;
    /**
     * Page numbers start at 1. Load-more increments this before requesting, and a failed request
     * steps it back.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Sent with each request; also picks the click event in doSorted and the page-view path in
     * getPVUrl. It is overwritten from the "RANKS_TAG" argument.
     */
    private String rankType = "RANK_STRENGTH";
    private iSorted sortListener = null;
    /**
     * The sort key and order are sent with each request and stay empty until a sort title is
     * tapped.
     */
    private String orderKey = "";
    private String orderValue = "";
    private TitleSortView sortTitleView = null;
    private Map<String, String> params = new HashMap<String, String>();
    private List<ParamDataComplexBean<V12IcBean>> dataList = new ArrayList<ParamDataComplexBean<V12IcBean>>();
    /**
     * viewReady is set once the views exist, and dataLoaded after the first successful response;
     * together they let hiddenChange start the first load when the fragment is shown later.
     */
    private boolean viewReady = false;
    private boolean dataLoaded = false;
    private void initListView(View view) {
        listView = view.findViewById(R.id.xlist_stock_last);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(true);
        listView.setXListViewListener(listViewListener);
    }

    private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // Refresh starts again from page 1 with an empty list, so old rows are not kept
            // beneath the new first page.
            resetPaging();
            loadData();
        }

        @Override
        public void onLoadMore() {
            // Increments before the request; the failure handler decrements it again, so the next
            // attempt asks for the same page.
            page++;
            loadData();
        }
    };

    /**
     * Also re-enables load-more, which showData may have turned off after a short final page.
     */
    private void resetPaging() {
        page = 1;
        dataList.clear();
        listView.setPullLoadEnable(true);
    }

    private void initViews(View contentView) {
        noDataLayout = contentView.findViewById(R.id.ll_no_data);
        TextView txtNoData = contentView.findViewById(R.id.txt_no_data_common);
        txtNoData.setText(mContext.getResources().getString(R.string.txt_no_data));

        mainRankLayout = contentView.findViewById(R.id.layout_main_rank);
        sortTitleView = contentView.findViewById(R.id.sort_title);
        // A sort tap stores the chosen key and order, reloads from page 1 and reports a click
        // event chosen by rankType; a rank type not listed reports nothing.
        sortListener = new iSorted() {

            @Override
            public void doSorted(OrderTitleBean bean) {
                orderKey = bean.orderKey;
                // currentOrder is turned into text by string concatenation before it is sent.
                orderValue = bean.currentOrder + "";
                resetPaging();
                loadData();
                switch (rankType) {
                    case "RANK_STRENGTH": {
                        mContext.reportClickEvent("slb_paixu");
                        break;
                    }
                    case "RANK_ACTIVE": {
                        mContext.reportClickEvent("hyb_paixu");
                        break;
                    }
                    case "RANK_PROFIT": {
                        mContext.reportClickEvent("syb_paixu");
                        break;
                    }
                    case "RANK_FRESH": {
                        mContext.reportClickEvent("xxb_paixu");
                        break;
                    }
                }
            }

            @Override
            public void openDialog(OrderTitleBean bean) {
                LogUtils.d(getClass().toString(), "弹出对话框");
            }
        };
    }

    /**
     * The first call builds the adapter and the disclaimer wrapper around it. Later calls hand the
     * list to the same adapter and notify the wrapper, because the list view holds the wrapper.
     */
    private void refreshAdapter(List<ParamDataComplexBean<V12IcBean>> dataList) {
        if (adapter == null) {
            adapter = CAdapterAdapter.getAdapterOld(mContext, dataList, false, true, false);
            adapterWrap = new BaseDisclaimerAdapterWrap(mContext, adapter);
            listView.setAdapter(adapterWrap);
        } else {
            adapter.refreshListView(dataList);
            adapterWrap.notifyDataSetChanged();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not a data row, so list position n maps to adapter index n - 1,
                // and positions outside 1..getCount() are ignored. For example, with 20 rows,
                // position 1 opens row 0 and position 21 opens row 19.
                if (position > 0 && position <= adapter.getCount()) {
                    ParamDataComplexBean<V12IcBean> item = adapter.getItem(position - 1);
                    Map<String, String> param = item.para;
                    // A row with no parameters opens nothing; otherwise its parameter map becomes
                    // the Bundle for SalesDepartDetailActivity.
                    if (param != null && param.size() > 0) {
                        activitySwitchWithBundle(SalesDepartDetailActivity.class, MapUtils.transMapToBundle(param));
                    }
                }
            }
        });

        // Only a first-page result scrolls to the top; appended pages keep the scroll position.
        if (page == 1) {
            listView.setSelection(0);
        }
    }

    private void loadData() {
        ResCallback<ResSortListBean> callback = new ResCallback<>(mContext, new ResCallback.ResponseSuccess<ResSortListBean>() {

            @Override
            public void onRender(int httpCode, ResBean<ResSortListBean> res) {
                // The indicators stop on every response; a response that is not successful changes
                // nothing else.
                stopRefresh();
                if (res.isSuccess()) {
                    dataLoaded = true;
                    listView.setRefreshTime(TimeUtils.getCurrentTime());
                    // The URL is kept in a field so that hiddenChange can hand it to the activity
                    // again when this tab is shown again.
                    h5Url = res.getData().url;
                    ((DepartRanksActivity)mContext).setH5Url(h5Url);
                    showSortTitles(res.getData().headList);
                    showData(res.getData().list);
                }
            }
        });
        callback.setFailure(new ResCallback.ResponseFailed() {

            @Override
            public void onFailed(int httpCode, String errMsg, Object res, String interfaceVer, String reqId, Throwable t) {
                showBlankToast(errMsg);
                stopRefresh();
                // Page 1 is never stepped back.
                if (page > 1) {
                    page--;
                }
            }
        });

        // params is an empty map here and is sent unchanged with each request.
        MainServerBusiness.reqRanksData(rankType, orderKey, orderValue, params, page, pageSize, mContext, callback);
    }

    /**
     * Stores the rank type under "RANKS_TAG", the key that buildContentView and hiddenChange read
     * back.
     */
    public static DepartRanksFragment newInstance(String ranksType) {
        DepartRanksFragment fragment = new DepartRanksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RANKS_TAG", ranksType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void stopRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Load-more is turned off when a page returns fewer rows than pageSize, or none. For
     * example, a first page of 12 rows is under 20, so it is turned off.
     */
    private void showData(List<ParamDataComplexBean<V12IcBean>> list) {
        if (null != list && list.size() > 0) {
            dataList.addAll(list);
            if (list.size() < pageSize) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
            mainRankLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            // A null or empty page turns off load-more. The no-data layout replaces the list only
            // on page 1 with no earlier rows, so an empty later page keeps the rows already shown.
            listView.setPullLoadEnable(false);
            if (1 == page && dataList.size() == 0) {
                mainRankLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
        refreshAdapter(dataList);
    }

    private void showSortTitles(List<OrderTitleBean> list) {
        sortTitleView.setAdapterData(list, sortListener);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_depart_ranks;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            rankType = bundle.getString("RANKS_TAG");
        }
        // A missing or empty rank type shows a toast and skips view setup, which leaves viewReady
        // false, so no load is ever started.
        if (TextUtils.isEmpty(rankType)) {
            showBlankToast("参数错误");
        } else {
            initViews(contentView);
            initListView(contentView);
            viewReady = true;
            // isVisiable comes from the base class; when it is false, the first load waits for
            // hiddenChange.
            if (isVisiable) {
                loadData();
            }
        }
    }

    @Override
    public String getPVUrl() {
        // Maps each of the four rank types to its page-view path; any other type falls back to the
        // base class.
        switch (rankType) {
            case "RANK_PROFIT": {
                return "/sy/yybbd/1";
            }
            case "RANK_FRESH": {
                return "/sy/yybbd/3";
            }
            case "RANK_ACTIVE": {
                return "/sy/yybbd/2";
            }
            case "RANK_STRENGTH": {
                return "/sy/yybbd/0";
            }
        }
        return super.getPVUrl();
    }

    @Override
    protected void hiddenChange(boolean hidden) {
        super.hiddenChange(hidden);
        // The rank type is read from the arguments again before the decision to load.
        Bundle bundle = getArguments();
        if (bundle != null) {
            rankType = bundle.getString("RANKS_TAG");
        }
        if (!hidden) {
            // Loads only after the views exist and before any successful response, so showing an
            // already loaded tab again does not fetch again.
            if (viewReady && !dataLoaded) {
                loadData();
            }
            // Each time the tab becomes visible, the last received URL is pushed to the activity,
            // even if no response has arrived yet.
            if (null != mContext) {
                ((DepartRanksActivity)mContext).setH5Url(h5Url);
            }
        }
    }

    @Override
    protected void initViewData() {

    }

}
