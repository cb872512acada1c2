/*
 * Shows a paged, sortable list of one sales seat's operation history, and opens a stock detail
 * screen when a row is tapped. buildContentView finds the seat id in the intent, and initViewData
 * triggers the first requestData. Pull-to-refresh, load-more and the sort header each adjust
 * pageIndex, orderKey or orderValue and then call requestData again. Each successful response is
 * posted to the main thread. There, page 1 replaces dataList and later pages append to it, and the
 * adapter is then created or refreshed.
 */
package com.dalberix.dxw.lhb.salesdepartdetails;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.adapter.CAdapter;
import com.dalberix.dxw.base.adapter.CAdapterAdapter;
import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.interfaces.iSorted;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.TitleSortView;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.OperaHisInfo;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营业部操作历史列表
 */
public class OperaHistoryActivity extends BaseActivity {
    /**
     * Intent extra key that carries the seat id. When it is absent or empty, buildContentView
     * falls back to the "xiwei_id" entry of the MAP_PARAMS ParcelableMap.
     */
    public static final String OPERATION_HIS_ID = "OPERATION_HIS_ID";

    private TitleBarLayout titleBarLayout;
    private XListView listView;
    private TitleSortView sortTitleView;
    private CAdapter adapter;
    private OperaHisInfo historyInfo;
    private iSorted sortListener = null;
    private int pageSize = 20;
    /**
     * 1-based page sent with each request. Load-more increments it before sending, and a failed
     * request steps it back, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private String xiweiId = "";
    private Handler mainHandler = new Handler();
    /**
     * Rows gathered across pages. The same list is handed to the adapter and indexed by item
     * clicks, so it must stay in step with what is shown.
     */
    List<ParamDataComplexBean<V12IcBean>> dataList = new ArrayList<>();
    /**
     * Sort column and direction from the last sort-header tap. Both start empty and are sent
     * unchanged with every later page request.
     */
    private String orderKey = "";
    private String orderValue = "";

    private void initSortTitle() {
        this.sortTitleView = findViewById(R.id.sort_title_history);
        this.sortListener = new iSorted() {

            @Override
            public void doSorted(OrderTitleBean orderTitleBean) {
                // Changing the sort restarts paging at page 1 and turns load-more back on, since
                // an earlier short page may have turned it off.
                orderKey = orderTitleBean.orderKey;
                orderValue = orderTitleBean.currentOrder + "";
                pageIndex = 1;
                listView.setPullLoadEnable(true);
                requestData();
            }

            @Override
            public void openDialog(OrderTitleBean orderTitleBean) {
                LogUtils.d(getClass().toString(), "弹出对话框");
            }
        };

    }

    private void initListView() {
        initSortTitle();

        listView = findViewById(R.id.lv_opera_his);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // Load-more fires only on an explicit pull, not automatically when the list end is
        // reached.
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listViewListener);
        listView.setOnItemClickListener(itemClickListener);
    }

    private void initTitleBar() {
        this.titleBarLayout = findViewById(R.id.title_bar_opera_his);
        titleBarLayout.setTitleBarListener(titleBarListener);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_opera_history;
    }

    @Override
    protected void buildContentView() {
        // Either source may leave xiweiId empty. In that case requestData sends nothing and
        // setPara records no statistics parameter.
        xiweiId = getIntent().getStringExtra(OPERATION_HIS_ID);
        if (TextUtils.isEmpty(xiweiId)) {
            // A missing MAP_PARAMS entry, a value of another type or a null map throws here; the
            // exception is only printed and xiweiId stays empty.
            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    ParcelableMap parcel = (ParcelableMap) bundle.get("MAP_PARAMS");
                    Map<String, String> map = parcel.getMap();
                    if (map != null) {
                        xiweiId = map.get("xiwei_id");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initTitleBar();
        initListView();
    }

    @Override
    protected void initViewData() {
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private OnTitleBarClick titleBarListener = new OnTitleBarClick() {
        @Override
        public void onLeftClicked(int id, View view) {
            finish();
        }

        @Override
        public void onRightClicked(int id, View view) {
        }
    };

    XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            // Refresh resets to page 1 so that the success handler clears dataList instead of
            // appending to it.
            pageIndex = 1;
            listView.setPullLoadEnable(true);
            requestData();
        }

        @Override
        public void onLoadMore() {
            pageIndex++;
            requestData();
        }
    };

    private void renderList(List<ParamDataComplexBean<V12IcBean>> dList) {
        // An empty list refreshes an existing adapter and otherwise creates none. The first
        // non-empty list creates the adapter, and later calls refresh it with the accumulated dataList.
        if (adapter != null) {
            adapter.refreshListView(dList);
        } else if (dList != null && dList.size() > 0) {
            adapter = CAdapterAdapter.getAdapter(getContext(), dList, true, false);
            listView.setAdapter(adapter);
        }
    }

    private void requestData() {
        // On success the indicators stop first, and then the UI work is posted to mainHandler. A
        // null data object leaves the list and title untouched.
        ResCallback callback = new ResCallback(mContext, new ResCallback.ResponseSuccess() {

            @Override
            public void onRender(int statusCode, ResBean resBean) {
                finishRefresh();
                historyInfo = (OperaHisInfo) resBean.getData();
                if (historyInfo != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            titleBarLayout.setCenterText(historyInfo.xiwei);
                            renderSortTitles(historyInfo.headList);

                            // Page 1 (first load, refresh or re-sort) replaces the rows, and any
                            // other page appends.
                            if (1 == pageIndex) {
                                dataList.clear();
                            }

                            if (historyInfo.list != null) {
                                dataList.addAll(historyInfo.list);
                            }
                            // A page shorter than pageSize marks the end. With pageSize 20, a page
                            // of 13 rows turns load-more off. A full page of 20 keeps it on, and
                            // if the next page is empty, its size of 0 then turns it off. A null
                            // list leaves the setting unchanged.
                            if (historyInfo.list != null &&
                                    historyInfo.list.size() < pageSize) {
                                listView.setPullLoadEnable(false);
                            }

                            renderList(dataList);
                        }
                    });
                }
            }
        });

        callback.setFailure(new ResCallback.ResponseFailed() {

            @Override
            public void onFailed(int statusCode, String msg, Object extraData, String swErrQs, String swErrTitle, Throwable throwable) {
                // Undoes the increment made by onLoadMore so the next pull requests the same page;
                // page 1 is never stepped below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                finishRefresh();
                showBlankToast(msg);
            }
        });


        if (!TextUtils.isEmpty(xiweiId)){
            MainServerBusiness.reqOperationHistory(orderKey, orderValue, xiweiId,
                    String.valueOf(pageIndex), String.valueOf(pageSize),
                    mContext, callback );
        }
    }

    private void renderSortTitles(List<OrderTitleBean> headList) {
        // The sort header is rebound only when the response carries titles, so an empty or missing
        // headList keeps the previous header.
        if (headList != null && headList.size() > 0) {
            sortTitleView.setAdapterData(headList, sortListener);
        }
    }

    /**
     * 设置要统计的参数
     */
    @Override
    protected void setPara() {
        if (!TextUtils.isEmpty(xiweiId)) {
            HashMap<String, String> _para = new HashMap<>();
            _para.put("xiwei_id", xiweiId);
            this.setStatisPara(_para);
        }
    }

    @Override
    public String getPVUrl() {
        return "/lhb/yybxqy/yybczls";
    }

    private void finishRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Stops both pull indicators and stamps the current time as the last refresh.
        listView.setRefreshTime(TimeUtils.getCurrentTime());
    }

    // item的点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // List positions run one ahead of dataList indices, so position 0 is ignored and
            // position 3 reads dataList.get(2). Rows without parameters open nothing.
            if (position > 0) {
                ParamDataComplexBean<V12IcBean> itInfo = dataList.get(position - 1);
                Map<String, String> para = itInfo.para;
                if (para != null && para.size() > 0) {
                    // The row's parameter map becomes the extras passed to StockOnRankActivity.
                    Bundle bundle = MapUtils.transMapToBundle(para);
                    activitySwitchWithBundle(StockOnRankActivity.class, bundle);
                }
            }
        }
    };
}
