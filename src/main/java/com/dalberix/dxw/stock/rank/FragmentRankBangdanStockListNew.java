/*
 * Shows a ranked stock list screen whose content comes entirely from one request built from the
 * shared parameter map mPara. buildContentView sets up the header wraps, the empty-result view and
 * pull-to-refresh. When no bangdan_id was passed in, it also restores the last viewed tab and
 * sub-tab, and initViewData then issues the first request. resetRefreshData sends mPara, and on
 * success onGetResetRefreshData stores the response in stockData and redraws the title, banners,
 * sub-tabs, filter conditions and list. User actions (sub-tab, date, filter screen result, in-list
 * filter) edit mPara before calling resetRefreshData, so the next response reflects them;
 * completed payments simply reload.
 */
package com.dalberix.dxw.stock.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.ranklist.RankFilterChangeEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.common.wrap.HeaderBannerWrap;
import com.dalberix.dxw.common.wrap.TotalBannerWrap;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.homepage.stock.TouguAdapter;
import com.dalberix.dxw.lhb.realtimelhb.TradeDatePickerWrapper;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.fund.wrap.BottomHtmlWrap;
import com.dalberix.dxw.stock.rank.bean.RankStockData;
import com.dalberix.dxw.stock.rank.bean.RankTabItem;
import com.dalberix.dxw.stock.rank.wrap.FilterHeaderWrap;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.IconTextBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentRankBangdanStockListNew extends BaseFragment {
    /**
     * onFilterChange and fillSubTabPart write "condition_list" and "group_id" as literals, so
     * changing these values means changing those spots too.
     */
    private final String bangdanIdKey = "bangdan_id";
    private final String groupIdKey = "group_id";
    private final String conditionListKey = "condition_list";
    /**
     * Preference keys: the top-level tab id is stored under tabIdRecordKey, while each sub-tab id
     * is stored per tab under tabId + "-" + subTabIdRecordKey, e.g. tab "7" gives
     * "7-KeyRankRecordSubabId".
     */
    private final String tabIdRecordKey = "KeyRankRecordTabId";
    private final String subTabIdRecordKey = "KeyRankRecordSubabId";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.vg_header_banner_parent)
    ViewGroup vgHeaderBannerParent;
    @BindView(R.id.vg_list_float)
    FrameLayout vgListFloat;
    @BindView(R.id.lv_stocks)
    XListView lvStocks;
    @BindView(R.id.vg_banner_container)
    ViewGroup vgBannerContainer;
    @BindView(R.id.vg_header)
    ViewGroup vgHeader;
    protected WindTestDialogWrap mWindTestWrap;
    /**
     * Last successful response, assigned before any part is filled so the click listeners and
     * recordSubTab read current data.
     */
    private RankStockData stockData;
    private BottomHtmlWrap bottomHtmlWrap;
    private FilterHeaderWrap filterHeaderWrap;
    /**
     * Shown instead of results when stock_count is 0; it lives inside the list footer rather than
     * being the list's empty view.
     */
    private View emptyResultView;
    private TouguAdapter touguAdapter;
    /**
     * Cleared after the first successful load so the bottom HTML tips are set only once.
     */
    private boolean isFirstLoad = true;
    private TotalBannerWrap totalBannerWrap;

    /**
     * Wires the filter conditions of the selected group; a click opens the filter screen with the
     * response's page parameters plus a tag naming this fragment instance, which onFilterChange
     * later matches.
     */
    private void bindConditionPart(List<RankTabItem> conditionTabList) {
        filterHeaderWrap.fillConditionPart(conditionTabList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stockData.set_page_param == null) {
                    return;
                }
                // Copy, so adding the tag does not alter stockData.set_page_param.
                Map<String, String> addtionalParams = new HashMap<>(stockData.set_page_param);
                addtionalParams.put("tag", FragmentRankBangdanStockListNew.this.toString());
                ActivitySwitchCenter.switchAllActivityByTag("/bangdan/shaixuan", addtionalParams);
            }
        });
    }

    private void showHeaderBanner(IconTextBean data) {
        new HeaderBannerWrap(vgHeaderBannerParent).setData(data);
    }

    /**
     * Otto delivers the event to every registered subscriber, so the tag check keeps only the
     * fragment whose toString was sent to the filter screen. A null result is stored as an empty
     * condition_list rather than removing the key.
     */
    @Subscribe
    public void onFilterChange(RankFilterChangeEvent evt) {
        if (!toString().equals(evt.tag)) {
            return;
        }
        mPara.put("condition_list", evt.result==null? "": evt.result);
        resetRefreshData();
    }

    private void fillTitlePart(final RankStockData data) {
        tvTitle.setText(data.title);
        // The service entry appears only when the response provides ke_fu and asks for login
        // before navigating; the usage entry likewise depends on usage_intro.
        if (data.ke_fu != null) {
            tvCustom.setVisibility(View.VISIBLE);
            tvCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                        return;
                    }
                    ActivitySwitchCenter.switchByParam(data.ke_fu);
                }
            });
        } else {
            tvCustom.setVisibility(View.GONE);
        }

        if (data.usage_intro != null) {
            tvTeach.setVisibility(View.VISIBLE);
            tvTeach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(getContext(), data.usage_intro.type, data.usage_intro.url, data.usage_intro.param);
                }
            });
        } else {
            tvTeach.setVisibility(View.GONE);
        }
    }

    private void fillListPart(final RankStockData data) {
        setEmptyViewVisible(data.stock_count == 0);
        filterHeaderWrap.fillCountHeaderPart(data.stock_count, data.stock_tips, data.min_day, data.max_day, data.day, new TradeDatePickerWrapper.OnDateSwitchListener() {
                    @Override
                    public void onDateSelected(String day) {
                        // Picking the day already shown does nothing; any other day goes into
                        // mPara and triggers a reload.
                        if (data.day.equals(day)) {
                            return;
                        }
                        mPara.put("day", day);
                        resetRefreshData();
                    }
                });
        // The adapter is created on the first load and later only handed new rows; the event
        // listener is replaced on every load so its callbacks capture the latest data.
        if (touguAdapter == null) {
            touguAdapter = new TouguAdapter(getContext(), data.stock_list);
            lvStocks.setAdapter(touguAdapter);
        } else {
            touguAdapter.refreshListData(data.stock_list);
        }
        touguAdapter.setEventListener(new StockGroupByDateAdapter.Event() {
            @Override
            public void onFilterClick(StockListChLayoutBean item, Map<String, String> addtionalParams) {
                mPara.putAll(addtionalParams);
                resetRefreshData();
            }

            @Override
            public void onItemClick(View v, StockListChLayoutBean item, int headerIndex, int chIndex) {
                // Rows without a stock code are not opened.
                String code = ActivitySwitchCenter.getStockCode(item.list, headerIndex);
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                ActivitySwitchCenter.switchToStockDetail(data.stock_list, item, headerIndex);
            }

            @Override
            public void onPageFiledSettingClick(String addp) {

            }

            @Override
            public void onPay(PayBoxData data) {
                onSubscribe(data);
            }
        });

        // Scrolls to the top and clears any earlier floating header; a copy of row 0 is rendered
        // into the float container only when the list has exactly one group and row 0 is a header
        // row.
        lvStocks.setSelection(0);
        vgListFloat.removeAllViews();
        if (data.stock_list != null && data.stock_list.size() == 1
                && touguAdapter.getItemViewType(0) == StockGroupByDateAdapter.TypeHeader) {
            vgListFloat.addView(touguAdapter.getView(0, null, lvStocks));
            vgListFloat.setVisibility(View.VISIBLE);
        }
        lvStocks.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                KLog.i("first position:" + firstVisibleItem);
                // Nothing to toggle when no floating header was added.
                if (vgListFloat.getChildCount() == 0) {
                    return;
                }

                // show the floating header once the list header has scrolled out of view
                if (firstVisibleItem <= 0) {
                    vgListFloat.setVisibility(View.GONE);
                } else if (firstVisibleItem > 1) {
                    vgListFloat.setVisibility(View.VISIBLE);
                } else {
                    // With position 1 first, the header shows only once that row has begun
                    // scrolling off, e.g. a top of -12 px shows it and 0 hides it.
                    View firstView = lvStocks.getChildAt(0);
                    vgListFloat.setVisibility(firstView.getTop() < 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void fillSubTabPart(List<RankTabItem> subTabList) {
        // The selected group id from the response is written back to mPara so later reloads keep
        // the same group.
        RankTabItem selectedSubTab = findSelectedTab(subTabList);
        if (selectedSubTab != null) {
            mPara.put("group_id", selectedSubTab.id);
        }
        filterHeaderWrap.fillSubTabPart(subTabList, new BaseRVAdapter.BaseOnItemClickListener<RankTabItem>() {
            @Override
            public void onItemClick(View convertView, int position, RankTabItem data) {
                // Acts only on a tab that is neither marked selected nor already the requested
                // group. Switching groups drops condition_list so the old group's filters are not
                // sent, then reloads, remembers the choice and reports the click.
                if (!data.isSelect() && !data.id.equals(mPara.get("group_id"))) {
                    mPara.put("group_id", data.id);
                    mPara.remove("condition_list");
                    resetRefreshData();
                    recordSubTab(data);
                    mContext.reportClickEvent("tab_" + data.name);
                }

            }
        });
    }

    private String getSubTabRecordId(String tabId) {
        return SPUtils.getString(getContext(), tabId + "-" + subTabIdRecordKey, "");
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getContext().finish();
    }

    /**
     * Returns the first item whose isSelect is true, or null when none is selected.
     */
    private RankTabItem findSelectedTab(List<RankTabItem> tabList) {
        for (RankTabItem item : tabList) {
            if (item.isSelect()) {
                return item;
            }
        }
        return null;
    }

    private void resetRefreshData() {
        // Sends the whole of mPara; onEnd stops the list's pull-to-refresh state.
        HttpHelper.getInstance().getRankStockIndexData(mPara, new BaseSubscriber<ResBean<RankStockData>>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                XViewUtils.XListviewStop(lvStocks);
            }

            @Override
            public void onSuccess(ResBean<RankStockData> bean) {
                // A failed response only shows its message; stockData and the views keep the
                // previous load.
                if (!bean.isSuccess()) {
                    showBlankToast(bean.getMsg());
                    return;
                }


                onGetResetRefreshData(bean.getData());
            }
        });
    }

    /**
     * Shows the response's advert at most once per show_interval_time seconds, keeping the last
     * show time in preferences. Example: last shown at 1,000,000 ms and now 4,601,000 ms gives
     * 3600 s, which with an interval of 3600 is not greater, so nothing shows; a never-shown
     * advert reads 0 and passes.
     */
    private void showAdvertIfNeeded(DxwEventAdvert advert) {
        String showTime = getAdvertShowTimeKey();
        if (advert == null || TextUtils.isEmpty(showTime)) {
            return;
        }

        long lastTime = SPUtils.getLong(getContext(), showTime, 0);
        long cur = System.currentTimeMillis();
        if ((cur - lastTime) / 1000 > advert.show_interval_time) {
            getContext().showEventAdvert(advert);
            SPUtils.putLong(getContext(), showTime, cur);
        }
    }

    /**
     * Subclasses can return another key to track adverts separately, or an empty string to turn
     * them off.
     */
    protected String getAdvertShowTimeKey() {
        return "Bdxg_Advert_Show_time";
    }

    private void setEmptyViewVisible(boolean isEmptyData) {
        emptyResultView.setVisibility(isEmptyData? View.VISIBLE: View.GONE);
    }


    @Override
    public String getPVUrl() {
        return "/bangdan/list";
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        mergePara();

        mWindTestWrap = new WindTestDialogWrap(mContext);
        filterHeaderWrap = new FilterHeaderWrap(vgHeader);
        // The empty-result view's modify button triggers the same edit action as the filter
        // header.
        emptyResultView = View.inflate(getContext(), R.layout.layout_north_filter_result_empty, null);
        emptyResultView.findViewById(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterHeaderWrap.performEditClick();
            }
        });
        setEmptyViewVisible(false);

        bottomHtmlWrap = new BottomHtmlWrap(getContext());
        // Inserted at index 0 of the footer so the empty message sits above the bottom HTML.
        bottomHtmlWrap.getItemView().addView(emptyResultView, 0);
        lvStocks.addFooterView(bottomHtmlWrap.getItemView());
        // Only refresh is used: onRefresh reloads with the current mPara, and load-more is
        // disabled.
        lvStocks.setEnablePullDownEfect(false);
        lvStocks.setPullLoadEnable(false);
        lvStocks.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                resetRefreshData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Without a bangdan_id from the caller, the last recorded tab and its sub-tab are
        // restored. When nothing is recorded, bangdan_id is still set, to the default empty
        // string, and group_id is left alone.
        if (TextUtils.isEmpty(mPara.get(bangdanIdKey))) {
            String recordTabId = SPUtils.getString(getContext(), tabIdRecordKey, "");
            if (!TextUtils.isEmpty(recordTabId)) {
                String recordGroupId = getSubTabRecordId(recordTabId);
                mPara.put(groupIdKey, recordGroupId);
            }
            mPara.put(bangdanIdKey, recordTabId);
        }
    }

    @Override
    protected void initViewData() {
        resetRefreshData();
    }

    @Override
    protected boolean isSupportRefreshOnRusume() {
        // True once the user has been sent to, or is going through, the wind test, which
        // onSubscribe can start.
        return mWindTestWrap.ismIsGotoWindTest() || mWindTestWrap.isProcessWindTest();
    }

    /**
     * Non-tougu subscriptions use the pay option dialog and reload after recharge or payment.
     * Tougu subscriptions go through TouguUtil, where choosing to continue the wind test sets the
     * flag read by isSupportRefreshOnRusume, and success reloads.
     */
    protected void onSubscribe(SubscribeInfo info) {
        if (info == null) {
            return;
        }

        if (!info.isChannelTougu()) {
            PayWrap.PayEvent payEvent = new PayWrap.PayEvent() {
                @Override
                public void rechargeSuccess() {
                    resetRefreshData();
                }

                @Override
                public void paySuccess(PaySuccessTips successData) {
                    resetRefreshData();
                }
            };

            mContext.showPayOptionDialog(info.id, payEvent);
        } else {
            TouguUtil.startPay(getContext(), info.id, new TouguPayWrap.Event() {
                @Override
                public void onContinueWindTestAndSign() {
                    mWindTestWrap.setmIsGotoWindTest(true);
                }

                @Override
                public void onSuccess() {
                    resetRefreshData();
                }
            });
        }
    }

    protected void fillBannerPart(final BannerTipsInfo bannerInfo) {
        if (bannerInfo == null) {
            return;
        }

        // The banner wrap is built once and reused; its click turns the banner's subscribe id and
        // channel into a SubscribeInfo for onSubscribe.
        if (totalBannerWrap == null) {
            totalBannerWrap = new TotalBannerWrap(getActivity(), vgBannerContainer);
        }
        totalBannerWrap.setData(bannerInfo, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscribeInfo subscribeInfo = new SubscribeInfo();
                subscribeInfo.id = bannerInfo.subscribe.subscribe_id;
                subscribeInfo.subscribe_channel = bannerInfo.subscribe.subscribe_channel;
                onSubscribe(subscribeInfo);
            }
        });
    }

    protected void onGetResetRefreshData(RankStockData data) {
        // Order matters: stockData is assigned first for the listeners, and fillSubTabPart puts
        // the selected group into mPara before the condition part is bound for that same group.
        stockData = data;
        fillTitlePart(data);
        showHeaderBanner(stockData.header_banner);
        fillBannerPart(stockData.xufei_tips);
        fillSubTabPart(stockData.group_list);
        RankTabItem selectedGroup = findSelectedTab(stockData.group_list);
        if (selectedGroup != null) {
            bindConditionPart(selectedGroup.list);
        }
        fillListPart(stockData);
        if (isFirstLoad) {
            bottomHtmlWrap.setData(stockData.tips_html);
        }
        isFirstLoad = false;

        // The tips dialog and the advert check run after every successful load, not only the
        // first.
        mWindTestWrap.showTipDialog(data.tips);
        showAdvertIfNeeded(data.ad);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_rank_bangdan_stock_list;
    }

    /**
     * Saves the currently selected top-level tab from stockData.tab_list and, under that tab's
     * key, the chosen sub-tab, so buildContentView can restore both.
     */
    public void recordSubTab(RankTabItem data) {
        recordTab(findSelectedTab(stockData.tab_list));
        SPUtils.putString(getContext(), findSelectedTab(stockData.tab_list).id + "-" + subTabIdRecordKey, data.id);
    }

    public void recordTab(RankTabItem data) {
        SPUtils.putString(getContext(),tabIdRecordKey, data.id);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> param) {
        super.refreshExistedFragment(param);
        // Passed parameters override matching keys in mPara before reloading; a null map just
        // reloads.
        if (param != null) {
            mPara.putAll(param);
        }
        resetRefreshData();
    }
}
