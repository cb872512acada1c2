/*
 * Shows a paged, pull-to-refresh list of alert items for the "快讯" classify, with a header strip of
 * second-level classify tabs. Pull-down, pull-up, tab clicks and host calls all end in
 * requestData, which sends mPara through HttpHelper. On success, handleAlertData passes the
 * classify data to the DataListener, rebuilds the header tabs, merges or replaces the items and
 * shows a tip dialog once. The fields page, refreshMode and mPara are shared across these calls,
 * and refreshMode decides whether a response replaces the list or extends it. buildContentView
 * must run before initViewData, because the first request needs listView and the merged arguments.
 */
package com.dalberix.dxw.event.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.community.common.utils.TopicEnterManager;
import com.dalberix.dxw.event.adapter.EventAlertAdapter;
import com.dalberix.dxw.event.bean.EventAlertData;
import com.dalberix.dxw.event.bean.FilterClassifyBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;
import java.util.Map;

public class EventAlertFragment extends BaseFragment implements BaseEventTabView {
    private static String classifyName = "快讯";
    /**
     * Sent as pagecount and also used to detect the last page: a merged list whose size is not a
     * multiple of it turns load-more off.
     */
    private static int pageSize = 20;

    private XListView listView;
    private TabLayout classifyTabLayout;
    private LinearLayout tabLayoutContainer;
    private EventAlertData alertData;
    /**
     * Next page number to request; it starts at 1 and is incremented only after a batch leaves the
     * list at a multiple of pageSize.
     */
    private int page = 1;
    private boolean pendingFlag = false;
    // 2: 刷新, 1: 加载更多
    private int refreshMode = 2;
    private EventAlertAdapter adapter;
    /**
     * Set by the host; it may stay null, so it is checked before each use.
     */
    private DataListener dataListener;
    /**
     * Kept in a field so the OK button's listener can dismiss the dialog it belongs to.
     */
    private TextViewDialog tipDialog;

    /**
     * Maps the list's pull-down gesture to a page-1 reload and its pull-up gesture to the next
     * page.
     */
    private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            resetRefreshData();
        }
        @Override
        public void onLoadMore() {
            loadMoreData();
        }
    };

    /**
     * Switches to append mode and requests the current value of page, which updateListView has
     * already advanced past the last full batch.
     */
    private void loadMoreData() {
        refreshMode = 1;
        mPara.put("page", page + "");
        mPara.put("pagecount", pageSize + "");
        LogUtils.i("EventAlertFragment", "load more page:" + page);
        requestData();
    }

    public static EventAlertFragment newInstance(Bundle args) {
        EventAlertFragment fragment = new EventAlertFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home_event_alert_tab;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        // Arguments are merged first, so the classify put afterwards overrides any argument with
        // the same key.
        mergePara(getTransMapFromArgument(getArguments()));
        mPara.put("classify", classifyName);
        initListView(rootView);
    }

    @Override
    protected void initViewData() {
        resetRefreshData();
    }

    /**
     * Runs for each successful response; the tip dialog check repeats each time but shows the
     * dialog only once.
     */
    private void handleAlertData(EventAlertData alertData) {
        // 回传分类数据
        if (dataListener != null) {
            dataListener.onData(alertData.classify, alertData.usage_intro);
        }
        // 动态更新tab
        updateClassifyTabs(alertData.reclassify);
        // 更新数据
        updateListView(alertData);

        showFirstTipDialog();
    }

    /**
     * In append mode, an empty batch ends paging and leaves the list and page untouched. Otherwise
     * the earlier items are put in front of the new ones, so the newest response object holds the
     * whole list. Example with pageSize 20: page 1 returns 20 items and page becomes 2; page 2
     * returns 20, the total is 40 and page becomes 3; page 3 returns 5, the total is 45, 45 % 20 =
     * 5, and load-more is turned off.
     */
    private void updateListView(EventAlertData alertData) {
        // Re-enabled on each response so a later refresh can reopen paging after an earlier end.
        listView.setPullLoadEnable(true);
        if (refreshMode == 1) {
            if (alertData.item_list == null || alertData.item_list == null || alertData.item_list.size() <= 0) {
                listView.setPullLoadEnable(false);
                return;
            }
            if (this.alertData != null && this.alertData.item_list != null) {
                // Prepends the list already shown, so the new batch follows it in order.
                alertData.item_list.addAll(0, this.alertData.item_list);
            }
            this.alertData = alertData;
            if (alertData.item_list.size() % pageSize != 0) {
                listView.setPullLoadEnable(false);
            } else {
                page++;
            }
        } else {
            // Refresh mode replaces the whole list, even when the new one is empty.
            this.alertData = alertData;
            if (alertData.item_list == null || alertData.item_list.size() <= 0) {
                listView.setPullLoadEnable(false);
            } else {
                if (alertData.item_list.size() % pageSize != 0) {
                    listView.setPullLoadEnable(false);
                } else {
                    page++;
                }
            }
        }
        // The adapter is built on the first response; later responses only hand it the new list.
        if (adapter == null) {
            adapter = new EventAlertAdapter(getContext(), this.alertData.item_list);
            listView.setAdapter(adapter);
            // 注册长按事件
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                // Returning true marks the long press as handled; this listener only logs.
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    LogUtils.i("EventAlertFragment", "onItemLongClick");
                    return true;
                }
            });
        } else {
            adapter.refreshListData(this.alertData.item_list);
        }
    }


    /**
     * 根据二级分类数据更新tab
     */
    private void updateClassifyTabs(List<FilterClassifyBean> classifyList) {
        if (classifyList != null && classifyList.size() > 0) {
            tabLayoutContainer.setVisibility(View.VISIBLE);
            classifyTabLayout.setVisibility(View.VISIBLE);
            // 每次更新从新设置
            classifyTabLayout.removeAllTabs();
            FilterClassifyBean classifyBean;
            for (int i = 0; i < classifyList.size(); i++) {
                classifyBean = classifyList.get(i);
                if (classifyBean != null) {
                    TabLayout.Tab tab = classifyTabLayout.newTab();
                    // The "精选" value gets its title text coloured through SpanUtils.
                    if (classifyBean.v.equals("精选")) {
                        tab.setText(SpanUtils.rightColor("", classifyBean.t, getResources().getColor(R.color.color_ff9800)));
                    } else {
                        tab.setText(classifyBean.t);
                    }
                    // The bean is stored on the tab so onTabSelected can read its v and current
                    // fields.
                    tab.setTag(classifyBean);
                    // current "1" marks the tab the server reports as active. Adding it as
                    // selected fires onTabSelected, which then returns early because current is
                    // "1", so rebuilding the tabs does not start a new request.
                    boolean isSelected = "1".equals(classifyBean.current);
                    classifyTabLayout.addTab(tab, isSelected);
                }
            }

            // Bolds the active title by reaching into the TabLayout's own views: child 0 is the
            // tab strip, its i-th child is a tab view, and that view's child 1 is the title
            // TextView.
            for (int i = 0; i < classifyList.size(); i++) {
                classifyBean = classifyList.get(i);
                TextView tvTitle = (TextView) ((LinearLayout) ((ViewGroup) classifyTabLayout.getChildAt(0)).getChildAt(i)).getChildAt(1);
                boolean isSelected = "1".equals(classifyBean.current);
                tvTitle.getPaint().setFakeBoldText(isSelected);
            }
        } else {
            tabLayoutContainer.setVisibility(View.GONE);
            classifyTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A flag in SharedPreferences is written right after the dialog is shown, so it appears at
     * most once while that flag is stored.
     */
    private void showFirstTipDialog() {
        boolean isShowed = SPUtils.getBoolean(getContext(), "key_event_alert_dialog_showed", false);
        if (isShowed) {
            return;
        }
        // The dialog can be closed with back but not by touching outside it.
        tipDialog = new TextViewDialog.Builder(mContext).setTitleStr("温馨提示").setDescStr1("长按可复制快讯内容到剪贴板")
                .setCancelable(true).setCanceledOnTouchOutside(false).setShowOneBtn(true)
                .setOkStr("我知道了").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                }).build();
        tipDialog.showDialog(mContext);
        SPUtils.putBoolean(getContext(), "key_event_alert_dialog_showed", true);
    }

    /*
     * 快讯tab的二级分类的点击监听
     */
    private void initClassifyTabs(View headView) {
        tabLayoutContainer = headView.findViewById(R.id.layout_tabLayout);
        classifyTabLayout = headView.findViewById(R.id.tl_classify_second);

        classifyTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title is bolded before the early return, so selections made by
                // updateClassifyTabs are bolded too.
                TextView tvTitle = (TextView) ((LinearLayout) ((ViewGroup) classifyTabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);

                tvTitle.getPaint().setFakeBoldText(true);
                FilterClassifyBean classifyItem = (FilterClassifyBean) tab.getTag();
                // No request is made for a tab without a value or for the tab the server already
                // marks current.
                if (classifyItem == null || TextUtils.isEmpty(classifyItem.v) || "1".equals(classifyItem.current)) {
                    return;
                }
                // A new second-level classify restarts paging at page 1 in replace mode.
                listView.setPullLoadEnable(true);
                refreshMode = 2;
                page = 1;
                mPara.put("page", page + "");
                mPara.put("pagecount", pageSize + "");
                mPara.put("reclassify", classifyItem.v);
                // 强制数据刷新
                mPara.put("NEED_RESET", "NEED_RESET");
                requestData();
                // The click is reported with the tab's title text.
                mContext.reportClickEvent("tab_" + classifyItem.t);
                LogUtils.i("EventAlertFragment", "requst by second classify");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTitle = (TextView) ((LinearLayout) ((ViewGroup) classifyTabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);

                tvTitle.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Auto-load is off, so more items load only on an explicit pull-up.
     */
    private void initListView(View rootView) {
        listView = rootView.findViewById(R.id.lv_alert_content);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listViewListener);

        View tabLayout = View.inflate(getContext(), R.layout.layout_home_event_tab, null);
        listView.addHeaderView(tabLayout);

        initClassifyTabs(tabLayout);
    }

    /**
     * Each request refreshes quanzi_record from TopicEnterManager before sending the accumulated
     * mPara.
     */
    private void requestData() {
        mPara.put("quanzi_record", TopicEnterManager.getCommunityTime(mContext));
        HttpHelper.getInstance().getEventAlertData(mPara, new BaseSubscriber<ResBean<EventAlertData>>(this,
                false) {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                // Stops the list's refresh or load indicator once the request completes.
                super.onCompleted();
                XViewUtils.XListviewStop(listView);
            }

            @Override
            public void onSuccess(ResBean<EventAlertData> data) {

                // A null response shows a generic failure toast; a response with a failure status
                // shows the server's own message.
                if (data == null) {
                    showBlankToast("请求失败");
                    return;
                }

                if (data.isSuccess()) {
                    handleAlertData(data.getData());
                } else {
                    String msg = data.getMsg();
                    showBlankToast(msg);
                }
            }
        });
    }

    @Override
    public void updataParam(Map<String, String> args) {
        if (args == null) {
            return;
        }
        mPara.putAll(args);
    }

    @Override
    public void refreshData() {
        resetRefreshData();
    }

    @Override
    public void scrcollToTop() {
        // listView is null until buildContentView has run.
        if (listView != null) {
            listView.setSelection(0);
        }
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    public String getPVUrl() {
        // The same key the host maps to the alert tab's index.
        return "/bankuai/shijian/1";
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void showErrorMsg(String msg) {
        showBlankToast(msg);
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }


    /**
     * Reloads page 1 in replace mode. Other entries in mPara, such as reclassify, are kept, so a
     * refresh reloads the second-level classify chosen last.
     */
    public void resetRefreshData() {
        refreshMode = 2;
        page = 1;
        mPara.put("pagecount", pageSize + "");
        mPara.put("page", page + "");
        LogUtils.i("EventAlertFragment", "refresh page:" + page);
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> params) {
        super.refreshExistedFragment(params);
        if (params != null) {
            mPara.putAll(params);
        }
        resetRefreshData();
    }

    @Override
    public void manualRefresh(Map<String, String> params) {
        super.manualRefresh(params);
        listView.setScrollY(0);
        listView.setSelection(0);
        listView.autoRefresh();
    }
}
