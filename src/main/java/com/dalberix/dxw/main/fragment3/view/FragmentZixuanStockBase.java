/*
 * Abstract base fragment for a user's own stock list, shown in a list layout that subclasses
 * supply. Every load goes through requestData, which disposes of the pending subscription, writes
 * refresh bookkeeping into the shared mPara request map and asks the presenter to fetch; the
 * presenter answers through sendZiXuanToView. That callback merges a whole or partial response
 * into listData, fills the list or an empty view, and schedules the next automatic refresh from
 * the server's interval. Long-pressing a row opens a popup whose delete, top, bottom and group
 * actions write into mPara and start a new request.
 */
package com.dalberix.dxw.main.fragment3.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.adapter.AdjustHeaderViewEmptyAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemLongClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.main.fragment3.Zixuan1Contract;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.main.fragment3.bean.RecommendBean;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanListData;
import com.dalberix.dxw.main.fragment3.bean.ZixuanAdvert;
import com.dalberix.dxw.main.fragment3.presenter.ZiXuan1Presenter;
import com.dalberix.dxw.main.fragment3.view.wrapper.RecommendListWrapper;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureItem;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalHandler;
import com.dalberix.dxw.stock.modifyoptional.OperateOptionalInterface;
import com.dalberix.dxw.stock.view.ZiXuanEditActivity;
import com.dalberix.dxw.uc.zixuan.ZixuanSettingActivity;
import com.dalberix.dxw.uc.zixuan.wrap.StockGroupEditWrap;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.socks.library.KLog;

import java.util.List;
import java.util.Map;

/**
 * 股票自选股列表
 */
public abstract class FragmentZixuanStockBase extends BaseFragment implements Zixuan1Contract.IView,
        NewCHChangeListener, NewCHLayout.ScrollListener, ItemClickListener, OperateOptionalInterface {
    public static final String TAG = "FragmentZixuanStockBase";
    /**
     * Keys and values written into mPara, the request parameter map passed to the presenter; the
     * start and end positions bound the row range requested.
     */
    public static final String KeyListEndPos = "list_end_pos";
    public static final String KeyListStartPos = "list_start_pos";
    /**
     * When mPara holds "1" under this key, the next filled list jumps to its first row;
     * fillListPart removes the key so it applies once.
     */
    public static final String KeySelectToTop = "KeySelectToTop";
    public static final String KeyGroupId = "group_id";
    /**
     * Put only for user-started requests, and removed again after each response.
     */
    public static final String REQUEST_BY_USER = "REQUEST_BY_USER";
    public static final String REQUEST_SORT_TYPE = "sort_type";
    public static final String REQUEST_SORT_CODE = "sort_code";
    /**
     * Sort-type values sent together with REQUEST_SORT_CODE, chosen by the popup's top and bottom
     * items.
     */
    public static final String VALUE_SORT_TYPE_TOP = "1";
    public static final String VALUE_SORT_TYPE_BOTTOM = "2";

    /**
     * Handler bound to the thread that constructs the fragment; it runs autoRefreshTask after the
     * delay taken from each response.
     */
    protected Handler mHandler = new Handler();

    /**
     * 列表控件
     */
    protected OptionalNewCHLayout mNewCHLayout;

    /**
     * 记录刷新次数，当前为1次
     */
    private int refreshCount = 1;
    /**
     * 用户操作的弹出框
     */
    private PopupWindow filterPopup;

    /**
     * 无自选股时列表为空的布局
     */
    private NoStockHolder noStockHolder;
    /**
     * Set after the first response is shown; from then on showLoadingDialog no longer opens the
     * progress dialog, so later refreshes stay silent.
     */
    private boolean dataLoaded = false;

    /**
     * Package-visible so the delete listeners can reach it; created in buildContentView, so it is
     * null before the view is built, which the listeners check.
     */
    OperateOptionalHandler operateHandler;
    private ZiXuan1Presenter presenter;

    /**
     * Subscription of the request in flight; requestData disposes of it before starting another.
     */
    private BaseSubscriber<ZiXuanListData> listSubscriber;
    private RecommendListWrapper recommendWrapper;
    /**
     * Last merged response; partial responses are copied into it rather than replacing it, and
     * getAllData returns it.
     */
    private ZiXuanListData listData;
    /**
     * Posted with the server-given delay after each response; it fetches again only while the
     * fragment is visible and in the foreground, as a non-user request, and if skipped nothing
     * reposts it until the next response.
     */
    private final Runnable autoRefreshTask = new Runnable() {

        @Override
        public void run() {
            KLog.i(TAG, "start refresh data");
            if (isFragmentUIVisibleState() && isForeground()) {
                KLog.i(TAG, "real refresh data");
                requestData(false);
            }
        }
    };

    /**
     * Subclasses return the list layout found in their inflated view; buildContentView configures
     * it right after.
     */
    protected abstract OptionalNewCHLayout getNewChLayoutView(View view);

    /**
     * Called by the add button of the no-stock empty view.
     */
    protected abstract void toAddZixuan();

    /**
     * Wires the layout's listeners, creates the operate handler and presenter, and ends with
     * restoreStartPositionParam so its row range and scroll-to-top flag override any values
     * already in mPara.
     */
    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        mergePara();
        mNewCHLayout = getNewChLayoutView(view);

        mNewCHLayout.setOptionalEditListener(new OptionalEditClickListener());
        mNewCHLayout.setItemLongClickListener(new ItemLongClickHandler());
        mNewCHLayout.getListView().setBackgroundColor(ResUtils.getColorResource(R.color.transparent));
        // 不加载更多
        mNewCHLayout.setPullLoadEnable(false);
        // 下拉刷新
        mNewCHLayout.setPullRefreshEnable(true);
        mNewCHLayout.setShowFloatHeader(true);
        mNewCHLayout.setNewCHChangeListener(this);
        // Pull-down refresh resets the requested range to the first rows and sets the
        // scroll-to-top flag before fetching.
        mNewCHLayout.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                resetParamAndRefreshData();
            }
        });

        mNewCHLayout.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(List<List<ListBean>> list, int index) {
                // Failures while opening the detail page are only printed, so they do not reach
                // the list.
                try {
                    ActivitySwitchCenter.switchToStockDetail(list, index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mNewCHLayout.setmScrollListener(this);
        // The handler reports back through this fragment's OperateOptionalInterface methods such
        // as deleteOptionalSuccess.
        operateHandler = new OperateOptionalHandler(mContext, this);
        presenter = new ZiXuan1Presenter(this);
        restoreStartPositionParam();
    }

    @Override
    protected void initViewData() {
        // First load; it goes through onRefreshData and so counts as a user request, starting
        // refreshCount at 1.
        refreshAllData();
    }

    /**
     * Shows the empty view when the response has no stock list or a list with zero stocks; a
     * zero-stock list is still passed to the layout.
     */
    protected void fillListPart(ZiXuanListData data) {
        if (data.data.stock_list == null) {
            updateEmptyView(data.data.group_type, data.data.none_zx_stock, data.data.recom_list);
        } else {
            if (data.data.stock_list.getStockCount() == 0) {
                updateEmptyView(data.data.group_type, data.data.none_zx_stock, data.data.recom_list);
            }
            mNewCHLayout.notifyDataChange(data.data.stock_list);
        }
        //需要时滚动到顶部
        if ("1".equals(mPara.remove(KeySelectToTop))) {
            // remove returns the old value, so the flag set by restoreStartPositionParam scrolls
            // to the top once and later refreshes keep the scroll position.
            mNewCHLayout.getListView().setSelection(0);
        }
    }

    @Override
    public void optionAdded(boolean addFromOldSystem) {
    }

    /**
     * Package-visible for the delete listeners; does nothing when no popup exists or it is already
     * closed.
     */
    final void dismissFilterPopup() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    /**
     * 从网络获取自选列表数据
     */
    private void requestData(boolean isRefreshByUser) {
        // Disposes of the previous subscription before starting a new one, so only the latest
        // request is followed.
        if (null != listSubscriber) {
            listSubscriber.disPose();
            listSubscriber = null;
        }

        // User requests reset refreshCount to 1 and set REQUEST_BY_USER; automatic ones clear the
        // flag and add one, so after a user refresh and two timer refreshes the server sees
        // refresh_count 3.
        if (isRefreshByUser) {
            refreshCount = 1;
            mPara.put(REQUEST_BY_USER, REQUEST_BY_USER);
        } else {
            mPara.remove(REQUEST_BY_USER);
            refreshCount = refreshCount + 1;
        }
        mPara.put("refresh_count", refreshCount + "");
        listSubscriber = presenter.getZiXuanListDataFromNet(mPara);
    }

    @Override
    public void setRefreshFinish() {
        mNewCHLayout.stopRefreshAndLoadMore();
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void showLoadingDialog() {
        // Only before the first successful load; see dataLoaded.
        if (!dataLoaded)
            showProgressDialog(true);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void sendZiXuanToView(ZiXuanListData data) {
        // The refresh indicator stops even when the response is empty and the method returns
        // early.
        mNewCHLayout.stopRefreshAndLoadMore();
        if (data == null || null == data.data) {
            return;
        }
        // A whole response replaces listData but inherits its cacheMap; the cache is cleared first
        // when the new stock list's head differs from the stored one, so cached entries are
        // dropped when the list head changes.
        boolean isWholeData = data.data.isAllData();
        if (isWholeData) {
            // First response: stored as it is.
            if (listData == null) {
                listData = data;
            } else {
                if (data.data.stock_list != null && listData.data.stock_list != null) {
                    boolean isSame = data.data.stock_list.isSameHead(listData.data.stock_list);
                    if (!isSame) {
                        listData.data.clearCache();
                    }
                }
                data.data.cacheMap = listData.data.cacheMap;
                listData = data;
            }
        } else {
            // A partial response overwrites only the stock list and its range fields; the other
            // sections are replaced only when present, so absent parts keep their last values.
            if (data.data.stock_list != null && listData.data.stock_list != null) {
                boolean isSame = data.data.stock_list.isSameHead(listData.data.stock_list);
                if (!isSame) {
                    listData.data.clearCache();
                }
            }
            //非完整数据，不能覆盖了全部内容
            listData.data.stock_list = data.data.stock_list;
            listData.data.list_start_pos = data.data.list_start_pos;
            listData.data.list_end_pos = data.data.list_end_pos;
            listData.data.list_all_stock_left = data.data.list_all_stock_left;
            List<MarketTreasureItem> dingpanList = data.data.ding_pan_list;
            if (null != dingpanList) {
                listData.data.ding_pan_list = dingpanList;
            }
            List<TabItem> filterTab = data.data.filter_table;
            if (null != filterTab) {
                listData.data.filter_table = filterTab;
            }
            List<FilterType> filterType = data.data.filter_type;
            if (null != filterType) {
                listData.data.filter_type = filterType;
            }
            ZixuanAdvert advert = data.data.advert;
            if (null != advert) {
                listData.data.advert = advert;
            }
            ZixuanAdvert wXAdvert = data.data.wx_advert;
            if (null != wXAdvert) {
                listData.data.wx_advert = wXAdvert;
            }
        }

        // Sort and user flags apply to one request only, so they are dropped once a response
        // arrives; the group id and row range stay for later refreshes.
        mPara.remove(REQUEST_BY_USER);
        mPara.remove(REQUEST_SORT_TYPE);
        mPara.remove(REQUEST_SORT_CODE);

        mNewCHLayout.stopRefreshAndLoadMore();

        // The merged data is processed before the list and the subclass parts are filled from it.
        listData.data.process();
        fillListPart(listData);
        // Subclass hook; isWholeData tells it whether the response carried every section.
        setOtherPart(listData, isWholeData);
        dataLoaded = true;

        // refresh_time is in seconds: a value of 5 posts autoRefreshTask after 5000 ms, replacing
        // any pending post; zero or less posts nothing new.
        if (listData.data.refresh_time > 0) {
            mHandler.removeCallbacks(autoRefreshTask);
            mHandler.postDelayed(autoRefreshTask, listData.data.refresh_time * 1000);
        }
    }

    /**
     * Hook for subclasses to fill the parts of the screen besides the list; empty here.
     */
    protected void setOtherPart(ZiXuanListData result, boolean isWholeData) { }

    /**
     * Shows an empty list by passing a new, empty bean to the layout.
     */
    public void showNoZiXuanListView() {
        mNewCHLayout.notifyDataChange(new StockListChLayoutBean());
    }

    @Override
    public void manualRefresh(Map<String, String> param) {
        super.manualRefresh(param);
        // Only once buildContentView has created the layout; before that the call reaches the
        // superclass alone. Afterwards the list is scrolled to the top and its pull-refresh
        // started.
        if(mNewCHLayout != null && mNewCHLayout.getListView() != null){
            mNewCHLayout.getListView().setSelection(0);
            mNewCHLayout.getListView().setScrollY(0);
            mNewCHLayout.getListView().autoRefresh();
        }
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Stops the automatic refresh when the fragment is left; the next response schedules it
        // again.
        mHandler.removeCallbacks(autoRefreshTask);
    }

    @Override
    public void onInnerHorizonScroll(int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount, int scrollX) {

    }

    @Override
    public void onInnerHorizonScrollStateChanged(int scrollState) {

    }

    @Override
    public void onVerticalScroll(int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onVerticalScrollStateChanged(int scrollState) {
        KLog.i(TAG, "scroll state:" + scrollState);
        // Nothing is requested before the first response has been stored.
        ZiXuanListData all = getAllData();
        if (all == null) {
            return;
        }
        AdapterView listView = mNewCHLayout.getListView();
        // Only when scrolling stops: requests rows from two above the first visible one, with at
        // least fifteen rows in range. Example: first 10, last 18 gives start 8, end 22; first 1
        // gives start 0. It goes through onRefreshData, so it counts as a user request and resets
        // refreshCount.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

            int firstVisibleItem = listView.getFirstVisiblePosition();
            int lastVisibleItem = listView.getLastVisiblePosition();
            //根据用户停留的位置，刷新附近股票的行情
            firstVisibleItem = firstVisibleItem - 2;
            if (firstVisibleItem < 0) {
                firstVisibleItem = 0;
            }
            if (lastVisibleItem < firstVisibleItem + 14) {
                lastVisibleItem = firstVisibleItem + 14;
            }
            mPara.put(KeyListStartPos, firstVisibleItem + "");
            mPara.put(KeyListEndPos, lastVisibleItem + "");
            onRefreshData();
        }
    }

    /**
     * Opens the detail page of the stock at the clicked position.
     */
    @Override
    public void onItemClick(List<List<ListBean>> stockData, int posititon) {
        ActivitySwitchCenter.switchToStockDetail(stockData, posititon);
    }

    // 下拉刷新或者刷新数据
    public void onRefreshData() {
        // Cancels any pending automatic refresh before the user request, so the timer restarts
        // from the new response.
        try {
            mHandler.removeCallbacks(autoRefreshTask);
            requestData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteOptionalSuccess(Map<String, String> param) {
        // After a delete the list is reloaded with the current parameters.
        onRefreshData();
    }

    @Override
    public void addOptionalSuccess(Map<String, String> param) {
    }

    @Override
    public void onFilterClick(String filterName, Map<String, String> param) {
        //筛选操作后应该移除排序
        mPara.remove("orderKey");
        mPara.remove("orderValue");
        // New filter values overwrite same-named keys, then the range goes back to the first rows.
        mPara.putAll(param);
        resetParamAndRefreshData();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> param) {
        super.refreshExistedFragment(param);
        // Merges any given parameters into mPara before reloading; a null map just reloads.
        if (param != null) {
            mPara.putAll(param);
        }
        refreshAllData();
    }

    /**
     * Used when the list content changes as a whole: back to the first rows and scroll to top.
     */
    protected void resetParamAndRefreshData() {
        restoreStartPositionParam();
        onRefreshData();
    }

    protected void refreshAllData() {
        onRefreshData();
    }

    /**
     * Requests rows 0 to 19, twenty rows, and sets the one-shot scroll-to-top flag.
     */
    protected void restoreStartPositionParam() {
        mPara.put(KeyListStartPos, 0 + "");
        mPara.put(KeyListEndPos, 19 + "");
        mPara.put(KeySelectToTop, "1");
    }

    /**
     * Returns the value of the first selected filter tab, or an empty string when there are no
     * tabs or none is selected; expects a response to have been stored.
     */
    protected String getCurrentGroupId() {
        ZiXuanListData data = getAllData();
        List<TabItem> filterTables = data.data.filter_table;
        if (filterTables == null || filterTables.size() == 0) {
            return "";
        } else {
            for (TabItem table : data.data.filter_table) {
                if (table.isSelected()) {
                    return table.v;
                }
            }
        }
        return "";
    }

    protected ZiXuanListData getAllData() {
        return listData;
    }

    /**
     * Long-press on a row opens the action popup and consumes the event.
     */
    private class ItemLongClickHandler implements ItemLongClickListener {

        @Override
        public boolean onItemLongClick(List<ListBean> listBeans, boolean isFirstColumn, ViewGroup vg) {
            showFilterPopup(listBeans, getAllData().data.group_type, vg);
            return true;
        }
    }

    private void showFilterPopup(final List<ListBean> listBeans, int groupType, ViewGroup vg) {
        // Group type 2 gets no popup.
        if (groupType == 2) {
            return;
        }
        // The popup is rebuilt on each long press and replaces filterPopup, so dismissFilterPopup
        // targets the latest one.
        View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_zixuan_stock_filter_window, null);
        filterPopup = new PopupWindow(mContext);
        filterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setContentView(contentView);
        // A background drawable is set together with outside-touchable so a touch outside closes
        // the popup.
        filterPopup.setBackgroundDrawable(new ColorDrawable());
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        final TextView tvDelete = (TextView) contentView.findViewById(R.id.tv_delete);
        TextView tvTop = (TextView) contentView.findViewById(R.id.tv_top);
        TextView tvBottom = (TextView) contentView.findViewById(R.id.tv_bottom);
        TextView tvLast = (TextView) contentView.findViewById(R.id.tv_last);
        View vLastLine = contentView.findViewById(R.id.v_last_line);

        TextView tvMock = (TextView) contentView.findViewById(R.id.tv_mock);
        tvMock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(listBeans.get(0).mnjy_param);
                dismissFilterPopup();
            }
        });
        // The code is read from the first row bean only when it has non-empty text; otherwise the
        // actions get an empty code, which SortClickListener ignores.
        final String stockCode = listBeans != null && listBeans.get(0) != null && !TextUtils.isEmpty(listBeans.get(0).text) ? ActivitySwitchCenter.getStockCode(listBeans.get(0)) : "";
        // Last item per group type: 0 opens the group settings screen, 3 hides the item and its
        // divider, any other type opens group editing for this stock.
        switch (groupType) {
            case 0:
                tvLast.setText("添加分组");
                tvLast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZixuanSettingActivity.actionStartWithDataWithTag(mContext, getAllData().data.table_setting, FragmentZixuanStockBase.this.toString(), true);
                    }
                });
                break;
            case 3:
                tvLast.setVisibility(View.GONE);
                vLastLine.setVisibility(View.GONE);
                break;
            default:
                tvLast.setText("编辑分组");
                final String groupCode = stockCode;
                tvLast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissFilterPopup();
                        openGroupEdit(groupCode);
                    }
                });
                break;
        }

        // Top and bottom items carry the code as a view tag, because both use SortClickListener,
        // which tells them apart by view id.
        tvDelete.setTag(stockCode);
        tvTop.setTag(stockCode);
        tvBottom.setTag(stockCode);

        // Delete tips come from the first row bean; null or empty tips delete without a dialog.
        final String deleteTips = listBeans != null && listBeans.get(0) != null ? listBeans.get(0).delete_tips : null;
        tvDelete.setOnClickListener(new DeleteOptionalClickListener(this, deleteTips, stockCode));

        tvTop.setOnClickListener(new SortClickListener());

        tvBottom.setOnClickListener(new SortClickListener());

        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Places the popup horizontally centred, 40 dp above the top of the pressed row in window
        // coordinates.
        int[] location = new int[2];
        vg.getLocationInWindow(location);

        filterPopup.showAtLocation(vg, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] - ScreenUtils.dip2px(mContext, 40f));
    }

    /**
     * 编辑分组
     */
    private void openGroupEdit(String stockCode) {
        StockGroupEditWrap wxTZGroupEdit = new StockGroupEditWrap(getContext(), stockCode);
        // The edit wrapper reports back: going to settings opens the group settings screen, and a
        // dismiss with true reloads the list.
        wxTZGroupEdit.setmEventListener(new StockGroupEditWrap.Event() {
            @Override
            public void onGotoSetting() {
                ZixuanSettingActivity.actionStartWithDataWithTag(mContext, getAllData().data.table_setting, FragmentZixuanStockBase.this.toString(), true);
            }

            @Override
            public void onDismiss(boolean b) {
                if (b) {
                    onRefreshData();
                }
            }
        });
        wxTZGroupEdit.start();
    }

    /**
     * Holds the empty view shown for group type 3 and forwards its add button to toAddZixuan.
     */
    class NoStockHolder {
        private View rootView;
        TextView addButton;

        public NoStockHolder(View rootView) {
            this.rootView = rootView;
            addButton = (TextView) rootView.findViewById(R.id.tv_add);
            addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toAddZixuan();
                }
            });
        }
    }

    /**
     * Chooses the empty view by group type: 0 and 1 show the recommendation list when the response
     * has one and the default empty view otherwise, 2 sets the default, 3 uses the no-stock view;
     * other types change nothing.
     */
    private void updateEmptyView(int groupType, int existedZixuan, RecommendBean recommendData) {
        switch (groupType) {
            case 0:
            case 1:
                if (recommendData != null) {
                    // The recommendation wrapper is inflated once and reused on later empty
                    // responses, as is the no-stock holder below.
                    if (recommendWrapper == null) {
                        View view = View.inflate(getContext(), R.layout.layout_recommend_list, null);
                        recommendWrapper = new RecommendListWrapper(mContext, RecommendListWrapper.EnumType.stock, view, new RecommendCloseListener(), "SP_KEY_RECOMMEND_TIME_OPTIONAL");
                    }
                    setRecommendData(recommendData);
                    mNewCHLayout.setUserEmptyView(recommendWrapper.getView());
                    mNewCHLayout.setEmptyType(AdjustHeaderViewEmptyAdapter.EmptyType.USER);
                } else {
                    if (!mNewCHLayout.getEmptyType().name().equals(AdjustHeaderViewEmptyAdapter.EmptyType.DEFAULT)) {
                        mNewCHLayout.setEmptyType(AdjustHeaderViewEmptyAdapter.EmptyType.DEFAULT);
                    }
                }
                break;
            case 2:
                if (!mNewCHLayout.getEmptyType().name().equals(AdjustHeaderViewEmptyAdapter.EmptyType.DEFAULT)) {
                    mNewCHLayout.setEmptyType(AdjustHeaderViewEmptyAdapter.EmptyType.DEFAULT);
                }
                break;
            case 3:
                if (noStockHolder == null) {
                    View view = View.inflate(getContext(), R.layout.layout_zixuan_group_no_stock_view, null);
                    noStockHolder = new NoStockHolder(view);
                }
                mNewCHLayout.setUserEmptyView(noStockHolder.rootView);
                mNewCHLayout.setEmptyType(AdjustHeaderViewEmptyAdapter.EmptyType.USER);
                break;
        }
    }

    private void setRecommendData(RecommendBean recommendData) {
        if (recommendWrapper != null) {
            recommendWrapper.setData(recommendData);
        }
    }

    private class OptionalEditClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the edit screen only when a response is stored and none_zx_stock is 0;
            // otherwise shows a toast.
            ZiXuanListData allData = getAllData();
            if (allData != null && allData.data != null && allData.data.none_zx_stock == 0) {
                Bundle bundle = new Bundle();
                activitySwitchWithBundle(ZiXuanEditActivity.class, bundle);
            } else {
                showBlankToast(getString(R.string.string_please_add_optional));
            }
        }
    }

    /**
     * Top or bottom: with a non-empty tagged code it stores the current group, the sort type and
     * the code in mPara and reloads, and the response then removes the sort keys; the popup closes
     * in every case.
     */
    private class SortClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String stockCode = "";
            if (v.getTag() != null) {
                try {
                    stockCode = (String) v.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(stockCode)) {
                switch (v.getId()) {
                    case R.id.tv_top:
                        mPara.put(KeyGroupId, getCurrentGroupId());
                        mPara.put(REQUEST_SORT_TYPE, VALUE_SORT_TYPE_TOP);
                        mPara.put(REQUEST_SORT_CODE, stockCode);
                        onRefreshData();
                        break;
                    case R.id.tv_bottom:
                        mPara.put(KeyGroupId, getCurrentGroupId());
                        mPara.put(REQUEST_SORT_TYPE, VALUE_SORT_TYPE_BOTTOM);
                        mPara.put(REQUEST_SORT_CODE, stockCode);
                        onRefreshData();
                        break;
                }
            }
            dismissFilterPopup();
        }
    }

    /**
     * Closing the recommendation list resizes the empty view and reloads from the first rows.
     */
    private class RecommendCloseListener implements RecommendListWrapper.OnWrapperClosedListener {
        @Override
        public void onClose(boolean fromUser) {
            mNewCHLayout.refreshEmptyViewHeight();
            resetParamAndRefreshData();
        }
    }
}
