/*
 * Shows a refreshable list of stock groups together with a top bar, index and date picker, tabs,
 * filter toggles, a subscribe header, a banner, a floating image and a footer tip. All request
 * parameters live in the shared `mPara` map: the arguments, the selected tab type, the day and
 * each filter value. A user action writes to `mPara` and then calls `onRefresh`, which reloads
 * through `resetRefreshData`. `buildContentView` sets up the list, header and footer and then
 * starts the first load. Each response reaches `onGetResetRefreshData`, which rebinds every
 * section from it. Subclasses supply the request by overriding `getStockDateList` and adjust the
 * page through the protected hooks.
 */
package com.dalberix.dxw.homepage.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.base.wrap.DxwTipsWrap;
import com.dalberix.dxw.base.wrap.IndexAndDateWrap;
import com.dalberix.dxw.common.wrap.HeaderBannerWrap;
import com.dalberix.dxw.common.wrap.SubscribeGroupWrap;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.homepage.base.adapter.CommonStockGroupAdapter;
import com.dalberix.dxw.homepage.base.bean.BaseStockDateListData;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.lhb.subscibedeparts.utils.TabUtils;
import com.dalberix.dxw.main.fragment3.adapter.StockFilterAdapter;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.FloatImageBean;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Generic over the response type, so subclasses can add fields while the binding code below reads
 * only those of `BaseStockDateListData`.
 */
public class FragmentStockDateList<T extends BaseStockDateListData> extends FragmentBaseRefreshLoadMore<T> implements
        XListView.IXListViewListener {
    /**
     * Key in `mPara` that holds the `type` of the selected data tab; `onTabSelected` compares
     * against it to decide whether to reload.
     */
    public static final String KeyTabType = "type";
    @BindView(R.id.lv_stock_content)
    XListView lvStockContent;
    @BindView(R.id.tb_stock_filter)
    TabLayout tbStockFilter;
    @BindView(R.id.vg_tab_parent)
    ViewGroup vgTabParent;
    @BindView(R.id.vg_header_banner_parent)
    ViewGroup vgHeaderBannerParent;
    @BindView(R.id.vg_stock_pop)
    ViewGroup vgStockPop;
    /**
     * Created only when `showTopHeader()` is true and null otherwise, which is why every use is
     * null-checked.
     */
    IndexAndDateWrap indexAndDateWrap;

    @BindView(R.id.vg_top_header)
    ViewGroup vgTopHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_float)
    ImageView ivFloat;

    /**
     * Built on the first bound list and kept for later responses while `isAdapterMatchType`
     * accepts it.
     */
    private StockGroupByDateAdapter stockAdapter;
    FragmentStockDateList<T>.HeaderWrap headerWrap;
    private DxwTipsWrap tipsWrap;
    /**
     * Latest response; read by the click handlers, so those handlers depend on at least one
     * response having been bound.
     */
    private T data;

    /**
     * Title of the tab marked `act == 1` in the last tab list; when it is empty the page title is
     * used instead.
     */
    private String selectedTabName = "";
    /**
     * True only while the header's free-subscribe click selects the first tab, so the tab click is
     * not reported a second time.
     */
    private boolean subscribing = false;
    // set while an extra (non-data) tab is selected
    private boolean extraTabSelected = false;

    protected boolean showTopHeader() {
        return true;
    }

    protected boolean showBottomTips() {
        return true;
    }

    @Override
    protected void onStartRequst() {
        super.onStartRequst();
    }

    @Override
    protected Observable<ResBean<T>> getData() {
        return getStockDateList();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_stock_date_list;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    protected String getTitle() {
        return "";
    }

    @Override
    protected int getDataListSize(T data) {
        // Page size is the number of entries in `stock_list`.
        return data.stock_list.size();
    }

    protected boolean isLhbStock() {
        return false;
    }

    protected boolean isVVip() {
        return false;
    }

    /**
     * Called once per tab in `bindTabs` to decide whether that tab shows its top tag image.
     */
    protected boolean isVVip(String type) {
        return false;
    }

    /**
     * A returned tab is appended after the data tabs, and any selected position at or beyond
     * `tab_type.size()` is handled as this extra tab.
     */
    protected TabLayout.Tab getExtraTab(TabLayout tabLayout) {
        return null;
    }

    protected void onInnerTabSelect(TabLayout.Tab tab) {
    }

    protected void onExtraTabSelect(TabLayout.Tab tab) {
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    protected boolean showBottomTextData() {
        return false;
    }

    /**
     * A subclass that returns another adapter class should also widen `isAdapterMatchType`;
     * otherwise each response builds a new adapter and resets the list.
     */
    protected StockGroupByDateAdapter getAdapter(List<StockDateListItem> stock_list) {
        return new CommonStockGroupAdapter(getContext(), stock_list);
    }

    /**
     * Holds the list header that `buildContentView` adds; `bindHeader` runs again for every
     * response.
     */
    class HeaderWrap {

        @BindView(R.id.vg_coupon)
        ViewGroup vgCoupon;
        @BindView(R.id.vg_banner_container)
        ViewGroup vgBannerContainer;
        @BindView(R.id.vg_remind)
        ViewGroup vgRemind;
        @BindView(R.id.vg_filter)
        LinearLayout vgFilter;
        public View rootView;
        SubscribeGroupWrap subscribeGroupWrap;

        public HeaderWrap(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        /**
         * The subscribe group is created once and reused, but its data and listener are replaced
         * each time, so the listener always sees the newest `data`.
         */
        public void bindHeader(BaseStockDateListData data) {
            if (subscribeGroupWrap == null) {
                subscribeGroupWrap = new SubscribeGroupWrap(getContext(), vgCoupon, vgBannerContainer, vgRemind);
            }
            subscribeGroupWrap.setData(data.coupon, data.remind, data.xufei_tips, data.recommend);
            subscribeGroupWrap.setmEventListener(new SubscribeGroupWrap.Event() {
                @Override
                public void onSubscribe(SubscribeInfo subscribeInfo) {
                    // A concrete subscription goes straight to the pay dialog; a null one means
                    // the free-subscribe entry at the top.
                    if (subscribeInfo != null) {
                        FragmentStockDateList.this.onSubscribe(subscribeInfo);
                        return;
                    }

                    getContext().reportClickEvent("dingyue_free_top");
                    // With no tabs there is nothing to fall back to, so the click does nothing
                    // beyond being reported.
                    if (tbStockFilter.getTabCount() <= 0) {
                        return;
                    }
                    // `select()` dispatches `onTabSelected` synchronously, so the flag is already
                    // set while that listener runs and is cleared right after it.
                    subscribing = true;
                    PayBoxData payBoxData = data.subscribe;
                    if (payBoxData != null) {
                        FragmentStockDateList.this.onSubscribe(payBoxData);
                    } else {
                        tbStockFilter.getTabAt(0).select();
                    }
                    subscribing = false;
                }
            });
            setFilters(data.filter_type);
        }

        /**
         * Rebuilds the filter row and copies each filter's `current` value into `mPara` under its
         * `key`, so the next request carries the state the server returned. A null or empty list
         * hides the row.
         */
        private void setFilters(final List<FilterType> filters) {
            vgFilter.removeAllViews();
            if (filters == null || filters.size() == 0) {
                vgFilter.setVisibility(View.GONE);
                return;
            }
            vgFilter.setVisibility(View.VISIBLE);
            BaseHolderAdapter filterAdapter = new StockFilterAdapter(getContext(), filters);
            int count = filterAdapter.getCount();

            for (int i = 0; i < count; i++) {
                // Each item is a fresh view (no convert view), given width 0 and weight 1 so that
                // all items share the row equally.
                View itemView = filterAdapter.getView(i, null, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                layoutParams.gravity = Gravity.CENTER;
                vgFilter.addView(itemView, layoutParams);
                FilterType filterType = filters.get(i);
                mPara.put(filterType.key, filterType.current + "");
            }
            filterAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<FilterType>() {
                @Override
                public void onItemClick(View v, int index, FilterType data) {
                    // 1 --> 0, 0 --> 1
                    getContext().reportClickEvent("shaixuan_" + data.t);
                    // Any `current` other than 1 becomes 1. For example, 1 gives "0", and 0 or 2
                    // give "1". The reload then returns new `filter_type` values, which
                    // `setFilters` writes back into `mPara`.
                    int newValue = (data.current == 1) ? 0 : 1;
                    mPara.put(data.key, newValue + "");
                    onRefresh();
                }
            });
        }
    }

    /**
     * The footer tip is shown only when the list is non-empty and `desc_param` is present, and is
     * hidden otherwise. The step also records the day, fills the date picker, and either refreshes
     * the current adapter or installs a new one.
     */
    private void bindStockList(DxwTipsWrap tipsWrap, final T data) {
        if (data == null) return;

        List<StockDateListItem> stockDateListItems = data.stock_list;
        final TextParam text = data.desc_param;
        if (stockDateListItems != null && stockDateListItems.size() != 0 && text != null) {
            if (tipsWrap != null) {
                CharSequence showText = SpanUtils.rightColor(text.desc, text.text, getContext().getResources().getColor(R.color.font_blue));
                tipsWrap.updateContent(showText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivitySwitchCenter.switchByParam(data.desc_param.param);
                    }
                });
                tipsWrap.showView();
            }
        } else if (tipsWrap != null) {
            tipsWrap.hideView();
        }
        // Stores the response's day so that later reloads ask for the same day unless the picker
        // changes it.
        mPara.put("day", data.day);
        if (indexAndDateWrap != null) {
            indexAndDateWrap.fillDate(data.day_list, data.day);
        }
        // On the first call `stockAdapter` is null, `instanceof` fails, and the else branch
        // creates and attaches the adapter.
        if (isAdapterMatchType(stockAdapter)) {
            stockAdapter.refreshListData(data.stock_list);
        } else {
            stockAdapter = getAdapter(data.stock_list);
            stockAdapter.setShowItemBottomText(showBottomTextData());
            stockAdapter.setEventListener(new StockGroupByDateAdapter.Event() {
                @Override
                public void onItemClick(View view, StockListChLayoutBean chChartBean, int col_index, int pos) {
                    // 跳转股票详情
                    FragmentStockDateList.this.onItemClick(chChartBean, col_index, pos);
                }

                @Override
                public void onFilterClick(StockListChLayoutBean chChartBean, Map<String, String> filterParam) {
                    // 过滤排序
                    FragmentStockDateList.this.onFilterClick(chChartBean, filterParam);
                }

                @Override
                public void onPageFiledSettingClick(String pageId) {
                    // 更多设置
                    FragmentStockDateList.this.onPageFiledSettingClick(pageId);
                }

                @Override
                public void onPay(PayBoxData payBoxData) {
                    FragmentStockDateList.this.onSubscribe(payBoxData);
                }

            });
            // The header and footer were added in `buildContentView` before this first
            // `setAdapter`, which older `ListView` versions require.
            lvStockContent.setAdapter(stockAdapter);
        }

    }

    /**
     * A new `HeaderBannerWrap` is built on the same parent for each response.
     */
    private void showBanner(IconTextBean banner) {
        HeaderBannerWrap wrap;
        wrap = new HeaderBannerWrap(vgHeaderBannerParent);
        wrap.setData(banner);
    }

    /**
     * A selected tab title is fake-bold at 16 sp; an unselected one is normal at 14 sp.
     */
    private void tabSelectStatus(TabLayout.Tab tab, boolean isSelected) {
        TextView titleView;
        titleView = tab.getCustomView().findViewById(R.id.tv_tab_title);
        if (isSelected) {
            titleView.getPaint().setFakeBoldText(true);
            titleView.setTextSize(16);
        } else {
            titleView.getPaint().setFakeBoldText(false);
            titleView.setTextSize(14);
        }
    }

    /**
     * Kept so that `bindTabs` can detach the previous listener before it rebuilds the tabs.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    protected boolean isAdapterMatchType(BaseAdapter adapter) {
        if (adapter instanceof CommonStockGroupAdapter) return true;
        return false;
    }

    /**
     * With a null or empty list the row is hidden and the existing tabs and listener are left as
     * they are.
     */
    private void bindTabs(final List<TabBean> tab_type, final List<FilterType> filterType) {
        if (tab_type == null || tab_type.size() == 0) {
            vgTabParent.setVisibility(View.GONE);
            return;
        }
        vgTabParent.setVisibility(View.VISIBLE);
        tbStockFilter.removeOnTabSelectedListener(tabSelectedListener);
        tbStockFilter.removeAllTabs();
        TabLayout.Tab tab;
        final int size = tab_type.size();
        // `color` is not reset inside the loop. A tab's `t_attr_color` therefore also applies to
        // the later tabs that have none: if tab 0 sets a color and tab 1 is empty, tab 1 uses tab
        // 0's color.
        int color = ResUtils.getColorResource(R.color.font_main_1);
        for (int i = 0; i < size; i++) {
            tab = tbStockFilter.newTab();
            tab.setCustomView(R.layout.layout_tab_stock);
            TextView tvTabTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            ImageView ivVTag = (ImageView) tab.getCustomView().findViewById(R.id.iv_top_tag);
            if (isVVip(tab_type.get(i).type)) {
                ivVTag.setVisibility(View.VISIBLE);
            } else {
                ivVTag.setVisibility(View.INVISIBLE);
            }
            tvTabTitle.setText(tab_type.get(i).t);
            if (!TextUtils.isEmpty(tab_type.get(i).t_attr_color)) {
                color = Color.parseColor(tab_type.get(i).t_attr_color);
            }
            // The first tab passes an extra color for its title. All tabs append `t_attr` after a
            // space, in `color`, at a 0.8 size.
            if (i == 0) {
                tvTabTitle.setText(SpanUtils.colorRightSize(tab_type.get(i).t, ResUtils.getColorResource(R.color.color_ff9800),
                        " " + tab_type.get(i).t_attr, color, 0.8f));
            } else {
                tvTabTitle.setText(SpanUtils.rightColorSize(tab_type.get(i).t, " " + tab_type.get(i).t_attr, color, 0.8f));
            }
            // The server marks the active tab with `act == 1`. If several tabs are marked, the
            // last one sets `mPara`, `selectedTabName` and the selection.
            if (tab_type.get(i).act == 1) {
                mPara.put(KeyTabType, tab_type.get(i).type);
                selectedTabName = tab_type.get(i).t;
            }
            tbStockFilter.addTab(tab, tab_type.get(i).act == 1);
        }
        // Styling runs after every tab has been added, because adding a selected tab can change
        // which earlier tab is selected.
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tabItem = tbStockFilter.getTabAt(i);
            tabSelectStatus(tabItem, tabItem.isSelected());
        }
        // `addTab(tab)` on a non-empty layout does not select the tab, so the extra tab starts
        // unselected.
        TabLayout.Tab t_follow = getExtraTab(tbStockFilter);
        if (t_follow != null) {
            tbStockFilter.addTab(t_follow);
        }
        // The old listener was removed before the tabs were rebuilt, and the new one is attached
        // only after all tabs are added. Because of this, the tab preselected through addTab does
        // not fire onTabSelected, and rebinding tabs from a response does not trigger another
        // refresh.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selectedTab) {
                // Data tabs occupy positions 0 to `size - 1`. For example, with 3 data tabs the
                // extra tab is at position 3 and takes the first branch.
                int selectedTabPos = tbStockFilter.getSelectedTabPosition();
                if (selectedTabPos >= tab_type.size()) {
                    FragmentStockDateList.this.onExtraTabSelect(selectedTab);
                    extraTabSelected = true;
                    getContext().reportClickEvent("tab_" + selectedTab.getText());
                    // The list is hidden and the method returns before `tabSelectStatus`, so the
                    // extra tab gets no bold styling here.
                    lvStockContent.setVisibility(View.GONE);
                    return;
                }
                lvStockContent.setVisibility(View.VISIBLE);
                TabBean tabBean = tab_type.get(selectedTabPos);
                // A reload happens only when the type changes. Removing the filter keys makes the
                // next response's defaults take effect through `setFilters`.
                if (mPara.get(KeyTabType) == null || !mPara.get(KeyTabType).equals(tabBean.type)) {
                    mPara.put(KeyTabType, tabBean.type);
                    if (filterType != null && filterType.size() > 0) {
                        int filterSize = filterType.size();
                        for (int fsz = 0; fsz < filterSize; fsz++) {
                            mPara.remove(filterType.get(fsz).key);
                        }
                    }

                    onRefresh();
                    if (!subscribing) {
                        getContext().reportClickEvent("tab_" + tabBean.t);
                    }
                }
                // The hook, styling and flag reset run even when no reload happened.
                FragmentStockDateList.this.onInnerTabSelect(selectedTab);
                tabSelectStatus(selectedTab, true);
                extraTabSelected = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabSelectStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tbStockFilter.addOnTabSelectedListener(tabSelectedListener);
        TabUtils.setIndicatorCenter(getContext(), tbStockFilter, ScreenUtils.dip2px(getContext(), 120));
    }

    /**
     * Needs `this.data` from a bound response whenever no tab name was recorded.
     */
    protected void onPageFiledSettingClick(String pageId) {
        String title = TextUtils.isEmpty(selectedTabName) ? this.data.title : selectedTabName;
        KeySortAndFilterActivity.actionStartWithPageId(mContext, pageId, this.toString(), title);
    }

    /**
     * Sorts the rows already loaded and redraws them without a request.
     */
    protected void onFilterClick(StockListChLayoutBean chLayoutBean, Map<String, String> filterParam) {
        NewChLayoutUtil.internalSorted(chLayoutBean, filterParam);
        stockAdapter.notifyDataSetChanged();
    }

    protected void onItemClick(StockListChLayoutBean chLayoutBean, int col_index, int position) {
        List<List<ListBean>> lists = chLayoutBean.list;
        String stockCode = ActivitySwitchCenter.getStockCode(lists, col_index);
        if (TextUtils.isEmpty(stockCode)) {
            // Cells without a stock code do not navigate.
            return; //跟stock_code 字段的才是股票
        }
        if (isLhbStock()) {
            ActivitySwitchCenter.switchLhb(lists, col_index);
        } else {
            ActivitySwitchCenter.switchToStockDetail(data.stock_list, chLayoutBean, col_index);
        }
    }

    /**
     * The arguments are merged into `mPara` first, so the first request made by `resetRefreshData`
     * at the end already carries them.
     */
    @Override
    protected void buildContentView(View contentView, Bundle bundle) {
        mergePara(getTransMapFromArgument(getArguments()));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().finish();
            }
        });
        if (showTopHeader()) {
            vgTopHeader.setVisibility(View.VISIBLE);
            indexAndDateWrap = new IndexAndDateWrap(getContext(), vgStockPop, "", new IndexAndDateWrap.WrapListener() {
                @Override
                public boolean isForeground() {
                    // Reports false when the fragment has no host context, or when the host is in
                    // the background or the fragment is not added and visible.
                    return getContext() == null ? false : getContext().isForeground() && isAddedAndVisible();
                }

                @Override
                public void onDateSelected(String date) {
                    // The day is stored even while the extra tab is shown, so the next data
                    // request uses it.
                    mPara.put("day", date);
                    if (extraTabSelected) {
                        indexAndDateWrap.updateDay(date);
                    } else {
                        onRefresh();
                    }
                }
            });
        } else {
            vgTopHeader.setVisibility(View.GONE);
        }
        View headerView = View.inflate(getContext(), R.layout.layout_wpql_header, null);
        headerWrap = new HeaderWrap(headerView);
        lvStockContent.setXListViewListener(this);
        // Pull-up loading is off, so only pull-to-refresh and explicit calls reload the list.
        lvStockContent.setPullLoadEnable(false);
        lvStockContent.setPullRefreshEnable(true);
        lvStockContent.setEnablePullDownEfect(false);
        lvStockContent.setDividerHeight(0);
        lvStockContent.setDivider(new ColorDrawable(Color.TRANSPARENT));
        lvStockContent.addHeaderView(headerWrap.rootView);
        addTipsFooter();
        resetRefreshData();
    }

    /**
     * The footer starts hidden until `bindStockList` finds a description to show.
     */
    private void addTipsFooter() {
        if (showBottomTips()) {
            View bottomTips = View.inflate(getContext(), R.layout.layout_dxw_tips, null);
            tipsWrap = new DxwTipsWrap(bottomTips, ResUtils.getStringResource(R.string.dxw_wpql_tips));
            lvStockContent.addFooterView(bottomTips);
            tipsWrap.hideView();
        }
    }

    /**
     * A null value hides the image. A click opens the pay dialog with a `SubscribeInfo` that
     * carries only `subscribe_id`.
     */
    private void bindFloatImage(final FloatImageBean floatData) {
        if (floatData == null) {
            ivFloat.setVisibility(View.GONE);
        } else {
            ivFloat.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(ivFloat, floatData.img_url);
            ivFloat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubscribeInfo info = new SubscribeInfo();
                    info.id = floatData.subscribe_id;
                    onSubscribe(info);
                }
            });
        }
    }

    /**
     * A null argument is ignored; a successful payment or recharge reloads the page.
     */
    protected void onSubscribe(SubscribeInfo info) {
        if (info == null) {
            return;
        }
        PayWrap.PayEvent payEvent = new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips mPaySuccessTips) {
                FragmentStockDateList.this.onRefresh();
            }

            @Override
            public void rechargeSuccess() {
                FragmentStockDateList.this.onRefresh();
            }
        };
        mContext.showPayOptionDialog(info.id, payEvent);
    }


    @Override
    protected void initViewData() {
    }

    /**
     * Subclasses override this to supply the request that `getData` returns.
     */
    protected Observable<ResBean<T>> getStockDateList() {
        return null;
    }

    @Override
    protected void onGetLoadMoreData(T data) {
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        // Stops the list's refresh and load indicators once a request ends, whatever its result.
        XViewUtils.XListviewStop(lvStockContent);
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        lvStockContent.setPullLoadEnable(false);
    }

    @Override
    public void onLoadMore() {
        loadMoreData();
    }

    @Override
    public void onRefresh() {
        // Both pull-to-refresh and code-driven reloads go through the same reset request.
        resetRefreshData();
    }

    @Override
    protected void onGetResetRefreshData(T data) {
        // A null response leaves the current screen as it is. A null `stock_list` skips only the
        // list step, so the previous rows stay visible.
        if (data == null) return;
        this.data = data;
        bindTopBar(this.data);
        showBanner(this.data.header_banner);
        bindTabs(this.data.tab_type, this.data.filter_type);
        if (this.data.stock_list != null) {
            bindStockList(tipsWrap, this.data);
        }
        // Runs after `bindTabs`, so the filter values written by `setFilters` are in `mPara`
        // alongside the tab type for the next reload.
        headerWrap.bindHeader(this.data);
        bindFloatImage(this.data.float_data);
        getContext().showCommentTips(this.data.need_grade);
    }

    /**
     * The customer-service and usage buttons appear only when their data is present; the
     * customer-service button sends users who are not logged in to login.
     */
    private void bindTopBar(final T data) {
        if (data.ke_fu != null) {
            tvCustom.setVisibility(View.VISIBLE);
            tvCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchByParam(data.ke_fu);
                    } else {
                        ActivitySwitchCenter.switchToLogin();
                    }
                }
            });
        } else {
            tvCustom.setVisibility(View.GONE);
        }
        if (data.usage_intro != null) {
            tvTeach.setVisibility(View.VISIBLE);
            tvTeach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivitySwitchCenter.switchByParam(getContext(), data.usage_intro.type, data.usage_intro.url, data.usage_intro.param);
                }
            });
        } else {
            tvTeach.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.title)) {
            // An empty server title falls back to the subclass title.
            tvTitle.setText(getTitle());
        } else {
            tvTitle.setText(data.title);
        }
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (indexAndDateWrap != null) {
            // Paired with `onResume` so that the index updates run only while the fragment is
            // resumed.
            indexAndDateWrap.pauseIndex();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (indexAndDateWrap != null) {
            indexAndDateWrap.startIndex();
        }
    }
}
