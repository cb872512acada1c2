/*
 * Base fragment for a stock list shown in a NewCHLayout, with an optional date-picker header and a
 * row of tabs above it. Request parameters live in mPara. Picking a date, switching tabs, pulling
 * down or sorting on the server each change mPara and call resetRefreshData. The result comes back
 * through onGetResetRefreshData, which binds the header, tabs and list and schedules the next
 * refresh from refresh_time. Subclasses adjust the page through hooks such as showTopHeader,
 * getTitle, isEnableLoadMore, isServerSort and showBottomTextData.
 */
package com.dalberix.dxw.base.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.ui.bean.StockListBaseData;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.wrap.IndexAndDateWrap;
import com.dalberix.dxw.common.AutoRefreshUtils;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.lhb.subscibedeparts.utils.TabUtils;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;
import java.util.Map;

/**
 * des:带日期选择的股票列表页面基类<br/>
 */
public abstract class FragmentStockListBase<T extends StockListBaseData> extends FragmentBaseRefreshLoadMore<T> {
    /**
     * Posts refreshRunnable, and is used again to remove it, so start and stop act on the same
     * queue.
     */
    private Handler handler = new Handler();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.tv_right_text)
    public TextView tvRightText;

    @BindView(R.id.vg_top_container)
    public FrameLayout vgTopContainer;

    @BindView(R.id.vg_top_header)
    ViewGroup vgTopHeader;

    @BindView(R.id.vg_stock_pop)
    ViewGroup vgStockPop;

    @BindView(R.id.vg_tab_parent)
    ViewGroup vgTabParent;

    @BindView(R.id.tb_stock_filter)
    TabLayout tbStockFilter;

    @BindView(R.id.ch_content)
    NewCHLayout chContent;
    /**
     * Stays null when showTopHeader returns false, which is why the start and stop methods check
     * it first.
     */
    private IndexAndDateWrap indexAndDateWrap;
    /**
     * Set by bindTabs to the title of the tab marked act == 1; headerFilterClick prefers it over
     * the toolbar title.
     */
    private String selectedTabTitle;
    /**
     * Tab selection listener currently attached to tbStockFilter.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Returning false hides the date header, and no IndexAndDateWrap is created.
     */
    protected boolean showTopHeader() {
        return true;
    }

    @Override
    protected int setContentLayout(){
        return R.layout.fragment_stock_list_date_base;
    }

    @Override
    protected int getDataListSize(T data) {
        // Null data or a null list counts as zero rows.
        if (data != null && data.list != null) {
            return data.list.getStockCount();
        }
        return 0;
    }

    protected String getTitle() {
        return "";
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        // The arguments are merged into mPara before any listener or request can read it.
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
                    return getContext() != null && getContext().isForeground() && isAddedAndVisible();
                }

                @Override
                public void onDateSelected(String date) {
                    // Choosing the day already in mPara does not trigger a reload.
                    if (date.equals(mPara.get("day"))) {
                        return;
                    }
                    mPara.put("day", date);
                    resetRefreshData();
                }
            });
        } else {
            vgTopHeader.setVisibility(View.GONE);
        }

        chContent.setPullRefreshEnable(true);
        chContent.setPullLoadEnable(isEnableLoadMore());
        chContent.setShowFloatHeader(false);
        chContent.setShowRelativeContent(showBottomTextData());
        chContent.getListView().setEnablePullDownEfect(false);
        chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                resetRefreshData();
            }
        });
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> listBeanList, int firstVisibleItem) {
                ActivitySwitchCenter.switchToStockDetail(listBeanList, firstVisibleItem);
            }
        });
        chContent.setHeaderSortListener(new HeaderFilterClick() {
            @Override
            public void headerFilterClick(String key) {
                // With no tab title known, the toolbar text is used as the title for the sort and
                // filter screen.
                String title = selectedTabTitle;
                if (TextUtils.isEmpty(title)) {
                    title = tvTitle.getText().toString();
                    if (title == null){
                        title = "";
                    }
                }
                // This fragment's toString is passed along as the page id.
                KeySortAndFilterActivity.actionStartWithPageId(mContext, key, FragmentStockListBase.this.toString(), title);
            }
        });
        // 排序回调
        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String order, Map<String, String> param) {
                // A null parameter map is ignored, so neither sort path runs.
                if (param == null) {
                    return;
                }
                // Server sort merges the sort keys into mPara and reloads from the first page;
                // otherwise the rows already loaded are reordered in place.
                if (isServerSort()) {
                    mPara.putAll(param);
                    resetRefreshData();
                } else {
                    // 内部排序
                    NewChLayoutUtil.internalSorted(chContent, mData.list);
                }
            }
        });
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        // Clears the pull-refresh and load-more indicators once a request ends.
        chContent.stopRefreshAndLoadMore();
    }

    /**
     * 列表是否启用自动加载更多
     * @return true/false
     */
    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    protected void onStartRequst() {
        super.onStartRequst();
        // Pull-to-load is re-enabled for each request only on pages that use load more.
        if (!isEnableLoadMore()) {
            return;
        }
        chContent.setPullLoadEnable(true);
    }

    /**
     * 列表是否数据已加载到最后一页
     */
    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        if (!isEnableLoadMore()) {
            return;
        }
        chContent.setPullLoadEnable(false);
    }

    @Override
    protected void startFragAutoRefresh() {
        super.startFragAutoRefresh();
        // Starts the refresh cycle and the index updates in the date header while the page is in
        // the foreground.
        AutoRefreshUtils.postRequest(getContext(), handler, refreshRunnable, true, true);

        if (indexAndDateWrap != null) {
            indexAndDateWrap.startIndex();
        }
    }

    @Override
    protected void stopFragAutoRefresh() {
        super.stopFragAutoRefresh();
        // Cancels any pending refresh so that no reload runs while paused.
        AutoRefreshUtils.removeRequst(handler, refreshRunnable);

        if (indexAndDateWrap != null) {
            indexAndDateWrap.pauseIndex();
        }
    }

    protected boolean isServerSort() {
        return true;
    }

    @Override
    protected void onGetResetRefreshData(T mData) {
        if (mData == null) {
            return;
        }

        // Stored first so that later load-more pages append to this result.
        this.mData = mData;
        if (showTopHeader()) {
            // Gives the date picker the available days and the day that is selected.
            indexAndDateWrap.fillDate(mData.day_list, mData.day);
        }

        bindHeaderInfo(mData);
        bindTabs(mData.tab_type);

        chContent.notifyDataChange(mData.list);
        // refresh_time is in seconds; 30 posts the next refresh after 30000 ms, while 0 or less
        // schedules nothing.
        int refresh_time = mData.refresh_time;
        if (refresh_time > 0) {
            AutoRefreshUtils.postRequest(mContext, handler, refreshRunnable, refresh_time * 1000);
        }
    }

    @Override
    protected void onGetLoadMoreData(T data) {
        // Empty pages are ignored. Other pages are appended to the list stored by the last reset
        // refresh, and then the whole list is re-rendered.
        if (data != null && data.list.getStockCount() != 0) {
            mData.list.list.addAll(data.list.list);
            chContent.notifyDataChange(mData.list);
        }
    }

    /**
     * 是否在列表底部显示相关数据
     */
    protected boolean showBottomTextData() {
        return false;
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // When the page is hidden, it returns without reloading, so nothing is posted again
            // until auto refresh restarts.
            if (!isAddedAndVisible()) {
                return;
            }
            resetRefreshData();
        }
    };

    private void bindHeaderInfo(final T mData) {
        // The usage button is shown only when usage_intro is present, and it opens that target.
        if (mData.usage_intro != null) {
            tvTeach.setVisibility(View.VISIBLE);
            tvTeach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivitySwitchCenter.switchByParam(getContext(), mData.usage_intro.type, mData.usage_intro.url, mData.usage_intro.param);
                }
            });
        } else {
            tvTeach.setVisibility(View.GONE);
        }

        // A title from the server takes priority over the subclass's getTitle.
        if (TextUtils.isEmpty(mData.title)) {
            tvTitle.setText(getTitle());
        } else {
            tvTitle.setText(mData.title);
        }

    }

    private void bindTabs(final List<TabBean> tabs) {
        if (tabs == null || tabs.size() == 0) {
            vgTabParent.setVisibility(View.GONE);
            return;
        }

        vgTabParent.setVisibility(View.VISIBLE);
        // The old listener holds the old tabs list, so it is detached before the tabs are rebuilt.
        if (tabSelectedListener != null) {
            tbStockFilter.removeOnTabSelectedListener(tabSelectedListener);
        }
        tbStockFilter.removeAllTabs();
        int size = tabs.size();
        // Default label colour. Once a tab sets t_attr_color, later tabs without one keep that
        // colour: with tabs none, #FF0000, none, the third also uses #FF0000.
        int red = ResUtils.getColorResource(R.color.font_main_1);
        for (int i = 0; i < size; ++i) {
            TabLayout.Tab tab = tbStockFilter.newTab();
            if (!TextUtils.isEmpty(tabs.get(i).t_attr_color)){
                red = Color.parseColor(tabs.get(i).t_attr_color);
            }

            // The label is t followed by a space and t_attr, passed to SpanUtils with the colour
            // and a 0.8 size factor.
            CharSequence cs = SpanUtils.rightColorSize(tabs.get(i).t, " " + tabs.get(i).t_attr, red, 0.8f);
            tab.setText(cs);
            // The tab with act == 1 starts selected and sets type in mPara; if several tabs have
            // it, the last one sets type.
            if (tabs.get(i).act == 1) {
                mPara.put("type", tabs.get(i).type);
                selectedTabTitle = tabs.get(i).t;
            }
            tbStockFilter.addTab(tab, tabs.get(i).act == 1);
        }

        // The listener is attached only after all tabs are added, so selecting the initial tab
        // does not start a reload.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected position indexes tabs directly, because tabs were added in list
                // order.
                int position = tbStockFilter.getSelectedTabPosition();
                TabBean bean = tabs.get(position);
                // A reload and a click report named "tab_" plus the title happen only when the
                // tab's type differs from the one in mPara.
                if (mPara.get("type") == null || !mPara.get("type").equals(bean.type)) {
                    mPara.put("type", bean.type);
                    resetRefreshData();

                    mContext.reportClickEvent("tab_" + bean.t);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tbStockFilter.addOnTabSelectedListener(tabSelectedListener);

        // Centres the indicator, using a width of 120 dp converted to pixels.
        TabUtils.setIndicatorCenter(getContext(), tbStockFilter, ScreenUtils.dip2px(getContext(), 120));
    }
}
