/*
 * Shows a paged, pull-to-refresh list of home items, with a row of category tabs in the list
 * header, and loads its data through HomeEventPresenter. Every request goes through
 * requestEventData, which sends a copy of the shared mPara map. The reply arrives in
 * sendResultToView, which checks the code, takes the page number from the reply's params and
 * passes the data on to handleHomeInfo, updateTabs and appendItems. Refresh, load-more, tab and
 * outside calls only edit mPara and page before requesting. The views and presenter come from
 * buildContentView and must exist before reloadFirstPage runs from initViewData.
 */
package com.dalberix.dxw.event.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.event.HomeEventContract;
import com.dalberix.dxw.event.bean.FilterClassifyBean;
import com.dalberix.dxw.event.bean.HomePageHomeInfo;
import com.dalberix.dxw.event.presenter.HomeEventPresenter;
import com.dalberix.dxw.stock.adapter.HomeItemListAdapter;
import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SpanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 首页 tab
 *
 */
public class HomeEventTabFragment extends BaseFragment implements HomeEventContract.IView, BaseEventTabView {
    /**
     * Page of the last successful reply; it is changed only in sendResultToView, or set back to 1
     * on refresh, reload or tab change, and appendItems uses it both to decide clearing and for
     * the load-more limit.
     */
    private int page = 1;
    /**
     * Page size sent as pagecount; a reply that leaves fewer than page * pageCount items in total
     * turns load-more off.
     */
    private int pageCount = 20;
    private XListView listView;
    private HomeItemListAdapter adapter;
    private LinearLayout tabLayoutContainer;
    private TabLayout classifyTabLayout;
    private LinearLayout noDataLayout;
    private HomeEventContract.IPresenter presenter;
    /**
     * appendItems clears and refills this list in place; it is replaced only if null.
     */
    private List<HomeItemList> itemList = new ArrayList<>();

    /**
     * Set to true once a reply leaves items in the list; nothing here sets it back.
     */
    boolean hasData = false;

    boolean contentBuilt = false;

    /**
     * Optional receiver of each successful reply's classify and usage_intro values; it may stay
     * null.
     */
    private DataListener dataListener;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home_event_tab;
    }

    @Override
    protected void initViewData() {
        reloadFirstPage();
    }

    @Override
    protected void buildContentView(View mRoot, Bundle savedInstanceState) {
        // Arguments are merged first, so the page, pagecount, filter_type and classify values put
        // below override any the arguments carried.
        Bundle args = getArguments();
        mergePara(getTransMapFromArgument(args));
        initListView(mRoot);
        initNoDataLayout(mRoot);

        contentBuilt = true;

        // The presenter must exist before any requestEventData call, including the one
        // reloadFirstPage makes.
        presenter = new HomeEventPresenter(this);
        mPara.put("page", "" + page);
        mPara.put("pagecount", "" + pageCount);
        mPara.put("filter_type", "newest");
        mPara.put("classify", "机会");
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    public static HomeEventTabFragment newInstance(Bundle bundle) {
        HomeEventTabFragment categoryFragment = new HomeEventTabFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    private XListView.IXListViewListener loadListener = new XListView.IXListViewListener() {
        @Override
        public void onLoadMore() {
            // The next page is requested without advancing the counter. sendResultToView takes the
            // page number from a successful reply before appendItems adds the results.
            mPara.put("page", "" + (page + 1));
            requestEventData(mPara);
        }

        @Override
        public void onRefresh() {
            // Load-more may have been switched off by appendItems after a short page, so a refresh
            // turns it back on.
            listView.setPullLoadEnable(true);

            // With page at 1, appendItems clears the old items before adding the reply.
            page = 1;
            mPara.put("page", "" + page);
            requestEventData(mPara);
        }
    };

    private void initNoDataLayout(View mRoot) {
        noDataLayout = mRoot.findViewById(R.id.layout_no_data);

        noDataLayout.setVisibility(View.GONE);
    }

    private void initTabLayout(View mRoot) {
        tabLayoutContainer = mRoot.findViewById(R.id.layout_tabLayout);
        classifyTabLayout = mRoot.findViewById(R.id.tl_classify_second);
        classifyTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The casts rely on TabLayout's first child holding one LinearLayout per tab in
                // tab order, with the title TextView at index 1.
                ViewGroup tabs = (ViewGroup) classifyTabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabs.getChildAt(tab.getPosition());
                TextView tabTitleView = (TextView) tabView.getChildAt(1);
                tabTitleView.getPaint().setFakeBoldText(true);
                FilterClassifyBean bean = (FilterClassifyBean) tab.getTag();
                // Tabs without a v value, or marked current by the server, start no request; this
                // keeps updateTabs from sending a second request when it adds the server's current
                // tab as selected.
                if (bean != null && !TextUtils.isEmpty(bean.v) && !"1".equals(bean.current)) {
                    listView.setPullLoadEnable(true);
                    page = 1;
                    mPara.put("page", "" + page);
                    // reclassify picks the category, and NEED_RESET makes updateAdapter scroll
                    // back to the top once the reply arrives, then drop the flag.
                    mPara.put("reclassify", bean.v);
                    mPara.put("NEED_RESET", "NEED_RESET");
                    requestEventData(mPara);
                    mContext.reportClickEvent("tab_" + bean.t);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup tabs = (ViewGroup) classifyTabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabs.getChildAt(tab.getPosition());
                TextView tabTitleView = (TextView) tabView.getChildAt(1);
                tabTitleView.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initListView(View mRoot) {
        listView = mRoot.findViewById(R.id.xlv_home_event_emergency);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(loadListener);
        // The tab row lives in a list header, so it scrolls with the items, and initTabLayout
        // looks up its views in the header rather than the fragment root.
        View header = View.inflate(getContext(), R.layout.layout_home_event_tab, null);
        listView.addHeaderView(header);
        initTabLayout(header);
    }

    /**
     * Re-sends mPara as it stands, so the page asked for is whatever was last put there.
     */
    private HomeItemListAdapter.OnHomeItemListRefreshListener refreshListener = new HomeItemListAdapter.OnHomeItemListRefreshListener() {

        @Override
        public void onRefresh() {
            requestEventData(mPara);
        }
    };

    private void updateTabs(List<FilterClassifyBean> list) {
        if (list != null && list.size() > 0) {
            tabLayoutContainer.setVisibility(View.VISIBLE);
            classifyTabLayout.setVisibility(View.VISIBLE);
            // Tabs are rebuilt from scratch on each reply; a null entry is skipped.
            classifyTabLayout.removeAllTabs();
            for (int i = 0; i < list.size(); i++) {
                FilterClassifyBean bean = list.get(i);
                if (bean != null) {
                    TabLayout.Tab tab = classifyTabLayout.newTab();
                    // The tab whose v is "精选" gets a title built by SpanUtils with color_ff9800;
                    // other tabs show t as plain text.
                    if(bean.v.equals("精选")){
                        tab.setText(SpanUtils.rightColor("",bean.t, getResources().getColor(R.color.color_ff9800)));
                    }else{
                        tab.setText(bean.t);
                    }
                    tab.setTag(bean);
                    boolean isSelected = "1".equals(bean.current);
                    classifyTabLayout.addTab(tab, isSelected);
                }
            }
            // Bold text is set in a second pass, after addTab has created the tab views that the
            // index lookup reads.
            for (int i = 0; i < list.size(); i++) {
                FilterClassifyBean bean = list.get(i);
                ViewGroup tabs = (ViewGroup) classifyTabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabs.getChildAt(i);
                TextView tabTitleView = (TextView) tabView.getChildAt(1);
                boolean isSelected = "1".equals(bean.current);
                tabTitleView.getPaint().setFakeBoldText(isSelected);
            }
        } else {
            // An empty or null list hides the whole tab row.
            tabLayoutContainer.setVisibility(View.GONE);
            classifyTabLayout.setVisibility(View.GONE);
        }
    }

    private void setContentVisible(boolean visible) {
        if (visible) {
            listView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }

    }

    private void updateAdapter(List<HomeItemList> list, Map<String, String> params) {
        // The adapter is built once from itemList; later replies only notify it of the change.
        if (adapter == null) {
            adapter = new HomeItemListAdapter(mContext, list, null, null, null, null, 9, refreshListener);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (params != null && params.size() > 0) {
            // NEED_RESET is removed from mPara as well as params, because requests carry a copy of
            // mPara and the flag would otherwise be sent with every later request.
            if (!TextUtils.isEmpty(params.get("NEED_RESET"))) {
                listView.setSelection(0);
                params.remove("NEED_RESET");
                mPara.remove("NEED_RESET");
            }
        }
    }

    private void requestEventData(Map<String, String> param) {
        // The presenter gets a copy, so later edits to mPara don't reach it, and keys mapped to
        // null are left out.
        Map<String, String> request = new HashMap<>(param);
        for (String key : param.keySet()) {
            if (param.get(key) == null) {
                request.remove(key);
            }
        }

        presenter.getEventDataFromNet(request);
    }

    /***加载首页第一页数据***/
    private void reloadFirstPage() {
        // Resets paging to the first page and re-enables load-more, which an earlier short reply
        // may have disabled.
        listView.setPullLoadEnable(true);

        page = 1;
        mPara.put("page", "" + page);
        mPara.put("pagecount", "" + pageCount);
        requestEventData(mPara);
    }

    @Override
    public void scrcollToTop() {
        if (listView != null) {
            listView.setSelection(0);
        }
    }

    @Override
    public String getPVUrl() {
        return "/bankuai/shijian/0";
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void sendResultToView(ResponseBody body, Map<String, String> params) {
        try {
            // Only code and msg are read by hand; on success the whole body is parsed again by
            // Gson.
            String result = body.string();
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");

            if (10000 == code) {
                ResBean<HomePageHomeInfo> listResBean = new Gson().fromJson(result, new TypeToken<ResBean<HomePageHomeInfo>>() {
                }.getType());
                HomePageHomeInfo bean = listResBean.getData();
                // The page number comes from the reply's params, so page advances only when a
                // request succeeds. Example: on page 1, load-more sends page 2; a success sets
                // page to 2, while a failure leaves it at 1 and the next load-more asks for 2
                // again.
                String replyPage = params.get("page");
                if (!TextUtils.isEmpty(replyPage)) {
                    page = Integer.parseInt(replyPage);
                }
                handleHomeInfo(bean, params);

            } else if (10003 == code) {
                // The list is hidden either way, but login and the toast appear only when the
                // fragment is inited and visible, so a background tab does not open the login
                // screen.
                setContentVisible(false);
                if (inited && isAddedAndVisible()) {
                    ActivitySwitchCenter.switchToLogin();
                    showBlankToast("请先登录！");
                }
            } else {
                showBlankToast(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stops the list's refresh and load-more indicators after every handled code and after a
        // caught IOException or JSONException.
        XViewUtils.XListviewStop(listView);
    }

    private void handleHomeInfo(HomePageHomeInfo bean, Map<String, String> params) {
        // A reply without data shows the empty view and leaves tabs and items untouched.
        if (bean != null) {
            if (dataListener != null) {
                dataListener.onData(bean.classify, bean.usage_intro);
            }
            updateTabs(bean.reclassify);
            appendItems(bean.item_list, params);
        } else {
            setContentVisible(false);
        }

    }

    private void appendItems(List<HomeItemList> dataList, Map<String, String> params) {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        String refresh = params.get("refresh");
        // The list is cleared on the first page or when refresh is set; refresh is then emptied in
        // both maps so the next page appends instead of clearing again.
        if (page == 1 || !TextUtils.isEmpty(refresh)) {
            itemList.clear();
            params.put("refresh", "");
            mPara.put("refresh", "");
        }
        itemList.addAll(dataList);
        if (itemList == null) {
            itemList = new ArrayList<>();
        }

        // With no items the empty view replaces the list and load-more stops.
        if (null == itemList || itemList.size() == 0) {
            //判断list是否有数据
            setContentVisible(false);
            listView.setPullLoadEnable(false);
        } else {
            hasData = true;
            setContentVisible(true);
        }
        if (itemList != null) {
            // Load-more stays on only while every page so far was full. Example: page 2 with
            // pageCount 20 needs 40 items, so 35 items turn it off.
            if (itemList.size() < page * pageCount) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        }
        updateAdapter(itemList, params);
    }


    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void showErrorMsg(final String errMsg) {
        showBlankToast(errMsg);
    }

    @Override
    public void refreshData() {
        reloadFirstPage();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> transPara) {
        super.refreshExistedFragment(transPara);
        // New values are merged into mPara without a request; they take effect on the next one.
        if (transPara != null) {
            mPara.putAll(transPara);
        }
    }

    @Override
    public void updataParam(Map<String, String> params) {
        // Null means no change; the merged values are only sent with the next request.
        if (params == null) {
            return;
        }
        mPara.putAll(params);
    }

    @Override
    public void manualRefresh(Map<String, String> params) {
        super.manualRefresh(params);
        // Scrolls to the top before starting the list's own pull-refresh.
        listView.setScrollY(0);
        listView.setSelection(0);
        listView.autoRefresh();
    }
}
