/*
 * Builds and refreshes the profit-detail screen from FundListData. setData stores the response and
 * rebinds the tabs, header, date filter and month list, while appendData grows the stored month
 * list one page at a time. User actions go outward only through the Event listener, which may be
 * null, so every callback checks it first. The RecyclerView is fed by a BaseLvToRVConvertAdapter
 * that wraps FundProfitMonthAdapter, and the wrapped adapter forwards its change notices to the
 * wrapper.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.interfaces.BaseTabSelectListener;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.simulatetrading.adapter.FundProfitMonthAdapter;
import com.dalberix.dxw.simulatetrading.adapter.ListHeaderAdapter;
import com.dalberix.dxw.simulatetrading.bean.FundHeaderData;
import com.dalberix.dxw.simulatetrading.bean.FundListData;
import com.dalberix.dxw.simulatetrading.bean.ListHeaderItem;
import com.dalberix.dxw.simulatetrading.bean.MonthProfitListGroupData;
import com.dalberix.library.bean.DateFilterBean;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

/**
 * 收益详情: the views of FragmentSimulateFundDetail. Tabs, a summary of the account's profit,
 * a date filter and the profit per month, each month opening into its deals. setData must run
 * before appendData.
 */
class FundListViewPart {
    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.tv_profit_percent)
    TextView tvProfitPercent;
    @BindView(R.id.tv_profit_amount)
    TextView tvProfitAmount;
    @BindView(R.id.tv_profit_date)
    TextView tvProfitDate;
    @BindView(R.id.tv_zhishu_percent)
    TextView tvZhishuPercent;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.vg_time_filter)
    ViewGroup vgTimeFilter;
    @BindView(R.id.tv_filter_start)
    TextView tvFilterStart;
    @BindView(R.id.tv_filter_end)
    TextView tvFilterEnd;
    @BindView(R.id.tv_filter_confirm)
    TextView tvFilterConfirm;
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Used as the Context for inflation, the layout manager, the header cells, the date pickers
     * and the month adapter.
     */
    private final BaseActivity activity;
    private final FragmentManager fragmentManager;
    private final View rootView;
    /**
     * The response last given to setData; appendData adds pages to its list, so the list also
     * holds every month loaded since.
     */
    private FundListData fundListData;
    /**
     * Created on the first bindContent and reused after that, so later responses only refresh its
     * data.
     */
    private FundProfitMonthAdapter monthAdapter;
    private BaseLvToRVConvertAdapter rvAdapter;
    private Event eventListener;

    /**
     * Requests the owner carries out; this class only shows data and reports what the user did.
     */
    public interface Event {
        void onRefresh();

        void onLoadMore();

        /**
         * Both dates are the shown ones with their dashes removed by getDateText, and the pair
         * always differs from the range last received.
         */
        void onDateFilter(String startDate, String endDate);

        /**
         * Receives the param map of the tab the user moved to, and is called only when that tab
         * has one.
         */
        void onTabSelect(Map<String, String> params);

        void onSwitch(Param param);

        void onTrade(String code, String name, String groupId, boolean isBuy);
    }

    public FundListViewPart(BaseActivity activity, ViewGroup parent, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // attachToRoot is false, so the owner must add getRootView() to a parent itself.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_simulate_fund_list, parent, false);
        // Binding has to come before the lines below, which use the bound views.
        ButterKnife.bind(this, rootView);

        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        // The gestures are only reported here; the indicators keep running until finishLoading
        // ends them.
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (eventListener != null) {
                    eventListener.onRefresh();
                }
            }
        });
        slParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (eventListener != null) {
                    eventListener.onLoadMore();
                }
            }
        });
    }

    public View getRootView() {
        return rootView;
    }

    public void setEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * A null response keeps what is shown. Tabs are built from the first response only.
     */
    public void setData(FundListData data) {
        if (data == null) {
            return;
        }
        // The response is replaced as a whole, so a later appendData extends this response's list
        // and not an older one.
        fundListData = data;
        bindTabs();
        bindHeader(data.header);
        bindDateFilter();
        bindContent();
    }

    /**
     * Adds a loaded page of months below the ones shown. Empty pages are ignored.
     */
    public void appendData(FundListData data) {
        // An empty or missing page is dropped, and so is any page that arrives before setData,
        // because fundListData is still null then.
        if (data == null || CollectionUtils.isEmtpy(data.list) || fundListData == null) {
            return;
        }
        // When the first response had no list, the page's own list object becomes the stored list,
        // and later pages are added to it in place.
        if (fundListData.list == null) {
            fundListData.list = data.list;
        } else {
            fundListData.list.addAll(data.list);
        }
        // The whole accumulated list is handed to the adapter again: for example, 12 months shown
        // plus a 6-month page gives 18 groups.
        monthAdapter.refreshData(fundListData.list, true);
    }

    /**
     * Ends the refresh or load-more indicator, whichever is running.
     */
    public void finishLoading() {
        slParent.finishRefresh();
        slParent.finishLoadMore();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // With false, pulling up no longer fires onLoadMore.
        slParent.setEnableLoadMore(enabled);
    }

    private void bindTabs() {
        // The tag marks the tabs as built: once it is set, later responses leave the tabs and
        // their listener alone, so no tab is added twice.
        if (tbLayout.getTag() != null) {
            return;
        }
        final List<TabItem> tabList = fundListData.tab_list;
        // With fewer than two tabs the bar is hidden and the tag stays unset, so a later response
        // with two or more tabs can still build them.
        if (tabList == null || tabList.size() < 2) {
            tbLayout.setVisibility(View.GONE);
            return;
        }
        tbLayout.setVisibility(View.VISIBLE);
        // The listener below reads items by tab position, so tab i always maps to tabList.get(i).
        tbLayout.setTag(tabList);
        for (TabItem item : tabList) {
            // Each item's own selected flag picks the tab that starts selected.
            tbLayout.addTab(tbLayout.newTab().setText(item.getText()), item.isSelected());
        }
        tbLayout.addOnTabSelectedListener(new BaseTabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TabItem item = tabList.get(tab.getPosition());
                // A tab already marked selected, or one without a param, sends no request; the
                // flag is set before the call, so the item counts as selected from here on.
                if (!item.isSelected() && item.param != null) {
                    item.setSelect(true);
                    if (eventListener != null) {
                        eventListener.onTabSelect(item.param);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                // Clearing the flag when a tab is left lets that tab fire onTabSelect again when
                // the user comes back to it.
                tabList.get(tab.getPosition()).setSelect(false);
            }
        });
    }

    private void bindHeader(FundHeaderData header) {
        // A null header leaves the previous texts and cells as they were.
        if (header == null) {
            return;
        }
        tvProfitPercent.setText(SpanUtils.htmlToText(header.profit_percent));
        tvProfitAmount.setText(SpanUtils.htmlToText(header.profit_amount));
        tvProfitDate.setText(SpanUtils.htmlToText(header.profit_date));
        tvZhishuPercent.setText(SpanUtils.htmlToText(header.zhishu_percent));
        // Cells are cleared before rebuilding, so a second setData does not stack a second row; a
        // null info_list leaves the row empty.
        llInfo.removeAllViews();
        if (header.info_list == null) {
            return;
        }
        // One equal-width cell per item: the name above the value.
        for (SimpleKeyValue info : header.info_list) {
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView key = new TextView(activity);
            key.setTextSize(12);
            key.setText(info.t);
            TextView value = new TextView(activity);
            value.setTextSize(14);
            value.setText(SpanUtils.htmlToText(info.v));
            cell.addView(key);
            cell.addView(value);
            // Width 0 with weight 1 splits the row evenly: with three items, each takes a third of
            // llInfo's width.
            llInfo.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Hidden when the server sends no date_filter. The pickers offer trading days only, and the
     * start cannot pass the end.
     */
    private void bindDateFilter() {
        // The click listeners below capture this object, and each setData sets them anew, so they
        // always compare against the latest range received.
        final DateFilterBean dateFilter = fundListData.date_filter;
        if (dateFilter == null) {
            vgTimeFilter.setVisibility(View.GONE);
            return;
        }
        vgTimeFilter.setVisibility(View.VISIBLE);
        // day_start and day_end are shown with dashes added, and getDateText strips the dashes
        // again when the dates are read back.
        tvFilterStart.setText(TimeUtils.formatDateWithSplit(dateFilter.day_start, "-"));
        tvFilterEnd.setText(TimeUtils.formatDateWithSplit(dateFilter.day_end, "-"));
        tvFilterStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start picker runs from min_day up to the shown end date and opens on the
                // shown start.
                showDatePicker(dateFilter.min_day, getDateText(tvFilterEnd), getDateText(tvFilterStart), tvFilterStart);
            }
        });
        tvFilterEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker runs from the shown start date up to max_day, so whichever end is
                // picked bounds the next choice for the other.
                showDatePicker(getDateText(tvFilterStart), dateFilter.max_day, getDateText(tvFilterEnd), tvFilterEnd);
            }
        });
        tvFilterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String start = getDateText(tvFilterStart);
                String end = getDateText(tvFilterEnd);
                // Only a range other than the one shown is asked for.
                if (start.equals(dateFilter.day_start) && end.equals(dateFilter.day_end)) {
                    return;
                }
                // Example: if the received range is A to B and the shown range is A to B, nothing
                // is sent; moving the end to C calls onDateFilter(A, C).
                if (eventListener != null) {
                    eventListener.onDateFilter(start, end);
                }
            }
        });
    }

    /**
     * min and max bound the dialog, currDate is where it opens, and target receives the picked
     * date with dashes.
     */
    private void showDatePicker(String minDate, String maxDate, String currDate, final TextView target) {
        DatePickerUtils.showDatePicker(activity, minDate, maxDate, currDate,
                new DatePickerDialog.DayFilter() {
                    @Override
                    public boolean isFiltered(int year, int month, int day) {
                        return !TradingDayManager.getInstance().isTradeDay(year, month, day);
                    }
                },
                new DatePickerDialog.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String date) {
                        target.setText(TimeUtils.formatDateWithSplit(date, "-"));
                    }
                });
    }

    /**
     * The date without dashes, as the server sends and expects it.
     */
    private String getDateText(TextView tv) {
        CharSequence text = tv.getText();
        return text == null ? "" : text.toString().replace("-", "");
    }

    private void bindContent() {
        List<MonthProfitListGroupData> list = fundListData.list;
        if (monthAdapter == null) {
            // The anonymous subclass overrides only notifyDataSetChanged; it is built before
            // rvAdapter, which is why rvAdapter is checked for null.
            monthAdapter = new FundProfitMonthAdapter(activity, list) {
                @Override
                public void notifyDataSetChanged() {
                    super.notifyDataSetChanged();
                    // The RecyclerView watches only the converting adapter.
                    if (rvAdapter != null) {
                        rvAdapter.notifyDataSetChanged();
                    }
                }
            };
            // Trade and switch events are passed on to the owner; a help click opens a dialog with
            // the item's prompt here, and item clicks do nothing.
            monthAdapter.setmEventListener(new FundProfitMonthAdapter.InnerEvent() {
                @Override
                public void onTrade(String code, String name, String groupId, boolean isBuy) {
                    if (eventListener != null) {
                        eventListener.onTrade(code, name, groupId, isBuy);
                    }
                }

                @Override
                public void onSwitch(Param param) {
                    if (eventListener != null) {
                        eventListener.onSwitch(param);
                    }
                }

                @Override
                public void onContentItemClick(MonthProfitListGroupData groupData, int curGroupIndex, int itemPosition) {
                }

                @Override
                public void onHelpClick(ListHeaderItem item) {
                    DialogUtils.showCommonFragmentDialog(fragmentManager, item.prompt);
                }

                @Override
                public void onItemClick(ListHeaderAdapter.Holder holder, List<ListHeaderItem> data, int position) {
                }
            });
            rvAdapter = new BaseLvToRVConvertAdapter(monthAdapter);
            rvContent.setAdapter(rvAdapter);
        } else {
            // Later setData calls reuse the adapter pair, so the RecyclerView keeps its adapter
            // and only the data changes.
            monthAdapter.refreshData(list, true);
        }
    }
}
