/*
 * Shows a page of north-bound fund data: a tips bar, a fund balance grid, a teaching entry, a date
 * switch, and either a horizontally scrollable stock list with a floating header or a subscribe
 * card. Every request goes through getData with the shared mPara map. A reset refresh lands in
 * onGetResetRefreshData, which fills the top sections and calls renderContent; paged results land
 * in onGetLoadMoreData and are appended to the stored data. Date picks, filter clicks, outside
 * refreshes and a successful payment all call resetRefreshData, updating mPara first where needed.
 * ScrollSyncListener keeps one horizontal offset that both the list rows and the floating header
 * follow. Loading starts from initViewData, not automatically.
 */
package com.dalberix.dxw.stock.fund;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewChLayoutDisclaimerAdapter;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.lhb.realtimelhb.TradeDatePickerWrapper;
import com.dalberix.dxw.main.fragment4.adapter.SubscribeAdapter;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.detail.gudong.holderreveal.adapter.DxwLoadMoreWrapper;
import com.dalberix.dxw.stock.fund.bean.NorthTeachingItem;
import com.dalberix.dxw.stock.fund.bean.NorthViewAllData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.SimpleKeyValue;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.ObservableScrollView;
import com.socks.library.KLog;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FragmentNorthTotalView extends FragmentBaseRefreshLoadMore<NorthViewAllData> {
    /**
     * Tag used for the scroll offset log lines.
     */
    private final static String TAG = FragmentNorthTotalView.class.getSimpleName();
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.vg_tips)
    ViewGroup vgTips;
    @BindView(R.id.vg_fund_balance)
    ViewGroup vgFundBalance;
    /**
     * Not bound by annotation; buildContentView creates it around vgFundBalance, so it exists
     * before any response arrives.
     */
    FundBanlaceWrap balanceWrap;
    @BindView(R.id.tv_list_tips)
    TextView tvListTips;
    @BindView(R.id.vg_date_switch)
    ViewGroup vgDateSwitch;
    @BindView(R.id.vg_float_header)
    ViewGroup vgFloatHeader;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.vg_parent)
    ViewGroup vgParent;
    @BindView(R.id.vg_teach)
    ViewGroup vgTeach;
    @BindView(R.id.tv_teach_date)
    TextView tvTeachDate;
    @BindView(R.id.tv_teach_content)
    TextView tvTeachContent;
    private Handler handler = new Handler();
    private boolean isFirstLoad = true;
    /**
     * Last reset-refresh response. Load-more pages are appended to its stock list, and while it is
     * null refreshExistedFragmentOnResume reloads.
     */
    private NorthViewAllData data;
    /**
     * Created on the first render and reused afterwards, so only one date listener is attached to
     * vgDateSwitch.
     */
    private TradeDatePickerWrapper datePicker;
    /**
     * Created by the first stock list and kept; later lists are passed to refreshData instead of
     * building a new adapter.
     */
    private NewChLayoutDisclaimerAdapter chLayoutAdapter;
    private DxwLoadMoreWrapper loadMoreWrapper;
    /**
     * Given to the list adapter both as its scroll listener and as its offset source, so both read
     * the same scrollX.
     */
    private ScrollSyncListener scrollListener;
    /**
     * Built once from the list adapter into vgFloatHeader and re-rendered on every render.
     */
    private StickHeaderViewHolder stickHeaderHolder;
    private Event eventListener;

    /**
     * Host callbacks set through setmEventListener; within this class only onTeach is invoked,
     * when the teaching text is tapped.
     */
    public interface Event {
        void onTeach();

        void onMoreStock(Map<String, String> sort);
    }

    /**
     * Builds the picker on first use. Its listener reloads only when the chosen day differs from
     * both the shown data's day and the day already in mPara, so picking the day on screen does
     * nothing.
     */
    private void updateDateSwitch(String min, String max, String start) {
        if (datePicker == null) {
            datePicker = new TradeDatePickerWrapper(getContext(), vgDateSwitch, new TradeDatePickerWrapper.OnDateSwitchListener() {
                @Override
                public void onDateSelected(String date) {
                    if ((data == null || !data.day.equals(date)) && !date.equals(mPara.get("day"))) {
                        // The flag and the day go into mPara before resetRefreshData, so getData
                        // sends both with the new request.
                        mPara.put("KeyRefreshByDate", "1");
                        mPara.put("day", date);
                        resetRefreshData();
                    }
                }
            });
        }
        // Runs on every render, so the selectable range and the selected day follow the latest
        // response.
        datePicker.setData(min, max, start);
    }

    /**
     * A single object serves as the list adapter's item click, header filter and user change
     * listener.
     */
    private class ListEventHandler implements ItemClickListener, HeaderFilterClick, NewCHChangeListener {

        @Override
        public void onItemClick(List<List<ListBean>> originData, int selectItem) {
            // Passes the whole row data and the tapped index to the stock detail screen.
            ActivitySwitchCenter.switchToStockDetail(originData, selectItem);
        }

        @Override
        public void onFilterClick(String key, Map<String, String> sort) {
            // Sort entries overwrite matching keys in mPara and stay there for later requests,
            // then the page reloads.
            mPara.putAll(sort);
            resetRefreshData();
        }

        @Override
        public void headerFilterClick(String key) {
        }
    }

    /**
     * Stores the last horizontal x reported by an ObservableScrollView and applies it to the list
     * rows and the floating header alike.
     */
    private class ScrollSyncListener implements ObservableScrollView.ScrollViewListener, OffView {

        private int scrollX;

        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            scrollX = x;
            // Applied immediately, so the rows and the header stay aligned while the user drags.
            syncScroll();
            KLog.i(TAG, "scrollX:" + scrollX);
        }

        /**
         * Also called on vertical list scrolls, so rows scrolling into view take the current
         * offset.
         */
        public void syncScroll() {
            NewChLayoutUtil.syncScollX(rvContent, scrollX);
            NewChLayoutUtil.syncHeaderScollX(vgFloatHeader, scrollX);
        }

        @Override
        public void onScrollStateChanged(ObservableScrollView scrollView, int state) {

        }

        @Override
        public int getOffSetX() {
            KLog.i(TAG, "scrollX get:" + scrollX);
            return scrollX;
        }
    }

    private void showStockList(StockListChLayoutBean data) {
        // On the first call this builds the chain list adapter, then BaseLvToRVConvertAdapter,
        // then DxwLoadMoreWrapper, and sets the wrapper on rvContent; later calls only refresh the
        // data.
        if (chLayoutAdapter == null) {
            scrollListener = new ScrollSyncListener();
            chLayoutAdapter = new NewChLayoutDisclaimerAdapter(getContext(), data, scrollListener,
                                                               scrollListener) {
                // rvContent only sees the outer wrapper, so a change on the inner adapter is
                // forwarded to loadMoreWrapper; onGetLoadMoreData depends on this.
                @Override
                public void notifyDataSetChanged() {
                    super.notifyDataSetChanged();
                    loadMoreWrapper.notifyDataSetChanged();
                }
            };
            ListEventHandler handler = new ListEventHandler();

            chLayoutAdapter.setItemClickListener(handler);
            chLayoutAdapter.setHeadFilterClickListener(handler);
            chLayoutAdapter.setUserChange(handler);
            // 隐藏列表内头部，由浮动头部单独显示
            chLayoutAdapter.setmIsShowHeader(false);

            BaseLvToRVConvertAdapter mListAdapter = new BaseLvToRVConvertAdapter<>(chLayoutAdapter);
            loadMoreWrapper = new DxwLoadMoreWrapper(getContext(), mListAdapter);
            loadMoreWrapper.setOnLoadMoreListener(new DxwLoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Reaching the end asks the base class for the next page, which arrives in
                    // onGetLoadMoreData.
                    loadMoreData();
                }
            });
            rvContent.setAdapter(loadMoreWrapper);

        } else {
            chLayoutAdapter.refreshData(data);
            // A subscribe response sets a different adapter on rvContent, so the wrapper is put
            // back when a stock list returns.
            if(rvContent.getAdapter() != loadMoreWrapper) {
                rvContent.setAdapter(loadMoreWrapper);
            }
        }

    }

    /**
     * Reads data without a null check; its only caller, onGetResetRefreshData, returns early when
     * data is null.
     */
    private void renderContent(boolean isScroll) {
        tvListTips.setText(data.gegu_tips);
        updateDateSwitch(data.min_day, data.max_day, data.day);
        //净买入列表跟销售页面切换
        if (data.subscribe != null) {
            showSubscribe(data.subscribe);
        } else {
            showStockList(data.stock_list);
        }
        // Reset refreshes pass true, so a new date or filter starts the list at the top.
        if (isScroll) {
            rvContent.scrollToPosition(0);
        }
        // The floating header holder comes from the list adapter, so it stays null until a stock
        // list has been shown at least once.
        if (stickHeaderHolder == null && chLayoutAdapter != null) {
            stickHeaderHolder = chLayoutAdapter.createHeaderViewHolder(vgFloatHeader);
            vgFloatHeader.setTag(stickHeaderHolder);
        }
        if (stickHeaderHolder != null) chLayoutAdapter.renderHeader(stickHeaderHolder);
        vgFloatHeader.setVisibility(View.VISIBLE);
    }

    /**
     * 订阅显示页面
     */
    private void showSubscribe(PayBoxData data) {
        // A new single-item adapter on every call; it replaces loadMoreWrapper on rvContent until
        // showStockList restores it.
        SubscribeAdapter adapter = new SubscribeAdapter(getContext(), Arrays.asList(data));
        adapter.setmEventListener(new SubscribeAdapter.Event() {
            @Override
            public void onSubscribe(PayBoxData payBoxData) {
                showPayDialog(payBoxData);
            }
        });
        rvContent.setAdapter(adapter);
    }

    private void showTeach(NorthTeachingItem item) {
        // A null teaching item hides the section, so text from an earlier response does not remain
        // on screen.
        if (item == null) {
            vgTeach.setVisibility(View.GONE);
            return;
        }
        vgTeach.setVisibility(View.VISIBLE);
        tvTeachDate.setText(item.date);
        tvTeachContent.setText(item.text);
        // The listener is reattached on each call and does nothing while no host listener is set.
        tvTeachContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onTeach();
                }
            }
        });
    }

    private void showPayDialog(PayBoxData payData) {
        getContext().showPayOptionDialog(payData.id, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips data) {
                super.paySuccess(data);
                // After a successful payment the page reloads with the same parameters.
                resetRefreshData();
            }
        });
    }


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_north_fund_total_view;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        // Hidden until the first reset-refresh response, which makes it visible even when that
        // response is null.
        vgParent.setVisibility(View.INVISIBLE);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical moves resync here. The check skips the call until a stock list has
                // created scrollListener.
                if (scrollListener != null && dy != 0) {
                    scrollListener.syncScroll();
                }
            }
        });
        // Created once the content view exists; bind refills it for each response.
        balanceWrap = new FundBanlaceWrap(vgFundBalance);
    }

    @Override
    protected Observable<ResBean<NorthViewAllData>> getData() {
        // The request carries all of mPara, including the day, the sort keys and the date flag
        // added elsewhere.
        return HttpHelper.getInstance().getNorthIndexSync(mPara);
    }

    @Override
    protected void onGetResetRefreshData(NorthViewAllData northViewAllData) {
        // Made visible before the null check, so a null response still shows the container.
        vgParent.setVisibility(View.VISIBLE);
        data = northViewAllData;
        if (data == null) {
            return;
        }
        tvTips.setText(SpanUtils.htmlToText(data.tips));
        // The tips bar is hidden when tips is null or empty.
        vgTips.setVisibility(TextUtils.isEmpty(data.tips) ? View.GONE : View.VISIBLE);
        //balance
        if (data.balance == null) {
            vgFundBalance.setVisibility(View.GONE);
        } else {
            vgFundBalance.setVisibility(View.VISIBLE);
            balanceWrap.bind(data.balance);
        }
        showTeach(data.teaching);
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        renderContent(true);
    }

    @Override
    protected int getDataListSize(NorthViewAllData data) {
        // Counts only stock list entries, so a null response or one without a stock list gives 0.
        return data != null && data.stock_list != null ? data.stock_list.getStockCount() : 0;
    }

    @Override
    protected void onGetLoadMoreData(NorthViewAllData data) {
        // A missing or empty page returns here without touching the shown list.
        if(data == null || data.stock_list == null || data.stock_list.getStockCount() == 0) return;
        // Appends the page to the stored response's stock list, then notifies the list adapter,
        // whose override forwards the change to loadMoreWrapper.
        this.data.stock_list.list.addAll(data.stock_list.list);
        chLayoutAdapter.notifyDataSetChanged();
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    public String getPVUrl() {
        return "/beixiang/all";
    }

    @Override
    public void refreshExistedFragment(Map<String, String> map) {
        super.refreshExistedFragment(map);
        // New parameters overwrite old keys in mPara, and a full reload follows every time.
        if (map != null) mPara.putAll(map);
        resetRefreshData();
    }

    @Override
    public void refreshExistedFragmentOnResume() {
        // Reloads on resume only while no response has been stored.
        if (data == null) {
            resetRefreshData();
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // isAutoLoadData returns false, so this call starts the first load.
        resetRefreshData();
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    @Override
    protected void onStartRequst() {
        super.onStartRequst();
        // Every new request turns paging back on, which onDataNoMore turns off after the last
        // page; the wrapper is null until a stock list has been shown.
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setEnableLoadMore(true);
        }
    }

    @Override
    protected void onDataNoMore(){
        super.onDataNoMore();
        if(loadMoreWrapper != null) {
            loadMoreWrapper.setEnableLoadMore(false);
        }
    }

    /**
     * 基金余额
     */
    class FundBanlaceWrap {
        @BindView(R.id.tv_date_balance)
        TextView tvDateBanlace;
        @BindView(R.id.tv_balance_prompt)
        TextView tvBalancePrompt;
        @BindView(R.id.gv_north_balance)
        GridView gvNorthBalance;
        private BanlanceAdpater adapter;

        /**
         * Fills the three annotated fields from the container; this must happen before bind
         * touches them.
         */
        public FundBanlaceWrap(ViewGroup vgFundBalance) {
            ButterKnife.bind(this, vgFundBalance);
        }

        public void bind(NorthViewAllData.FundBalanceData balanceData) {
            // A null balance returns without changing any view.
            if (balanceData == null) return;
            tvDateBanlace.setText(balanceData.date);
            tvBalancePrompt.setText(balanceData.tips);
            tvBalancePrompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // balanceData is captured, so the dialog shows the tips and desc of the
                    // balance bound when this listener was set; the next bind replaces the
                    // listener.
                    DialogUtils.showCommonFragmentDialog(getSupportFragmentManager(), balanceData.tips,
                            balanceData.desc, "我知道了", null, null, null);
                }
            });
            // The adapter is created once; later responses refresh its list instead of setting a
            // new adapter.
            if (adapter == null) {
                adapter = new BanlanceAdpater(getContext(), balanceData.list);
                gvNorthBalance.setAdapter(adapter);
            } else {
                adapter.refreshListData(balanceData.list, true);
            }
        }
    }

    /**
     * Grid adapter of SimpleKeyValue rows. getItemCount treats a null list as empty.
     */
    class BanlanceAdpater extends BaseNewHolderAdapter<List<SimpleKeyValue>, BanlanceAdpater.Holder> {

        public BanlanceAdpater(Context context, List<SimpleKeyValue> list) {
            super(context, list);
        }

        @Override
        protected void onBindHolderData(Holder holder, int i) {
            holder.setData(mData.get(i), i);
        }

        @Override
        protected Holder onCreateHolder(ViewGroup viewGroup, int viewType) {
            return new Holder(viewGroup, mInflater);
        }

        @Override
        protected int getItemCount(List<SimpleKeyValue> list) {
            return list == null ? 0 : list.size();
        }

        class Holder extends ButterCommonHolder<SimpleKeyValue> {
            @BindView(R.id.iv_tag)
            ImageView ivTag;
            @BindView(R.id.tv_key)
            TextView tvKey;
            @BindView(R.id.tv_value)
            TextView tvValue;

            /**
             * Three icons, chosen by row position in fillData.
             */
            private int[] iconIds = {R.drawable.ic_money_2, R.drawable.ic_hu, R.drawable.ic_shen};

            public Holder(ViewGroup parent, LayoutInflater inflater) {
                super(inflater.inflate(R.layout.adapter_north_fund_balance_item, parent, false));
            }

            @Override
            protected void fillData() {
                super.fillData();
                tvKey.setText(mBean.t);
                tvValue.setText(SpanUtils.htmlToText(mBean.v));
                int index = 0;
                // Positions 0 to 2 pick the matching icon. Any other position, such as 3, falls
                // back to index 0, so the array is never read out of bounds.
                if (mPosition >= 0 && mPosition < iconIds.length) {
                    index = mPosition;
                }
                ivTag.setImageResource(iconIds[index]);
            }
        }
    }
}
