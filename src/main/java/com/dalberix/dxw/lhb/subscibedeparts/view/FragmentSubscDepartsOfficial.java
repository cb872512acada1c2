/*
 * Shows the official recommended sales departments in a pull-to-refresh list that never loads
 * more. The flow is the same as on the user's own tab: bus events set needRefresh, and resume or a
 * SubscribeSales event reloads when that flag is set or nothing is shown yet. Becoming visible
 * loads once if no response has succeeded, and a successful response is rendered through the
 * Handler after any title list has been published. The request takes no paging arguments, and a
 * failure or cancel just stops the spinner.
 */
package com.dalberix.dxw.lhb.subscibedeparts.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.group.SaveGroupEvent;
import com.dalberix.dxw.base.event.subscribe.SubscribeSales;
import com.dalberix.dxw.base.event.subscribe.SubscribeSalesAdd;
import com.dalberix.dxw.base.event.subscribe.SubscribeSalesDelete;
import com.dalberix.dxw.base.event.subscribe.SubscribeTitleListEvent;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.asynchttp.MainServerBusiness;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.main.DoSomeFragment;
import com.dalberix.dxw.main.fragment3.adapter.SalesDepartAdapter;
import com.dalberix.dxw.main.fragment3.bean.SalesInfo;
import com.dalberix.dxw.main.fragment3.bean.SalesInfos;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.TimeUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FragmentSubscDepartsOfficial extends DoSomeFragment implements SalesDepartAdapter.RefreshFragmentSubscDeparts {

    private XListView listView;
    private SalesDepartAdapter adapter;
    private List<SalesInfo> salesInfos;
    /**
     * This is the list currently shown. On a non-empty response it is replaced by the response
     * list, and resetPaging clears it, which lets an empty refreshed result show the no-data
     * layout.
     */
    private List<SalesInfo> salesList = new ArrayList<>();
    private ResCallback salesCallback;
    /**
     * It starts true so that the first refreshList call always requests data. It becomes false
     * once a non-empty list is shown.
     */
    private boolean listEmpty = true;
    /**
     * This Handler queues the rendering of each successful response, so the list updates after the
     * network callback returns.
     */
    Handler handler = new Handler();
    private LinearLayout noDataLayout;
    /**
     * needRefresh is set by bus events and cleared after rendering. viewCreated guards
     * hiddenChange until initViews has run. dataLoaded records the first successful response.
     */
    private boolean needRefresh = false;
    private boolean viewCreated = false;
    private boolean dataLoaded = false;

    /**
     * Only pull-down refresh is enabled. The callback is built here, so it exists before any
     * request.
     */
    private void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.xlv_sales_depart);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(refreshListener);
        noDataLayout = (LinearLayout) view.findViewById(R.id.ll_no_data);
        noDataLayout.setVisibility(View.GONE);
        TextView tvLogin = (TextView) view.findViewById(R.id.txt_no_data_common);
        tvLogin.setText(mContext.getResources().getString(R.string.txt_default_subscribe_sales));
        initCallback();
    }

    private void initCallback() {
        salesCallback = new ResCallback(mContext, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int tag, final ResBean res) {
                // The spinner stops first, whatever the outcome.
                stopListViewLoading(listView);
                if (res.isSuccess()) {
                    dataLoaded = true;
                    listView.setRefreshTime(TimeUtils.getCurrentTime());
                    // The response data is assumed to be a SalesInfos. A null body skips rendering
                    // and leaves needRefresh set.
                    final SalesInfos infos = (SalesInfos) res.getData();
                    if (infos != null) {
                        salesInfos = infos.list;
                        // Any title list is published on the bus before the rows are shown.
                        // needRefresh is cleared only once the list has been rendered.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //将option发送过去，用于设置提示
                                if(infos.titleList != null && infos.titleList.size()>0){
                                    BusProvider.getInstance().post(new SubscribeTitleListEvent(infos.titleList));
                                }
                                showSalesList(salesInfos);
                                needRefresh = false;

                            }
                        });
                    }
                }
            }


        });
        // There is no page index to roll back here, so failure only shows the message and stops
        // the spinner.
        salesCallback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int tag, String msg, Object tagObj, String responseString, String key, Throwable error) {
                showToast(msg);
                stopListViewLoading(listView);
            }
        });
        salesCallback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int tag) {
                stopListViewLoading(listView);
            }
        });
    }

    /**
     * A non-empty list replaces the shown rows. An empty or null one keeps the previous rows if
     * salesList still holds items, and otherwise switches to the no-data layout.
     */
    private void showSalesList(List<SalesInfo> list) {

        if (salesList == null) {
            salesList = new ArrayList<SalesInfo>();
        }
        if (list != null && list.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            listEmpty = false;
            salesList = list;
            refreshAdapter(salesList);
        } else {
            listView.setPullLoadEnable(false);
            if (salesList == null || salesList.size() == 0) {
                listView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * The adapter is created once with this fragment as its refresh callback, and later updates go
     * through refreshListView.
     */
    private void refreshAdapter(List<SalesInfo> list) {
        if (list != null && list.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            if (adapter == null) {
                adapter = new SalesDepartAdapter(mContext, list, this);
                listView.setAdapter(adapter);
            } else {
                adapter.refreshListView(list);
            }

        } else {
            listEmpty = true;
            listView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the shown list is emptied, because the official request has no page index.
     */
    private void resetPaging() {
        salesList.clear();
        listView.setPullRefreshEnable(true);
    }

    /**
     * A pull-down always clears and reloads; the load-more handler is empty because load-more is
     * disabled.
     */
    private XListView.IXListViewListener refreshListener = new XListView
            .IXListViewListener() {

        @Override
        public void onRefresh() {
            resetPaging();
            requestSalesData();
        }

        @Override
        public void onLoadMore() {

        }
    };

    /**
     * The official list is fetched without page or size arguments, and the result goes to
     * salesCallback.
     */
    private void requestSalesData() {
        MainServerBusiness.reqOfficialSubscribeSalesData(mContext, salesCallback);
    }

    private void stopListViewLoading(XListView listView) {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Reloads only when a bus event has marked the list stale or nothing has been shown yet.
     */
    private void refreshList() {
        if (needRefresh || listEmpty) {
            resetPaging();
            requestSalesData();
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_subscribe_departs;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // viewCreated is set after initViews, so hiddenChange cannot request data while listView
        // is still null.
        initViews(view);
        viewCreated = true;

    }


    @Override
    protected void initViewData() {


    }

    /**
     * These handlers only set the stale flag; the reload happens on the next onResume or
     * SubscribeSales event. Unlike the custom tab, there is no DeleteGroupEvent handler here.
     */
    @Subscribe
    public void onLoginOut(LogoutEvent loginEvent) {
        needRefresh = true;
    }

    @Subscribe
    public void subscribeSalesAdd(SubscribeSalesAdd add) {
        needRefresh = true;
    }

    @Subscribe
    public void subscribeSalesDelete(SubscribeSalesDelete delete) {
        needRefresh = true;
    }

    @Subscribe
    public void onLogin(LoginSuccEvent loginEvent) {
        needRefresh = true;
    }

    /**
     * A SubscribeSales event reloads at once if the list is stale or empty.
     */
    @Subscribe
    public void doSomeEvent(SubscribeSales event) {
        refreshList();
    }

    @Subscribe
    public void refreshFirstPage(SaveGroupEvent event) {
        needRefresh = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    /**
     * This is called back by SalesDepartAdapter. It requests without clearing, so the existing
     * rows survive an empty response.
     */
    @Override
    public void refresh() {
        requestSalesData();
    }

    @Override
    protected void hiddenChange(boolean hidden) {
        super.hiddenChange(hidden);
        if (!hidden) {
            if (viewCreated && !dataLoaded) {
                requestSalesData();
            }

        }
    }


    @Override
    public void doSome() {

    }

    @Override
    public String getPVUrl() {
        return "/lhb/dyyyb/0";
    }
}
