/*
 * Shows a paged list of notices fetched through ZiXuan2Presenter, with pull-to-refresh and pull-up
 * load-more. buildContentView sets up the list and requests page 1. The presenter answers through
 * sendZixuanNoticeToView or sendNoDataToView. onLoadMore moves to the next page, while onRefresh
 * and the login and logout events go back to page 1. The shared params map carries the page number
 * and page size on every request, and currentPage decides whether a response replaces noticeList
 * or is appended to it. hasLoaded stops doSome from requesting again once a non-empty list has
 * been shown.
 */
package com.dalberix.dxw.stock.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.main.DoSomeFragment;
import com.dalberix.dxw.main.fragment3.Zixuan2Contract;
import com.dalberix.dxw.main.fragment3.adapter.ZiXuanNoticeAdapter;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanNoticeData;
import com.dalberix.dxw.main.fragment3.presenter.ZiXuan2Presenter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentZixuanAnnounce extends DoSomeFragment implements Zixuan2Contract.IView,
        XListView.IXListViewListener, AdapterView.OnItemClickListener{
    private ZiXuan2Presenter presenter;
    private ZiXuanNoticeAdapter adapter;

    /**
     * Request parameter keys: "page" holds the page number and "pagecount" holds the page size.
     */
    public static final String PAGE_KEY = "page";
    public static final String PAGE_VALUE = "pagecount";

    LinearLayout noDataLayout;

    @BindView(R.id.xListView_zixuan1_fragment)
    XListView mXListView;

    /**
     * Reused for every request; after setup only the page entry is overwritten.
     */
    private HashMap<String, String> params = new HashMap<>();
    private int currentPage = 1;
    /**
     * A response with fewer items than this is taken as the last page. The page size sent in
     * buildContentView is the literal "20", so the two must be changed together.
     */
    private final int pageSize = 20;
    /**
     * Backing list handed to the adapter; item clicks index into it directly.
     */
    private List<ZiXuanNoticeData.DataBean.ListBean> noticeList = new ArrayList<>();
    /**
     * Set only once the adapter holds at least one item, so an empty first response still lets
     * doSome retry.
     */
    private boolean hasLoaded = false;

    public static FragmentZixuanAnnounce newInstance(Bundle bundle) {
        FragmentZixuanAnnounce fragment = new FragmentZixuanAnnounce();
        fragment.setArguments (bundle);
        return fragment;
    }
    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // Load-more starts enabled and is switched off when a short page arrives. With auto-load
        // off, the next page is fetched only when the user pulls up.
        mXListView.setPullLoadEnable(true);
        mXListView.setPullRefreshEnable(true);
        mXListView.setAutoLoadEnable(false);
        mXListView.setXListViewListener(this);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data_zixuan2);
        noDataLayout.setVisibility(View.GONE);

        // The presenter must exist before the first request below is sent.
        presenter = new ZiXuan2Presenter(this);
        params.put(PAGE_KEY, ""+currentPage);
        params.put(PAGE_VALUE, "20");


        presenter.getZiXuanNoticeFromNet(params);
        mXListView.setOnItemClickListener(this);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public String getPVUrl() {
        return "/zixuan/2";
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.zixuan2_fragment;
    }

    /**
     * Requests only while a context is attached and nothing has been shown yet, sending params as
     * they currently stand.
     */
    @Override
    public void doSome() {
        if (mContext == null) {
            return;
        }
        if (!hasLoaded) {
            presenter.getZiXuanNoticeFromNet(params);
        }
    }


    @Subscribe
    public void zixuanChangedLogin(LoginSuccEvent event) {
        refreshFromFirstPage();
    }

    @Subscribe
    public void zixuanChangedLogout(LogoutEvent event) {
        refreshFromFirstPage();
    }

    /**
     * Re-enables load-more because an earlier short page may have disabled it. Resetting
     * currentPage to 1 makes the response replace the list instead of appending to it.
     */
    private void refreshFromFirstPage() {
        mXListView.setPullLoadEnable(true);
        currentPage = 1;
        params.put(PAGE_KEY, ""+currentPage);
        presenter.getZiXuanNoticeFromNet(params);
    }

    @Override
    public void sendZixuanNoticeToView(ZiXuanNoticeData data) {
        // A missing or short list, for example 12 items against a pageSize of 20, turns off
        // pull-to-load because no further page is expected.
        if ( data == null || data.data == null || data.data.list == null || data.data.list.size() < pageSize) {
            mXListView.setPullLoadEnable(false);
        }
        // The first response creates the adapter around noticeList. Later responses reuse it: page
        // 1 clears the list first, so a refresh replaces it, and later pages append, so two full
        // pages give 40 rows.
        if (adapter == null) {
            noticeList.addAll(data.data.list);
            adapter = new ZiXuanNoticeAdapter(mContext, noticeList);
            mXListView.setAdapter(adapter);
        } else {
            if (currentPage == 1) {
                noticeList.clear();
            }
            noticeList.addAll(data.data.list);
            adapter.refreshListView(noticeList);
        }
        // Chooses between the list and the no-data layout from what the adapter holds after this
        // response.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            mXListView.setVisibility(View.VISIBLE);
            hasLoaded = true;
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            mXListView.setVisibility(View.GONE);
        }
        // Ends any running refresh or load-more animation on the list.
        XViewUtils.XListviewStop(mXListView);
    }

    @Override
    public void sendNoDataToView() {
        noDataLayout.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // The page counter advances before the request, so after page 1 the request sends page=2.
        currentPage++;
        params.put(PAGE_KEY, ""+currentPage);
        presenter.getZiXuanNoticeFromNet(params);
    }

    @Override
    public void onRefresh() {
        mXListView.setPullLoadEnable(true);
        currentPage = 1;
        params.put(PAGE_KEY, ""+currentPage);
        presenter.getZiXuanNoticeFromNet(params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        int index = position - 1;
        // Position 1 maps to noticeList index 0. A click on the header gives -1 and is ignored.
        if (index < 0) {
            return;
        }
        ActivitySwitchCenter.switchToWeb(mContext, noticeList.get(index).url);
    }
}
