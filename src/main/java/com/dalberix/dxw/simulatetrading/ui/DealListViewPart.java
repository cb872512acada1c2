/*
 * Builds and drives the deal history screen from one TradeDealListData: an optional tab row, an
 * optional start/end date filter, a header row and a refreshable, pageable list. The owner adds
 * getRootView to a parent and registers an Event listener. It then calls setData with each full
 * response, appendData with each further page, and finishLoading when a request ends. setData
 * keeps the latest data in dealListData, and every click and tab callback reads it at event time.
 * The part turns user actions into Event calls and leaves all loading to the owner.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.app.Activity;
import android.util.TypedValue;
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
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.interfaces.BaseTabSelectListener;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.simulatetrading.adapter.DealDayAdapter;
import com.dalberix.dxw.simulatetrading.adapter.ListHeaderAdapter;
import com.dalberix.dxw.simulatetrading.bean.ListHeaderItem;
import com.dalberix.dxw.simulatetrading.bean.TradeDealListData;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.DateFilterBean;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

class DealListViewPart {
    private Activity activity;
    private FragmentManager fragmentManager;
    private View rootView;
    /**
     * Holds the latest data passed to setData and is null until then; appendData adds its pages to
     * this object's list.
     */
    private TradeDealListData dealListData;
    private Event eventListener;
    /**
     * Adapts dealDayAdapter to the RecyclerView; both adapters are created together on the first
     * bindContent and reused after that.
     */
    private BaseLvToRVConvertAdapter rvAdapter;
    private ListHeaderAdapter headerAdapter;
    private DealDayAdapter dealDayAdapter;

    @BindView(R.id.tb_layout)
    TabLayout tbLayout;
    @BindView(R.id.vg_time_filter)
    ViewGroup vgTimeFilter;
    @BindView(R.id.tv_filter_start)
    TextView tvFilterStart;
    @BindView(R.id.tv_filter_end)
    TextView tvFilterEnd;
    @BindView(R.id.tv_filter_confirm)
    TextView tvFilterConfirm;
    @BindView(R.id.ll_head)
    ListLinearLayout llHead;
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    public DealListViewPart(Activity activity, ViewGroup parent, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;

        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_simulate_deal_list, parent, false);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Opens a date picker limited to the range minDate to maxDate and starting at currDate; its
     * DayFilter marks as filtered every day that TradingDayManager does not count as a trading
     * day.
     */
    private void showDatePicker(String minDate, String maxDate, String currDate, DatePickerDialog.OnDatePickedListener listener) {
        DatePickerUtils.showDatePicker(activity, minDate,
                maxDate,
                currDate,
                new DatePickerDialog.DayFilter() {
                    @Override
                    public boolean isFiltered(int year, int month, int day) {
                        return !TradingDayManager.getInstance().isTradeDay(year, month, day);
                    }
                },
                listener);
    }

    /**
     * Shows the filter only when the data carries one. The listeners are set anew on each call,
     * replace the previous ones, and capture this call's date_filter.
     */
    private void bindDateFilter() {
        if (dealListData.date_filter == null) {
            vgTimeFilter.setVisibility(View.GONE);
            return;
        }

        vgTimeFilter.setVisibility(View.VISIBLE);
        DateFilterBean date_filter = dealListData.date_filter;
        tvFilterStart.setText(TimeUtils.formatDateWithSplit(date_filter.day_start, "-"));
        tvFilterStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start picker's upper bound is the end date currently shown, and the end
                // picker's lower bound below is the shown start, so the two choices cannot cross.
                String maxDate = getDateText(tvFilterEnd);
                String currDate = getDateText(tvFilterStart);

                showDatePicker(date_filter.min_day, maxDate, currDate, new DatePickerDialog.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // Picking a date only changes the label; nothing is requested until
                        // confirm is tapped.
                        tvFilterStart.setText(TimeUtils.formatDateWithSplit(dateDesc, "-"));
                    }
                });
            }
        });


        tvFilterEnd.setText(TimeUtils.formatDateWithSplit(date_filter.day_end, "-"));
        tvFilterEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String minDate = getDateText(tvFilterStart);
                String currDate = getDateText(tvFilterEnd);
                showDatePicker(minDate, date_filter.max_day, currDate, new DatePickerDialog.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        tvFilterEnd.setText(TimeUtils.formatDateWithSplit(dateDesc, "-"));
                    }
                });
            }
        });

        tvFilterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String start = getDateText(tvFilterStart);
                String end = getDateText(tvFilterEnd);

                // The labels, stripped of their '-' separators by getDateText, are compared with
                // the raw day_start and day_end. If both still match, no event fires; if either
                // end changed, onDateFilter receives both.
                if (date_filter.day_start.equals(start) && date_filter.day_end.equals(end)) {
                    return;
                }

                if (eventListener != null) {
                    eventListener.onDateFilter(start, end);
                }
            }
        });
    }

    private void bindContent() {
        // Pull to refresh and load-more only notify the listener, and the indicators keep running
        // until the owner calls finishLoading.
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

        // A missing layout manager marks the first call, so the header orientation and the
        // vertical layout manager are set up only once.
        if (rvContent.getLayoutManager() == null) {
            llHead.setOrientation(LinearLayout.HORIZONTAL);
            rvContent.setLayoutManager(new LinearLayoutManager(activity));
        }

        List<ListHeaderItem> headList = dealListData.header;
        // A null header list hides the header row; an empty list still leaves it visible.
        if (headList == null) {
            llHead.setVisibility(View.GONE);
        } else {
            llHead.setVisibility(View.VISIBLE);

            if (headerAdapter == null) {
                headerAdapter = new ListHeaderAdapter(activity, headList);
                // Tapping a header column does nothing; its help action opens a common dialog with
                // that column's prompt text.
                headerAdapter.setmInnerListener(new ListHeaderAdapter.Event() {
                    @Override
                    public void onItemClick(ListHeaderAdapter.Holder holder, List<ListHeaderItem> list, int position) {

                    }

                    @Override
                    public void onHelpClick(ListHeaderItem item) {
                        DialogUtils.showCommonFragmentDialog(fragmentManager, item.prompt);
                    }
                });
                llHead.setmEventListener(new ListLinearLayout.Event() {
                    @Override
                    public void onAddView(View view, LinearLayout.LayoutParams tvParams, int position) {
                        // Width 0 with weight 1 gives every header column an equal share of the
                        // row, e.g. with four columns each gets a quarter.
                        tvParams.weight = 1;
                        tvParams.width = 0;
                    }
                });
                llHead.setAdapter(headerAdapter);
            } else {
                // Later calls reuse the adapter and swap in the new header list.
                headerAdapter.refreshListData(headList, true);
            }
        }

        if (dealDayAdapter == null) {
            // notifyDataSetChanged is overridden so that appendData's changes also reach the
            // RecyclerView through rvAdapter, which is assigned on the next line.
            dealDayAdapter = new DealDayAdapter(activity, dealListData.list) {
                @Override
                public void notifyDataSetChanged() {
                    super.notifyDataSetChanged();
                    rvAdapter.notifyDataSetChanged();
                }
            };
            rvAdapter = new BaseLvToRVConvertAdapter(dealDayAdapter);
            rvContent.setAdapter(rvAdapter);
        } else {
            // On later setData calls the existing adapter takes the new list instead of new
            // adapters being built.
            dealDayAdapter.refreshData(dealListData.list, true);
        }
    }

    private void bindTabs() {
        // The tag marks that tabs were built, so tabs are created once and later setData calls
        // leave them as they are.
        if (tbLayout.getTag() != null) {
            return;
        }

        List<TabItem> tabList = dealListData.tab_list;
        // With zero or one tab the row is hidden and no tag is set, so a later response with two
        // or more tabs can still build it.
        if (tabList != null && tabList.size() > 1) {
            tbLayout.setVisibility(View.VISIBLE);
            tbLayout.setTag(dealListData.tab_list);
            for (int i = 0; i < dealListData.tab_list.size(); i++) {
                TabItem mockTabItem = dealListData.tab_list.get(i);

                TabLayout.Tab tab = tbLayout.newTab();
                tab.setCustomView(R.layout.layout_common_tab_2);
                View tabView = tab.getCustomView();

                TabItemWrap tabItemWrap = new TabItemWrap(tabView);
                tabItemWrap.setSelected(mockTabItem.isSelected());
                tabItemWrap.setText(mockTabItem.getText());

                tab.setTag(tabItemWrap);
                // Passing isSelected to addTab selects that tab. The listener is added only after
                // the loop, so building the tabs fires no onTabSelect.
                tbLayout.addTab(tab, mockTabItem.isSelected());
            }

            tbLayout.addOnTabSelectedListener(new BaseTabSelectListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    // The position indexes the tab_list of the current dealListData, which setData
                    // may have replaced since the tabs were built.
                    TabItem item = dealListData.tab_list.get(tab.getPosition());

                    // Only an item that is not yet selected and has a param gets marked, restyled
                    // and sent as onTabSelect. With a null param, the TabLayout moves its
                    // selection but the item flag and style stay as they were.
                    if (!item.isSelected()) {
                        if (item.param != null) {
                            item.setSelect(true);
                            setTabSelected(tab, true);
                            if (eventListener != null) {
                                eventListener.onTabSelect(item.param);
                            }
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    TabItem item = dealListData.tab_list.get(tab.getPosition());
                    // Unselecting always clears the item flag and the style, with no event.
                    item.setSelect(false);
                    setTabSelected(tab, false);
                }
            });
        } else {
            tbLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the label with every '-' removed, e.g. "1-2-3" becomes "123"; a null text gives an
     * empty string.
     */
    private String getDateText(TextView tv) {
        CharSequence text = tv.getText();

        if (text == null) {
            text = "";
        }

        return text.toString().replace("-", "");
    }

    private void setTabSelected(TabLayout.Tab tab, boolean isSelected) {
        // The tag is the TabItemWrap set in bindTabs; a tab without one is left as it is.
        TabItemWrap tag = (TabItemWrap) tab.getTag();
        if (tag != null) {
            tag.setSelected(isSelected);
        }
    }

    /**
     * Stops both the refresh indicator and the load-more indicator, whichever one is running.
     */
    public void finishLoading() {
        slParent.finishRefresh();
        slParent.finishLoadMore();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * A null response is ignored and leaves the screen as it was. Otherwise the data is stored
     * first, because each bind step reads it from dealListData.
     */
    public void setData(TradeDealListData data) {
        if (data == null) {
            return;
        }

        dealListData = data;
        bindTabs();
        bindDateFilter();
        bindContent();
    }

    /**
     * Needs a prior setData, since it adds to dealListData.list and notifies dealDayAdapter; a
     * null or empty page changes nothing.
     */
    public void appendData(TradeDealListData data) {
        if (data == null || CollectionUtils.isEmtpy(data.list)) {
            return;
        }

        dealListData.list.addAll(data.list);
        dealDayAdapter.notifyDataSetChanged();
    }

    public void setEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        slParent.setEnableLoadMore(enabled);
    }

    /**
     * Callbacks to the owner; refresh, load-more, date confirm and tab selection reach it only
     * while a listener is set.
     */
    public interface Event {
        public void onBack();
        public void onDateFilter(String startDate, String endDate);
        public void onRefresh();
        public void onLoadMore();
        public void onTabSelect(Map<String, String> params);
    }

    /**
     * Wraps the custom view of one tab; built once per tab in bindTabs and kept as the tab's tag
     * for restyling.
     */
    class TabItemWrap {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.v_indicator)
        View vIndicator;

        public TabItemWrap(View view) {
            ButterKnife.bind(this, view);

            // Sets the text to 14dp and gives the indicator the arrow drawable at wrap-content
            // size.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            vIndicator.setBackgroundResource(R.drawable.ic_arrow_up_15);
            vIndicator.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            vIndicator.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        /**
         * A selected tab shows red bold text with the arrow visible; an unselected one uses the
         * assist colour, regular weight and a gone arrow.
         */
        public void setSelected(boolean isSelected) {
            if (isSelected) {
                tvContent.setTextColor(ResUtils.getColorResource(R.color.color_main_red));
                vIndicator.setVisibility(View.VISIBLE);
            } else {
                tvContent.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
                vIndicator.setVisibility(View.GONE);
            }

            tvContent.getPaint().setFakeBoldText(isSelected);
        }

        public void setText(CharSequence content) {
            tvContent.setText(content);
        }
    }
}
