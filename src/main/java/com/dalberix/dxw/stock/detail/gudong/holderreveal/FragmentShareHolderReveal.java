/*
 * Shows the shareholder holdings page: a header, a holder count grid, a time tab strip, a filter
 * tab strip, a tips line and a stock list with load more. Every request is built from mPara, the
 * base class's parameter map. The tab listeners and the list's filter callback write keys such as
 * "date" and "filter_type" into mPara and then call resetRefreshData. A reset response replaces
 * mData and renders the whole page, while a load-more response appends its rows to mData's list.
 * The time tabs are built from the first response only. The filter tabs are rebuilt from the next
 * response after each change of time tab.
 */
package com.dalberix.dxw.stock.detail.gudong.holderreveal;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.interfaces.BaseTabSelectListener;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.newchlayout.wrap.StockListRvWrap;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.commonkeysort.CommonKeySortActivity;
import com.dalberix.dxw.stock.detail.gudong.holderreveal.adapter.HolderCountAdpter;
import com.dalberix.dxw.stock.detail.gudong.holderreveal.bean.HolderRevealData;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentShareHolderReveal extends FragmentBaseRefreshLoadMore<HolderRevealData> {
    @BindView(R.id.tv_gudong_name)
    TextView tvGudongName;
    @BindView(R.id.tv_gudong_desc)
    TextView tvGudongDesc;
    @BindView(R.id.tb_filter_time)
    TabLayout tbFilterTime;
    @BindView(R.id.tv_hold_count)
    TextView tvHoldCount;
    @BindView(R.id.gv_hold_count)
    GridView gvHoldCount;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tl_filter_tab)
    TabLayout tlFilterTab;
    @BindView(R.id.vg_float_header)
    ViewGroup vgFloatHeader;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in buildContentView; it owns the list's rows, the floating header above rvList and
     * the load-more trigger.
     */
    private StockListRvWrap stockListWrap;
    /**
     * Cleared after the first render and never set again, so the time strip is built once per
     * fragment instance.
     */
    private boolean needTimeTab = true;
    /**
     * Set back to true by a time tab change, so the following render rebuilds the filter strip
     * from the new response.
     */
    private boolean needFilterTab = true;
    /**
     * Kept so that bindFilterTabs can detach the previous listener before it clears and re-adds
     * the tabs.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_share_holder_reveal;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        stockListWrap = new StockListRvWrap(getContext(), rvList, vgFloatHeader) {
            @Override
            protected boolean isSupportLoadMore() {
                return true;
            }
        };
        // The list wrapper reports header taps, filter choices and load-more requests through this
        // listener.
        stockListWrap.setmEventListener(new StockListRvWrap.Event() {
            @Override
            public void headerFilterClick(String key) {
                CommonKeySortActivity.actionStartWithPageId(mContext, key, "股东持仓揭秘");
            }

            @Override
            public void onFilterClick(String field, Map<String, String> selectM) {
                // The chosen filter values are merged into mPara, overwriting keys that are
                // already there, and the list reloads from the first page.
                mPara.putAll(selectM);
                resetRefreshData();
            }

            @Override
            public boolean onItemClick(List<List<ListBean>> listBeans, int position) {
                return false;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onLoadMore() {
                // The base class fetches the next page, and its result comes back through
                // onGetLoadMoreData.
                loadMoreData();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // isAutoLoadData returns false, so the first request is started explicitly here once the
        // views exist.
        resetRefreshData();
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        getActivity().finish();
    }

    @Override
    protected Observable<ResBean<HolderRevealData>> getData() {
        // The request reflects whatever the tab and filter handlers have put into mPara before
        // calling resetRefreshData.
        return HttpHelper.getInstance().getStockHolderRevealDataSync(mPara);
    }

    @Override
    protected void fillData(HolderRevealData data) {
        super.fillData(data);
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        if (stockListWrap != null) {
            // The list offers load more only while the base class reports that more data may
            // follow, and onDataNoMore turns it off again.
            stockListWrap.setEnableLoadMore(true);
        }
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        if (stockListWrap != null) {
            stockListWrap.setEnableLoadMore(false);
        }
    }

    @Override
    protected int getDataListSize(HolderRevealData data) {
        // A null response or a null list counts as zero rows.
        if (data != null && data.list != null) {
            return data.list.getStockCount();
        }
        return 0;
    }

    @Override
    protected void onGetLoadMoreData(HolderRevealData data) {
        // Only a non-empty page is appended; its rows go into mData's own list, so a reset
        // response must already have been stored in mData.
        if (data != null && data.list != null && data.list.getStockCount() != 0) {
            mData.list.list.addAll(data.list.list);
            setListData(mData.list);
        }
    }

    @Override
    protected void onGetResetRefreshData(HolderRevealData data) {
        // Stored first, so that later load-more pages append to this response's list.
        mData = data;
        renderData(data);
    }

    private void renderData(HolderRevealData data) {
        tvGudongName.setText(data.title);
        tvGudongDesc.setText(SpanUtils.htmlToText(data.intro));
        tvGudongDesc.setVisibility(TextUtils.isEmpty(data.intro) ? View.GONE : View.VISIBLE);

        // Without holder_count_list, the previous count and grid are left as they were.
        if (data.holder_count_list != null) {
            tvHoldCount.setText(data.holder_count_list.holder_count);

            // One column per holder, so the whole list fits in a single row: four holders give
            // four columns.
            gvHoldCount.setNumColumns(data.holder_count_list.holder_list.size());
            // The adapter is created on the first render and only given new data after that.
            if (gvHoldCount.getAdapter() == null) {
                gvHoldCount.setAdapter(new HolderCountAdpter(getContext(), data.holder_count_list.holder_list));
            } else {
                ((HolderCountAdpter) gvHoldCount.getAdapter()).refreshListData(data.holder_count_list.holder_list);
            }
        }
        if (needTimeTab) {
            bindTimeTabs(data.tab_list);
            needTimeTab = false;
        }

        if (needFilterTab) {
            bindFilterTabs(data.filter_type);
            needFilterTab = false;
        }

        tvTips.setText(data.tips);
        tvTips.setVisibility(TextUtils.isEmpty(data.tips) ? View.GONE : View.VISIBLE);

        // Replaces the list rows entirely, unlike onGetLoadMoreData, which appends.
        setListData(data.list);
    }

    private void setListData(StockListChLayoutBean layoutBean) {
        stockListWrap.setRefreshData(layoutBean);
    }

    private void bindFilterTabs(final List<TabItem> items) {
        if (items == null || items.size() == 0) {
            tlFilterTab.setVisibility(View.GONE);
            return;
        }

        // Detaching first keeps removeAllTabs and addTab from firing the old listener and starting
        // filter requests while the strip is rebuilt.
        tlFilterTab.removeOnTabSelectedListener(tabSelectedListener);
        tlFilterTab.setVisibility(View.VISIBLE);
        tlFilterTab.removeAllTabs();
        int selectedIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);
            TabLayout.Tab tab = tlFilterTab.newTab();
            tab.setText(item.getText());
            // selectedIndex ends at the last item marked selected, or stays 0 if none is marked.
            tlFilterTab.addTab(tab, item.isSelected());
            if (item.isSelected()) {
                selectedIndex = i;
            }
        }

        tabSelectedListener = new BaseTabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TabItem tabItem = items.get(tab.getPosition());
                // Picking the filter that mPara already holds does nothing, so no second request
                // goes out.
                if (tabItem.v.equals(mPara.get("filter_type"))) {
                    return;
                }
                mPara.put("filter_type", tabItem.v);
                resetRefreshData();
            }

        };
        // A copy that is never reassigned, because the Runnable cannot capture selectedIndex,
        // which the loop changes.
        int scrollPos = selectedIndex;
        // Attach the listener only after the initial selection has settled
        tlFilterTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An offset of 0 places the indicator exactly on the chosen tab.
                tlFilterTab.setScrollPosition(scrollPos, 0, false);
                tlFilterTab.addOnTabSelectedListener(tabSelectedListener);
            }
        }, 50);
    }

    private void bindTimeTabs(final List<TabItem> items) {
        // A null or empty list hides the strip. No old tabs are removed, because this runs only
        // while needTimeTab is set.
        if (CollectionUtils.isEmtpy(items)) {
            tbFilterTime.setVisibility(View.GONE);
            return;
        }
        tbFilterTime.setVisibility(View.VISIBLE);

        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);
            TabLayout.Tab tab = tbFilterTime.newTab();
            tab.setCustomView(R.layout.layout_common_tab_2);
            View customView = tab.getCustomView();
            // The wrapper is stored as the view's tag so that tabSelectStatus can find it again
            // from the Tab.
            TabItemWrap wrap = new TabItemWrap(customView);
            customView.setTag(wrap);
            wrap.setText(item.getText());
            // The initial look is set directly here, because the listener that restyles tabs is
            // not attached yet.
            wrap.setSelected(item.isSelected());
            // The first tab is selected as the strip would do on its own, then the marked item
            // takes over, all before the listener is attached.
            tbFilterTime.addTab(tab, i == 0 || item.isSelected());
        }

        tbFilterTime.addOnTabSelectedListener(new BaseTabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // The tab is restyled before the early return, so it looks selected even when no
                // request follows.
                tabSelectStatus(tab, true);
                TabItem tabItem = items.get(tab.getPosition());
                if (tabItem.isSelected()) {
                    return;
                }

                tabItem.setSelect(true);
                // The next response rebuilds the filter strip. Removing filter_type sends the new
                // date's request without the previous filter.
                needFilterTab = true;
                mPara.put("date", tabItem.getValue());
                mPara.remove("filter_type");
                resetRefreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                tabSelectStatus(tab, false);
                TabItem tabItem = items.get(tab.getPosition());
                // Clearing the mark lets a later selection of this tab pass the isSelected check
                // and request data again.
                tabItem.setSelect(false);
            }

        });

    }

    /**
     * Holds the indicator and label of one time tab's custom view. As an inner class it uses the
     * fragment's getContext for the size conversion.
     */
    class TabItemWrap {
        @BindView(R.id.v_indicator)
        View vIndicator;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public TabItemWrap(View contentView) {
            ButterKnife.bind(this, contentView);
            tvContent.getPaint().setFakeBoldText(true);
            // Fixed at 50dp, converted to pixels for the current screen.
            vIndicator.getLayoutParams().width = ScreenUtils.dip2px(getContext(), 50);
        }

        public void setSelected(boolean isSelected) {
            if (isSelected) {
                // Selected tabs are 14sp, red and bold with the indicator shown; unselected tabs
                // are 12sp in the assist colour, not bold, with the indicator hidden.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvContent.setTextColor(ColorUtils.parseColor("#F23031"));
                tvContent.getPaint().setFakeBoldText(true);
                vIndicator.setVisibility(View.VISIBLE);
            } else {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tvContent.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
                tvContent.getPaint().setFakeBoldText(false);
                vIndicator.setVisibility(View.GONE);
            }
        }

        public void setText(CharSequence text) {
            tvContent.setText(text);
        }
    }

    /**
     * Tabs without a custom view, or whose view has no wrapper tag, are left unchanged.
     */
    protected void tabSelectStatus(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TabItemWrap wrap = (TabItemWrap) customView.getTag();
        if (wrap == null) {
            return;
        }
        wrap.setSelected(isSelected);
    }

    @Override
    public String getPVUrl() {
        return "/gudong";
    }

}
