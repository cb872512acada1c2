/*
 * Shows one fund detail tab as a pull-to-refresh list. A header view holds a title, a date and a
 * strip of equal-width summary cells, and a sideways-scrolling table from a list adapter follows
 * it. Each reset refresh replaces mData and either swaps in an empty-data adapter or, the first
 * time, builds a chain of table adapter, list-to-RecyclerView converter and header wrapper; after
 * that it only refreshes the data. A floating header made by the table adapter sits over the list
 * and appears once the list scrolls past the header view. One shared listener keeps the horizontal
 * offset of the rows and of the floating header in step, and filter changes merge into mPara and
 * reload.
 */
package com.dalberix.dxw.fund.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.EmptyDataAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewChLayoutDisclaimerAdapter;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.fund.ui.bean.FundManagerDetailBaseData;
import com.dalberix.dxw.fund.ui.bean.SummaryItem;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.detail.gudong.StockShareSummaryWrap;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.List;
import java.util.Map;

/**
 * T is the detail response type; its list, title, date and summary drive what is shown.
 */
public class FragmentFundDetailTab<T extends FundManagerDetailBaseData> extends BasePaperChildFragment<T> {

    @BindView(R.id.vg_float_header)
    ViewGroup vgFloatHeader;
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * buildContentView makes headerWrap and emptyAdapter; the other fields are created on the
     * first non-empty response and reused after that.
     */
    private HeaderWrap headerWrap;
    private HeaderAndFooterWrapper headerFooterWrapper;
    private NewChLayoutDisclaimerAdapter disclaimerAdapter;
    private StickHeaderViewHolder headerHolder;
    private RecyclerView.Adapter emptyAdapter;

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setHasFixedSize(true);
        // Only vertical scrolling (dy not 0) can change which item is on top, so only vertical
        // scrolling re-checks the floating header.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    updateFloatHeaderVisibility();
                }
            }
        });
        // Paging is off here: load more is disabled, and a pull refresh always reloads from
        // scratch.
        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetRefreshData();
            }
        });
        headerWrap = new HeaderWrap();
        // Shown in place of the table when a response has no rows.
        emptyAdapter = new BaseLvToRVConvertAdapter<>(new EmptyDataAdapter(getContext()));
    }

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Ends the pull-refresh spinner once the base class reports that the request has finished.
        slParent.finishRefresh();
    }

    @Override
    protected void onGetLoadMoreData(T data) {

    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // If data is already loaded and there are no new parameters, nothing changes and no reload
        // runs. A null or empty map before the first load still starts one.
        if (mData != null && (para == null || para.size() <= 0)) {
            return;
        }
        if (para != null) {
            mPara.putAll(para);
        }
        resetRefreshData();
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    @Override
    protected int getDataListSize(T data) {
        return 0;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_fund_manager_tab;
    }

    /**
     * Position 0 is the header view added to the wrapper. Example: first visible 0 hides the
     * floating header and first visible 3 shows it. At first visible 1 it shows only once that
     * row's top has moved above the list top, say a getTop() of -12, and it hides at 0.
     */
    private void updateFloatHeaderVisibility() {
        // The empty-data adapter has no table row to float, so the visibility stays as
        // onGetResetRefreshData set it, which is hidden.
        if(rvContent.getAdapter() == emptyAdapter) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvContent.getLayoutManager();
        if (layoutManager.findFirstVisibleItemPosition() < 1) {
            vgFloatHeader.setVisibility(View.GONE);
        } else if (layoutManager.findFirstVisibleItemPosition() > 1) {
            vgFloatHeader.setVisibility(View.VISIBLE);
        } else {
            if (rvContent.getChildAt(0).getTop() < 0) {
                vgFloatHeader.setVisibility(View.VISIBLE);
            } else {
                vgFloatHeader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onGetResetRefreshData(T data) {
        // mData is replaced even when the response is null; a null response leaves the adapter and
        // the views as they were.
        mData = data;
        if(mData == null) {
            return;
        }
        // For an empty table, the adapter is swapped and the floating header hidden. The wrapper
        // and floating header holder are kept for the next non-empty response.
        if(mData.list == null || mData.list.getStockCount() == 0) {
            rvContent.setAdapter(emptyAdapter);
            vgFloatHeader.setVisibility(View.GONE);
            return;
        }
        // On the first non-empty response the adapter chain is built. Later responses reuse it and
        // reattach the wrapper only if the empty adapter had replaced it.
        if (disclaimerAdapter == null) {
            // One listener object serves as the scroll listener and as the source of the current
            // horizontal offset, so the table rows and the floating header share one scrollX.
            ScrollSyncListener listener = new ScrollSyncListener();
            disclaimerAdapter = new NewChLayoutDisclaimerAdapter(getContext(), mData.list, listener, listener) {
                @Override
                public void notifyDataSetChanged() {
                    // The RecyclerView is attached to headerFooterWrapper, so data changes raised
                    // on the table adapter are passed on to the wrapper as well.
                    super.notifyDataSetChanged();
                    headerFooterWrapper.notifyDataSetChanged();
                }
            };
            ItemFilterListener filterListener = new ItemFilterListener();
            disclaimerAdapter.setItemClickListener(filterListener);
            disclaimerAdapter.setHeadFilterClickListener(filterListener);
            disclaimerAdapter.setUserChange(filterListener);
            headerFooterWrapper = new HeaderAndFooterWrapper<>(new BaseLvToRVConvertAdapter<>(disclaimerAdapter));
            // The header view becomes position 0 of the list, which updateFloatHeaderVisibility
            // relies on.
            headerFooterWrapper.addHeaderView(headerWrap.getView());
            rvContent.setAdapter(headerFooterWrapper);
        } else {
            disclaimerAdapter.refreshData(mData.list);
            if(rvContent.getAdapter() != headerFooterWrapper) {
                rvContent.setAdapter(headerFooterWrapper);
            }
        }
        // Title, date and summary are bound again on every non-empty response. The list then
        // returns to the top, where the floating header is hidden.
        headerWrap.bindData(mData);
        rvContent.scrollToPosition(0);
        // The floating header holder is inflated into vgFloatHeader once and only rendered again
        // on later responses.
        if (null == headerHolder) {
            headerHolder = disclaimerAdapter.createHeaderViewHolder(vgFloatHeader);
        }
        vgFloatHeader.setVisibility(View.GONE);
        disclaimerAdapter.renderHeader(headerHolder);
    }

    /**
     * Holds the list's header view. It is inflated without a parent so the wrapper can add it, and
     * its fields are bound on creation.
     */
    class HeaderWrap {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.vg_title)
        ViewGroup vgTitle;
        @BindView(R.id.ll_list)
        ListLinearLayout llList;
        private View rootView;
        private SummaryAdapter summaryAdapter;

        public HeaderWrap() {
            rootView = View.inflate(getContext(), R.layout.layout_fund_manager_header, null);
            ButterKnife.bind(this, rootView);
        }

        public View getView() {
            return rootView;
        }

        /**
         * Title and date each hide when they are empty, and their row hides only when both are
         * empty. A null or empty summary hides the summary strip.
         */
        public void bindData(FundManagerDetailBaseData data) {
            tvTitle.setText(data.title);
            tvTitle.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
            tvDate.setText(data.date);
            tvDate.setVisibility(TextUtils.isEmpty(data.date) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(data.title) && TextUtils.isEmpty(data.date)) {
                vgTitle.setVisibility(View.GONE);
            } else {
                vgTitle.setVisibility(View.VISIBLE);
            }

            if (data.summary == null || data.summary.size() == 0) {
                llList.setVisibility(View.GONE);
            } else {
                llList.setVisibility(View.VISIBLE);
                llList.setOrientation(LinearLayout.HORIZONTAL);
                // Each added cell gets width 0 and weight 1, so the strip is split evenly; for
                // example, three items take one third each.
                llList.setmEventListener(new ListLinearLayout.Event() {
                    @Override
                    public void onAddView(View view, LinearLayout.LayoutParams layoutParams, int index) {
                        layoutParams.width = 0;
                        layoutParams.weight = 1;
                    }
                });
                // The adapter is created on first use and refreshed with the new list after that.
                if(summaryAdapter == null) {
                    summaryAdapter = new SummaryAdapter(getContext(), data.summary);
                    llList.setAdapter(summaryAdapter);
                } else {
                    summaryAdapter.refreshListData(data.summary);
                }
            }
        }
    }

    /**
     * Feeds SummaryItem rows into the summary strip, with one Holder per item, using the layout
     * that Holder names.
     */
    class SummaryAdapter extends BaseHolderAdapter<SummaryItem, Holder> {

        public SummaryAdapter(Context context, List<SummaryItem> datas) {
            super(context, datas);
        }

        @Override
        public View bindConvertView(int position, View convertView, SummaryItem baseBean, Holder holder) {
            holder.setData(baseBean);
            return convertView;
        }

        @Override
        public Holder createHolder(View convertView) {
            return new Holder(convertView);
        }

        @Override
        protected int setViewResource() {
            return Holder.getLayoutId();
        }
    }

    public static class Holder extends ButterCommonHolder<SummaryItem> {

        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }

        public static StockShareSummaryWrap.Holder2 getHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new StockShareSummaryWrap.Holder2(view);
        }

        public static int getLayoutId() {
            return R.layout.adapter_stock_gudong_summary_2;
        }

        /**
         * Key and value are shown as given; sub_text is converted from HTML before it is
         * displayed.
         */
        @Override
        protected void fillData() {
            super.fillData();
            tvKey.setText(mBean.title);
            tvValue.setText(mBean.text);
            tvDesc.setText(SpanUtils.htmlToText(mBean.sub_text));
        }
    }

    // 筛选条件，排序变化
    private class ItemFilterListener implements ItemClickListener, HeaderFilterClick, NewCHChangeListener {

        /**
         * A row click opens the target named by the param of that row's first cell.
         */
        @Override
        public void onItemClick(List<List<ListBean>> listHeader, int itemIndex) {
            List<ListBean> list = listHeader.get(itemIndex);
            ActivitySwitchCenter.switchByParam(list.get(0).param);
        }

        @Override
        public void headerFilterClick(String code) {

        }

        /**
         * Filter settings are merged into mPara, replacing keys already set, and the tab then
         * reloads from scratch.
         */
        @Override
        public void onFilterClick(String pageid, Map<String, String> paramsLayout) {
            mPara.putAll(paramsLayout);
            resetRefreshData();
        }
    }

    // 滚动联动
    private class ScrollSyncListener implements ObservableScrollView.ScrollViewListener, OffView {
        private int scrollX;

        /**
         * Applies the stored offset to the rows in rvContent and to the floating header, so all
         * columns line up.
         */
        public void syncHorizontalScroll() {
            NewChLayoutUtil.syncScollX(rvContent, scrollX);
            NewChLayoutUtil.syncHeaderScollX(vgFloatHeader, scrollX);
        }

        @Override
        public void onScrollStateChanged(ObservableScrollView view, int scrollState) {

        }

        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            // x is kept so that getOffSetX can report the current offset to the table adapter.
            scrollX = x;
            syncHorizontalScroll();
        }

        @Override
        public int getOffSetX() {
            return scrollX;
        }
    }
}
