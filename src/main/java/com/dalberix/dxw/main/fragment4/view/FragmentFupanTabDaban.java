/*
 * Shows a review tab that loads FupanData through the base class's reset, load-more and
 * timed-refresh callbacks and renders it with one of four delegate strategies: subscribe cards,
 * stock groups, a horizontally scrolling table with a floating header, or a three-column folding
 * grid. onGetResetRefreshData rebuilds the sub tabs, the baopan area and the filter tabs, then
 * resolves the delegate for the response. It releases the previous delegate on a switch and
 * renders the new one. Load-more and timed refreshes go only to the delegate stored in
 * currentDelegate, so a reset refresh must complete first. Each successful response re-arms a
 * Handler timer driven by refresh_time.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.interfaces.BaseTabSelectListener;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.base.view.recycleview.GroupGridLayoutManager;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.adapter.TabAdapter;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.main.fragment4.adapter.FupanAdapter;
import com.dalberix.dxw.main.fragment4.adapter.FupanStockGroupAdapter;
import com.dalberix.dxw.main.fragment4.adapter.SubscribeAdapter;
import com.dalberix.dxw.main.fragment4.bean.FupanBanGroupItem;
import com.dalberix.dxw.main.fragment4.bean.FupanData;
import com.dalberix.dxw.main.fragment4.bean.FupanGroupItem;
import com.dalberix.dxw.main.fragment4.bean.StockFupanItem;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.commonkeysort.CommonKeySortActivity;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentFupanTabDaban extends FragmentFupanTabBase {

    //统一数据/滚动策略接口：0-订阅Bean, 1-板块+个股分组数据, 2-表格数据, 3-宫格数据
    interface FupanDelegate {
        void render(FupanData data);
        void bindData(FupanData data);
        void appendData(FupanData data);
        int getDataCount(FupanData data);
        boolean canLoadMore();
        RecyclerView.Adapter getAdapter();
        RecyclerView.LayoutManager getLayoutManager();
        void release();
    }
    //按类型缓存策略实例用于复用与动态创建
    private Map<Integer, FupanDelegate> delegateCache = new HashMap<>();
    //创建/重复拿唯一FupanDelegate实例
    private FupanDelegate pickDelegate(TabItem selTabItem, int showType) {
        // Maps the tab to a cache key. No tab gives 2 (table). Type 1 gives 1 (stock groups) when
        // showType is 1 and 3 (grid) otherwise. Any other tab type is used as the key unchanged.
        // For example, type 1 with showType 2 gives the grid delegate.
        int type = selTabItem == null ? 2 :
                selTabItem.type == 1
                        ? (showType == 1 ? 1 : 3)
                        : selTabItem.type;
        // Each key's delegate is created once and kept, with its adapter, layout manager and fold
        // cache. A later response of the same type refreshes the existing adapter instead of
        // building a new one.
        FupanDelegate delegate = delegateCache.get(type);
        if (delegate == null) {
            switch (type) {
                case 1:
                    delegate = new FupanStockGroupDelegate();
                    break;
                case 2:
                    delegate = new FupanTableDelegate();
                    break;
                case 3:
                    delegate = new FupanGridDelegate();
                    break;
            }
            delegateCache.put(type, delegate);
        }
        return delegate;
    }
    //保存当前实列
    private FupanDelegate currentDelegate;
    @Override
    protected int setContentLayout() {
        return R.layout.fragment_fupan_tab_daban;
    }

    @Override
    protected int getPageCount() {
        return -1;
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    @Override
    protected String getTabKey() {
        return "filter_type";
    }

    @BindView(R.id.vg_float_header) ViewGroup vgFloatHeader;
    @BindView(R.id.sl_parent) SmartRefreshLayout slParent;
    @BindView(R.id.rv_content) RecyclerView rvContent;
    @BindView(R.id.vg_baopan) ViewGroup vgBaopan;
    /**
     * Created lazily the first time a response carries a non-empty baopan list, then reused.
     */
    private BaopanWrap baopanWrap;
    @BindView(R.id.tb_sub_list) TabLayout tbSubList;
    @BindView(R.id.tv_ticai) TextView tvTicai;
    //tabs
    @BindView(R.id.rv_tabs) RecyclerView rvTabs;
    private TabAdapter subTabAdapter;
    private TabLayout.OnTabSelectedListener subTabListener;
    /**
     * Hides the tab strip for a null or empty list. Otherwise it sets up the strip once and
     * afterwards only refreshes the adapter with the new tabs.
     */
    private void bindSubTabs(List<TabItem> tabs) {
        if (tabs == null || tabs.size() == 0) {
            rvTabs.setVisibility(View.GONE);
            return;
        }

        rvTabs.setVisibility(View.VISIBLE);
        // The null check makes the layout manager and the 10dp right spacing be added only on the
        // first bind. RecyclerView keeps every added decoration, so repeating this per response
        // would stack the spacing.
        if (rvTabs.getLayoutManager() == null) {
            rvTabs.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            //第一次初始化时同时可设置rvTabs的分割线
            HashMap<String,Integer> attrs = new HashMap<>();
            attrs.put("right_decoration", ScreenUtils.dip2px(getContext(), 10));
            RecyclerViewSpacesItemDecoration decoration = new RecyclerViewSpacesItemDecoration(attrs);
            rvTabs.addItemDecoration(decoration);

        }

        if (subTabAdapter == null) {
            subTabAdapter = new FupanSubTabAdapter(getContext(), tabs);
            subTabAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<TabItem>() {
                @Override
                public void onItemClick(View view, int position, TabItem data) {
                    // Tapping the tab that is already selected does nothing, so it sends no
                    // duplicate request.
                    if(data.isSelected()) return;

                    // The value goes into mPara before resetRefreshData so the new request carries
                    // it. The delegate is rendered later, when the response arrives.
                    mPara.put("sub_filter_type", data.getValue());
                    resetRefreshData();

                    // Load-more is switched to match the delegate this tab maps to under the
                    // current show_type. For example, a table tab enables it and a grid tab
                    // disables it.
                    FupanDelegate delegate = pickDelegate(data, mData.show_type);
                    slParent.setEnableLoadMore(delegate.canLoadMore());
                    getContext().reportClickEvent("tab_" + data.getText());
                }
            });
            rvTabs.setAdapter(subTabAdapter);
        } else {
            subTabAdapter.refreshData(tabs);
        }
    }

    /**
     * Same as TabAdapter except that every tab gets the red selectable background.
     */
    class FupanSubTabAdapter extends TabAdapter<TabItem> {
        public FupanSubTabAdapter(Context context, List<TabItem> tabs) {
            super(context, tabs);
        }
        @Override
        public void onBindViewHolder(TabHolder holder, int position, TabItem subTab) {
            super.onBindViewHolder(holder, position, subTab);
            holder.tvTab.setBackgroundResource(R.drawable.sel_tab_red_3);
        }
    }
    //订阅Delegate
    class FupanSubscribeDelegate implements FupanDelegate {
        private SubscribeAdapter subscribeAdapter;
        private RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        @Override
        public void render(FupanData data) {
            if (subscribeAdapter == null) {
                subscribeAdapter = new SubscribeAdapter(getContext(),
                        Arrays.asList(data.subscribe));
                subscribeAdapter.setmEventListener(new SubscribeAdapter.Event() {
                    @Override
                    public void onSubscribe(PayBoxData data) {
                        showPayDialog(data);
                    }
                });
            }
            // The adapter may have been created from an earlier response, so it is refreshed with
            // this response's data whether it is reinstalled or already installed.
            subscribeAdapter.refreshData(Arrays.asList(data.subscribe));
            // The layout manager and adapter are swapped in only when another delegate currently
            // owns rvContent.
            if (rvContent.getAdapter() != subscribeAdapter) {
                rvContent.setLayoutManager(layoutManager);
                rvContent.setAdapter(subscribeAdapter);
            }
        }
        @Override
        public void bindData(FupanData data) {/*订阅无需处理绑定*/}
        @Override
        public void appendData(FupanData data){/* 订阅无需处理追加数据*/}
        /**
         * Reports no rows, so the subscribe view never counts as data for paging.
         */
        @Override
        public int getDataCount(FupanData data){return 0;}
        @Override
        public boolean canLoadMore() { return false;}
        @Override
        public RecyclerView.Adapter getAdapter(){ return subscribeAdapter;}
        @Override
        public RecyclerView.LayoutManager getLayoutManager(){return new LinearLayoutManager(getContext());}
        @Override
        public void release(){}
    }

    /**
     * Shows ztfp_list through FupanStockGroupAdapter, wrapped so the list-style adapter can sit in
     * a RecyclerView. It also receives that adapter's filter, click and pay events.
     */
    class FupanStockGroupDelegate implements FupanDelegate, FupanStockGroupAdapter.Event {
        private FupanStockGroupAdapter groupAdapter;
        private BaseLvToRVConvertAdapter convertAdapter;
        private LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        @Override
        public void render(FupanData data) {
            if (groupAdapter == null) {
                groupAdapter = new FupanStockGroupAdapter(getContext(), data.ztfp_list);
                groupAdapter.setmEventListener(this);
                groupAdapter.setmShowRelativeContent(true);
                // rvContent only sees convertAdapter, so every change must be announced on
                // convertAdapter, not on groupAdapter.
                convertAdapter = new BaseLvToRVConvertAdapter<>(groupAdapter);
            } else {
                groupAdapter.refreshData(data.ztfp_list, false);
            }
            // The first render, or a switch back from another delegate, installs the adapter. A
            // repeat render only notifies.
            if (rvContent.getAdapter() != convertAdapter) {
                rvContent.setLayoutManager(layoutManager);
                rvContent.setAdapter(convertAdapter);
            } else {
                convertAdapter.notifyDataSetChanged();
            }
        }
        @Override
        public void bindData(FupanData data) {
            // Requires render to have created both adapters, which holds because this is only
            // reached through currentDelegate after a reset refresh.
            groupAdapter.refreshData(data.ztfp_list, false);
            convertAdapter.notifyDataSetChanged();
        }

        @Override
        public void appendData(FupanData data) {
            if (data.ztfp_list == null || data.ztfp_list.size() == 0) return;
            // New groups are appended to the fragment's accumulated mData.ztfp_list, and the whole
            // list is handed to the adapter. For example, pages of 20 and 20 leave 40 groups. An
            // empty page returns early without touching the list.
            mData.ztfp_list.addAll(data.ztfp_list);
            groupAdapter.refreshData(mData.ztfp_list, false);
            convertAdapter.notifyDataSetChanged();
        }
        @Override
        public int getDataCount(FupanData data){return data == null || data.ztfp_list == null ? 0 : data.ztfp_list.size();}
        @Override
        public boolean canLoadMore() {return true;}
        @Override
        public RecyclerView.Adapter getAdapter(){ return convertAdapter;}
        @Override
        public RecyclerView.LayoutManager getLayoutManager() {return new LinearLayoutManager(getContext());}
        @Override
        public void release() { /*分组策略可复用不需数据清理*/}
        @Override
        public void onFilterClick(StockListChLayoutBean stockListChLayoutBean, Map<String, String> result) {
            // Sorts the bean in place from the filter result, then redraws through the wrapper.
            NewChLayoutUtil.internalSorted(stockListChLayoutBean, result);
            convertAdapter.notifyDataSetChanged();
        }
        @Override
        public void onItemClick(View sharedView, StockListChLayoutBean stockListChLayoutBean, int nsubItemPos, int nNestPos) {
            // Passes the full accumulated group list so the detail screen can page through every
            // group's stocks.
            ActivitySwitchCenter.switchToStockDetail(mData.ztfp_list, stockListChLayoutBean, nsubItemPos);
        }
        @Override
        public void onPageFiledSettingClick(String source) {}
        @Override
        public void onPay(PayBoxData item) { showPayDialog(item);}
    }
    //表格策略实现
    class FupanTableDelegate implements FupanDelegate, ItemClickListener, HeaderFilterClick, NewCHChangeListener, ObservableScrollView.ScrollViewListener, OffView {

        /**
         * Last horizontal scroll x reported by a row's scroll view. It is exposed through
         * getOffSetX and pushed to all rows and the header by syncScrollX.
         */
        private int offSetX = 0;
        private NewCHLayoutAdapter tableAdapter;
        private BaseLvToRVConvertAdapter convertAdapter;
        private RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        private View headerView;
        private StickHeaderViewHolder headerHolder;
        /**
         * Inflates the header with vgFloatHeader for layout params but does not attach it; render
         * attaches it. This needs mInflater and the bound views, so the delegate must be created
         * after the view is built.
         */
        public FupanTableDelegate(){
            headerView = mInflater.inflate(R.layout.adapter_new_ch_layout_item_header, vgFloatHeader, false);
            headerHolder = new StickHeaderViewHolder(headerView);
        }

        @Override
        public void render(FupanData data) {
            if (tableAdapter == null) {
                tableAdapter = new NewCHLayoutAdapter(getContext(), data.table_list, this, this);
                tableAdapter.setItemClickListener(this);
                tableAdapter.setHeadFilterClickListener(this);
                // The in-list header is turned off because renderHeader draws it into the floating
                // headerHolder instead.
                tableAdapter.setmIsShowHeader(false);
                tableAdapter.setUserChange(this);
                convertAdapter = new BaseLvToRVConvertAdapter(tableAdapter);
            } else {
                tableAdapter.refreshData(data.table_list);
            }
            // Runs on every render so the floating header's columns follow the current table_list.
            tableAdapter.renderHeader(headerHolder);
            if (rvContent.getAdapter() != convertAdapter) {
                rvContent.setLayoutManager(linearLayoutManager);
                rvContent.setAdapter(convertAdapter);
                rvContent.addOnScrollListener(scrollListener);
                // The header is attached only when the adapter is installed, and release() removes
                // it on a switch away. Together they keep vgFloatHeader holding at most this one
                // header.
                vgFloatHeader.addView(headerView);
            } else {
                convertAdapter.notifyDataSetChanged();
            }
            // An empty table shows the server-provided empty_text as a toast.
            if (getDataCount(data) == 0) {
                showBlankToast(data.empty_text);
            }
        }

        @Override
        public void bindData(FupanData data) {
            tableAdapter.refreshData(data.table_list);
            convertAdapter.notifyDataSetChanged();
        }

        @Override
        public void appendData(FupanData data) {
            // A page with no stocks is ignored. Otherwise its rows are added to the accumulated
            // mData.table_list.list, and the whole table is rebound.
            if (data.table_list == null || data.table_list.getStockCount() == 0) return;
            mData.table_list.list.addAll(data.table_list.list);
            tableAdapter.refreshData(mData.table_list);
            convertAdapter.notifyDataSetChanged();
        }

        @Override
        public int getDataCount(FupanData data){ return data == null || data.table_list == null ? 0 : data.table_list.getStockCount();}
        @Override
        public boolean canLoadMore() {return true;}
        @Override
        public RecyclerView.Adapter getAdapter(){ return convertAdapter;}
        @Override
        public RecyclerView.LayoutManager getLayoutManager() {return new LinearLayoutManager(getContext());}
        @Override
        public void release() {
            rvContent.removeOnScrollListener(scrollListener);
            vgFloatHeader.removeAllViews();
        }

        @Override
        public void headerFilterClick(String nPageID) {
            // Opens the sort screen for the header's page id, labelled with this tab's name.
            CommonKeySortActivity.actionStartWithPageId(mContext, nPageID, mTabName);
        }
        @Override
        public int getOffSetX() {return offSetX;}
        //同步表格内容与悬浮表头的横向滚动位置
        public void syncScrollX() {
            NewChLayoutUtil.syncScollX(rvContent, offSetX);
            NewChLayoutUtil.syncHeaderScollX(vgFloatHeader, offSetX);
        }
        @Override
        public void onFilterClick(String nPageID, Map<String, String> keyValues) {
            // Filter keys are merged into the request parameters, and the page reloads from the
            // first page.
            mPara.putAll(keyValues);
            resetRefreshData();
        }
        @Override
        public void onItemClick(List<List<ListBean>> infoList, int nPosition) {
            ActivitySwitchCenter.switchToStockDetail(infoList, nPosition);
        }
        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            // The x is recorded first so that syncScrollX and getOffSetX both use the new offset.
            offSetX = x;
            syncScrollX();
        }
        @Override
        public void onScrollStateChanged(ObservableScrollView scrollView, int scrollState) {}

    }
    //栅格Delegate
    class FupanGridDelegate implements FupanDelegate {

        /**
         * Maps a "group-ban" key, such as "1-2" for group 1 and ban 2, to the isFold value before
         * the last click toggled it.
         */
        private Map<String, Boolean> foldCache = new HashMap<>();
        private String getGroupBanKey(int groupPos, int banPos) {
            return groupPos + "-" + banPos;
        }

        /**
         * Row height of 85dp handed to the layout manager with the title and content positions.
         */
        protected int itemHeight = ScreenUtils.dip2px(getContext(), 85);
        private FupanAdapter fupanAdapter;
        protected GroupGridLayoutManager gridLayoutManager = new GroupGridLayoutManager();

        /**
         * Flattens every stock in group, ban, stock order, copying the name and, when present, the
         * code and param map. The index in this list matches the counter used in onItemClick.
         */
        private List<StockBase> getListBean(FupanData data) {
            List<StockBase> stockBaseList = new ArrayList<>();
            if (data.list != null && data.list.size() > 0) {
                for (int i=0; i<data.list.size(); i++) {
                    FupanGroupItem itemGroup = data.list.get(i);
                    for (int j=0; j<itemGroup.list.size();j++) {
                        FupanBanGroupItem itemBan = itemGroup.list.get(j);
                        for (int k=0;k<itemBan.list.size();k++) {
                            StockFupanItem itemStock = itemBan.list.get(k);
                            StockBase stockBase = new StockBase();
                            stockBase.name = itemStock.name;
                            if (itemStock.param != null && itemStock.param.param != null) {
                                stockBase.code = itemStock.param.param.get("code");
                                stockBase.param = itemStock.param.param;
                            }
                            stockBaseList.add(stockBase);
                        }
                    }
                }
            }
            return stockBaseList;
        }

        /**
         * Walks the same order as getListBean, counting stocks until it reaches the clicked one.
         * For example, if group 0 has bans of 2 and 3 stocks, the click (1, 0, 1) opens index 6 of
         * the flat list.
         */
        private void onItemClick(int groupPos, int banPos, int stockPos) {
            List<StockBase> stockList = getListBean(mData);
            int pos = 0;
            for (int i=0; i<mData.list.size(); i++) {
                FupanGroupItem itemGroup = mData.list.get(i);
                for (int j = 0; j < itemGroup.list.size(); j++) {
                    FupanBanGroupItem itemBan = itemGroup.list.get(j);
                    for (int k=0; k<itemBan.list.size();k++){
                        if (i == groupPos && j == banPos && k == stockPos) {
                            ActivitySwitchCenter.switchToStock(stockList, pos);
                            break;
                        }
                        pos++;
                    }
                }
            }
        }

        private void onFoldStateChange(int groupPos, int banPos) {

            // Toggles the clicked ban's fold flag and stores the pre-toggle value under its key
            // for restoreFoldState.
            boolean selectState = mData.list.get(groupPos).list.get(banPos).isFold;
            mData.list.get(groupPos).list.get(banPos).isFold = !selectState;
            foldCache.put(getGroupBanKey(groupPos, banPos), selectState);
            // The layout state is taken before the data changes and handed back after the span
            // positions are rebuilt, because folding shifts the positions of every later item.
            GroupGridLayoutManager.State state = gridLayoutManager.getState();
            fupanAdapter.refreshData(mData.list);
            updateSpanInfo(gridLayoutManager);
            gridLayoutManager.setRestore(state);
            fupanAdapter.notifyDataSetChanged();
        }

        /**
         * Classifies every adapter position: view type 0 is a title and all others are content.
         * For example, types [0,1,1,0,1] give titles [0,3] and content [1,2,4]. It must run after
         * each data change, since folding adds or removes content positions.
         */
        private void updateSpanInfo(final GroupGridLayoutManager gridLayoutManager) {
            List<Integer> titlePosition = new ArrayList<>();
            List<Integer> contentPosition = new ArrayList<>();

            int count = fupanAdapter.getItemCount();
            int position = 0;
            while (position < count) {
                int itemViewType = fupanAdapter.getItemViewType(position);
                if (itemViewType == 0) {
                    titlePosition.add(position);
                } else {
                    contentPosition.add(position);
                }
                position++;
            }
            gridLayoutManager.setPositionInfo(titlePosition, contentPosition, 3, itemHeight);
        }

        @Override
        public boolean canLoadMore() {
            return false;
        }

        @Override
        public void render(FupanData data) {

            if (fupanAdapter == null) {
                fupanAdapter = new FupanAdapter(getContext(), data.list, 3
                        , ScreenUtils.getScreenW(getContext()));//3列布局
                fupanAdapter.setmEventListener(new FupanAdapter.Event() {
                    @Override
                    public void onFoldStateChange(int groupPos, int banPos) {
                        FupanGridDelegate.this.onFoldStateChange(groupPos, banPos);
                    }

                    @Override
                    public void onItemClick(int groupPos, int banPos, int stockPos) {
                        FupanGridDelegate.this.onItemClick(groupPos, banPos, stockPos);
                    }
                });
                // Span info must exist before the layout manager first lays out the adapter.
                updateSpanInfo(gridLayoutManager);
            } else {
                fupanAdapter.refreshData(data.list);
                updateSpanInfo(gridLayoutManager);
            }

            // A reset refresh starts with every ban group folded. Clearing here discards fold
            // choices, while bindData keeps them.
            foldCache.clear();
            if (rvContent.getAdapter() != fupanAdapter) {
                rvContent.setLayoutManager(gridLayoutManager);
                rvContent.setAdapter(fupanAdapter);

            } else {
                fupanAdapter.notifyDataSetChanged();
            }

            if (getDataCount(data) == 0) {
                showBlankToast(data.empty_text);
            }
        }

        @Override
        public void bindData(FupanData data) {
            // Fold flags are restored before refreshData so the adapter builds its positions from
            // them.
            restoreFoldState(data.list);
            fupanAdapter.refreshData(data.list);
            GroupGridLayoutManager.State state = gridLayoutManager.getState();
            updateSpanInfo(gridLayoutManager);
            gridLayoutManager.setRestore(state);
            fupanAdapter.notifyDataSetChanged();
        }

        private void restoreFoldState(List<FupanGroupItem> data) {
            if (data == null || data.size() == 0) return;
            for (int i=0; i<data.size(); i++) {
                FupanGroupItem itemGroup = data.get(i);
                for (int j=0; j<itemGroup.list.size(); j++) {
                    FupanBanGroupItem itemBan = itemGroup.list.get(j);
                    //记录的点击展示状态，所以设置折叠状态要反状态
                    String key = getGroupBanKey(i, j);
                    // A missing key defaults to folded. A stored key holds the pre-click value, so
                    // its negation is the state the user left. For example, a stored true means
                    // the group was expanded, so isFold becomes false.
                    itemBan.isFold = foldCache.containsKey(key) ? !foldCache.get(key) : true;
                }
            }
        }

        @Override
        public void appendData(FupanData data){/* 栅格无需处理追加数据*/}
        /**
         * Counts groups, not stocks, treating a null response or list as 0.
         */
        @Override
        public int getDataCount(FupanData data){return data == null || data.list == null ? 0 : data.list.size();}
        @Override
        public RecyclerView.Adapter getAdapter(){ return fupanAdapter;}
        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // Builds a separate layout manager for the share image, with span info taken from the
            // current adapter. It requires render to have run.
            GroupGridLayoutManager l = new GroupGridLayoutManager();
            updateSpanInfo(l);
            return l;
        }
        @Override
        public void release(){/* 栅格无需处理release*/}
    }
    @Override
    protected int getDataListSize(FupanData mData) {
        return resolveDelegate(mData).getDataCount(mData);
    }
    //统一解析唯一Delegate
    private FupanDelegate resolveDelegate(FupanData data) {
        //处理当前正确delegate
        if(data.isShowSubscribe()) {
            FupanDelegate delegate = delegateCache.get(0);
            if (delegate == null) {
                delegate = new FupanSubscribeDelegate();
                delegateCache.put(0, delegate);
            }
            return delegate;
        }
        TabItem tab = findSelectedSubTab(data);
        return pickDelegate(tab, data.show_type);
    }
    //重置刷新后重新渲染
    @Override
    protected void onGetResetRefreshData(FupanData mData) {
        // A null response is ignored. process() runs before any field is read or stored.
        if(mData == null) return;
        mData.process();
        this.mData = mData;

        bindSubTabs(mData.sub_tab_list);

        if (CollectionUtils.isEmtpy(this.mData.baopan)) {
            vgBaopan.setVisibility(View.GONE);
        } else {
            vgBaopan.setVisibility(View.VISIBLE);
            if (baopanWrap == null) {
                baopanWrap = new BaopanWrap(vgBaopan, getContext());
            }
            baopanWrap.setBaopanData(this.mData.baopan, this.mData.baopan_param);
        }

        if (CollectionUtils.isEmtpy(this.mData.filter_list)) {
            tbSubList.setVisibility(View.GONE);
        } else {
            // Tabs are rebuilt from scratch. The old listener is removed before addTab so that
            // adding the selected tab does not fire a selection and start another reset. The new
            // listener is attached only after the loop.
            tbSubList.removeAllTabs();
            tbSubList.setVisibility(View.VISIBLE);
            tbSubList.removeOnTabSelectedListener(subTabListener);
            for (int i=0; i< this.mData.filter_list.size(); i++) {
                TabItem item = this.mData.filter_list.get(i);

                TabLayout.Tab tab = tbSubList.newTab();
                tab.setText(item.getText());
                tbSubList.addTab(tab, item.isSelected());
            }
            subTabListener = new BaseTabSelectListener(){
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    // Tab positions match filter_list indices because the tabs were added in list
                    // order.
                    mPara.put("sub_filter_type",
                            FragmentFupanTabDaban.this.mData.filter_list.get(tab.getPosition()).getValue());
                    //切换筛选条件后，排序条件全部清空
                    clearSortParams();
                    resetRefreshData();
                }
            };
            tbSubList.addOnTabSelectedListener(subTabListener);
        }

        // The link shows only when the response carries nday_ticai_param. The click opens the
        // parameter of the response that set this listener.
        tvTicai.setVisibility(mData.nday_ticai_param == null ? View.GONE : View.VISIBLE);
        tvTicai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(mData.nday_ticai_param);
            }
        });

        // Releases the old delegate only when the delegate actually changes. For example, going
        // from table to grid removes the floating header and the scroll listener.
        FupanDelegate previous = currentDelegate;
        currentDelegate = resolveDelegate(mData);
        if (previous != null && previous != currentDelegate) // 切换时清理原delegate视图残留
            previous.release();
        currentDelegate.render(mData);
        // Each successful reset restarts the timer with the new response's refresh_time.
        scheduleAutoRefresh(); // 刷新成功后刷新定时器
    }
    @Override
    public void refreshExistedFragment(Map<String, String> map) {
        super.refreshExistedFragment(map);
        if(mData == null) {
            if (map != null) mPara.putAll(map);
            resetRefreshData();
        }
        else if (map != null && map.size() > 0) {
            mPara.putAll(map);
            resetRefreshData();
        } else {
            autoRefreshAllData();
        }
    }
    //清除排序与筛选参数
    private void clearSortParams() {
        // Removes the sort keys and the filter key so a new filter tab starts unsorted and
        // unfiltered.
        mPara.remove("orderKey");
        mPara.remove("orderValue");
        mPara.remove("filter");
    }
    @Override
    protected void onGetLoadMoreData(FupanData mData) {
        if(mData == null) return;
        mData.process();
        currentDelegate.appendData(mData);
        scheduleAutoRefresh(); // 刷新成功后刷新定时器
    }
    //定时自动刷新后更新数据
    @Override
    protected void onAutoRefreshAllData(FupanData mData) {
        if (mData == null) return;
        mData.process();
        this.mData = mData;
        currentDelegate.bindData(mData);
        scheduleAutoRefresh(); // 刷新成功后刷新定时器
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);
        // Load-more starts enabled. onDataEnough, onDataNoMore and sub tab clicks adjust it later.
        slParent.setEnableLoadMore(true);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetRefreshData();
            }
        });
        slParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so the task runs on that
     * thread.
     */
    private Handler refreshHandler = new Handler();
    private Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            // A run that is skipped while hidden or in the background is not re-posted, so timed
            // refreshing waits until another request succeeds.
            if (!isFragmentUIVisibleState() || !isForeground()) return;
            autoRefreshAllData();
        }
    };
    /**
     * Removing first keeps at most one run pending. refresh_time is in seconds, so 30 posts after
     * 30000 ms, and 0 or less leaves no timer.
     */
    private void scheduleAutoRefresh() {
        refreshHandler.removeCallbacks(autoRefreshTask);
        if(mData.refresh_time > 0) {
            refreshHandler.postDelayed(autoRefreshTask, mData.refresh_time * 1000);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending run so it cannot fire after the fragment is destroyed.
        refreshHandler.removeCallbacks(autoRefreshTask);
    }
    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Both indicators are stopped after every request, whichever one started it.
        slParent.finishRefresh();
        slParent.finishLoadMore();
    }
    @Subscribe
    public void loginSuccess(LoginSuccEvent event) {
        // A login or logout reloads the page only if the fragment is added and visible.
        if(!isAddedAndVisible()) return;
        resetRefreshData();
    }
    @Subscribe
    public void logoutSuccess(LogoutEvent event) {
        if(!isAddedAndVisible()) return;
        resetRefreshData();
    }
    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        slParent.setEnableLoadMore(currentDelegate.canLoadMore());
    }
    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        slParent.setEnableLoadMore(false);
    }
    //订阅弹窗
    private void showPayDialog(PayBoxData payBoxData) {
        // A successful payment reloads the page so paid content replaces the subscription view.
        getContext().showPayOptionDialog(payBoxData.id, new PayWrap.PayEvent(){
            @Override
            public void paySuccess(PaySuccessTips data) {
                super.paySuccess(data);
                resetRefreshData();
            }
        });
    }

    @Override
    public Bitmap getShareBitmap(List<Bitmap> bitmapList, List<Bitmap> bitmapListOther) {
        //截图时加上子标签与表头
        if (rvTabs.getVisibility() == View.VISIBLE && rvTabs.getHeight() > 0) {
            bitmapList.add(ScreenShotUtils.getNewBitmap(rvTabs));
        }
        if (vgFloatHeader.getVisibility() == View.VISIBLE && vgFloatHeader.getHeight() > 0) {
            bitmapList.add(ScreenShotUtils.getNewBitmap(vgFloatHeader));
        }
        return super.getShareBitmap(bitmapList, bitmapListOther);
    }
    //复盘切换展示方式
    @Override
    public void changeShowType() {
        super.changeShowType();
        // Requests the other layout: show_type 1 asks for "2", and any other value asks for "1".
        mPara.put("show_type", mData.show_type== 1 ? "2" : "1");
        resetRefreshData();
    }
    @Override
    public RecyclerView.Adapter getShareRecycleViewAdapter(){
        // Returns null until the first reset refresh has chosen a delegate.
        return currentDelegate == null ? null : currentDelegate.getAdapter();
    }
    @Override
    public RecyclerView.LayoutManager getShareRecycleViewLayoutManager(){
        return currentDelegate == null ? null : currentDelegate.getLayoutManager();
    }
    //查找被选中的标签
    private TabItem findSelectedSubTab(FupanData data) {
        if (data.sub_tab_list != null) {
            for (int i = 0; i < data.sub_tab_list.size(); i++) {
                TabItem tab = data.sub_tab_list.get(i);
                if (tab.isSelected()) return tab;
            }
        }
        return null;
    }
}
