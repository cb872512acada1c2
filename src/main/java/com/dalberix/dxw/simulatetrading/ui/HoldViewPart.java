/*
 * Inflates a stock hold-detail screen and fills it from a StockProfitDetailData. The screen has a
 * title row with name and price, a profit header with total and optional daily figures plus a
 * key-value grid, and a paged trade list drawn through ListWrap. setData is the entry point: it
 * stores the data in profitDetail, renders title and header, then binds listeners and the list.
 * Later calls such as appendTradeList and updateHeader assume setData has already run once with
 * non-null data. Back, pull-to-refresh and load-more are only forwarded to the Event listener, and
 * the owner calls finishLoading when its work is done.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.common.adapter.KeyValueAdapter;
import com.dalberix.dxw.simulatetrading.bean.ListContentItem;
import com.dalberix.dxw.simulatetrading.bean.StockProfitDetailData;
import com.dalberix.dxw.simulatetrading.bean.StockProfitHeader;
import com.dalberix.dxw.simulatetrading.wrap.ListWrap;
import com.dalberix.library.utils.TxtUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Not a View itself: it owns the inflated root view, which the caller adds to its own hierarchy
 * through getRootView.
 */
class HoldViewPart {

    private Context context;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zdf)
    TextView tvZdf;
    @BindView(R.id.vg_profit_all)
    LinearLayout vgProfitAll;
    @BindView(R.id.tv_profit_all_desc)
    TextView tvProfitAllDesc;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_amount_all)
    TextView tvAmountAll;
    @BindView(R.id.tv_percent_all)
    TextView tvPercentAll;
    @BindView(R.id.vg_profit_day)
    ViewGroup vgProfitDay;
    @BindView(R.id.tv_amount_day)
    TextView tvAmountDay;
    @BindView(R.id.tv_percent_day)
    TextView tvPercentDay;
    @BindView(R.id.gv_list)
    GridView gvList;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_head)
    ListLinearLayout llHead;
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private KeyValueAdapter adapter;
    private View rootView;
    private FragmentManager fragmentManager;

    private StockProfitDetailData profitDetail;

    public HoldViewPart(Context context, ViewGroup parent, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        // attachToRoot is false, so parent only supplies layout params and the view stays detached
        // until the caller adds it.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_simulate_stock_hold_detail, parent, false);
        // Fills every @BindView field below; they are null until this line, so no render method
        // may run before it.
        ButterKnife.bind(this, rootView);
    }

    private void renderHeader() {
        StockProfitHeader header = profitDetail.header;

        tvDate.setText(header.date);
        tvAmountAll.setText(header.amount_all);
        tvPercentAll.setText(header.percent_all);
        // Each total text gets its colour from its own value, so amount and percent are coloured
        // independently.
        tvAmountAll.setTextColor(TxtUtils.getColor(context, "-1", header.amount_all));
        tvPercentAll.setTextColor(TxtUtils.getColor(context, "-1", header.percent_all));

        // Daily figures show if at least one of the two is non-empty. With both empty, the day
        // block is removed from layout and the total block is centred with its alternate label.
        if (TextUtils.isEmpty(header.amount_day) && TextUtils.isEmpty(header.percent_day)) {
            vgProfitDay.setVisibility(View.GONE);
            vgProfitAll.setGravity(Gravity.CENTER);
            tvProfitAllDesc.setText("总盈亏");
        } else {
            vgProfitAll.setGravity(Gravity.LEFT);
            tvProfitAllDesc.setText("浮动盈亏");

            vgProfitDay.setVisibility(View.VISIBLE);
            // Both daily texts share one colour computed from percent_day, so the amount follows
            // the percent even when only amount_day is set.
            int color = TxtUtils.getColor(context, "-1", header.percent_day);
            tvAmountDay.setText(header.amount_day);
            tvPercentDay.setText(header.percent_day);
            tvAmountDay.setTextColor(color);
            tvPercentDay.setTextColor(color);
        }
        // The grid adapter is built once and reused with new info_list data on later renders, such
        // as those from updateHeader.
        if (adapter == null) {
            adapter = new KeyValueAdapter(context, header.info_list);
            gvList.setAdapter(adapter);
        } else {
            adapter.refreshListData(header.info_list, true);
        }
    }

    private void renderTitle() {
        StockProfitHeader header = profitDetail.header;
        // A new click listener replaces the old one on each render; it reads listener at click
        // time, so setEventListener may be called before or after setData.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        tvName.setText(header.name);
        // Joins price and change with one space, e.g. price "10.50" and zdf "+2.3%" give "10.50
        // +2.3%"; a null field prints as the word null.
        tvZdf.setText(String.format("%s %s", header.price, header.zdf));
    }

    /**
     * Created on the first bindListeners call and reused, so later setData calls replace its rows
     * instead of building a new list.
     */
    private ListWrap<ListContentItem> listWrap;

    public void bindListeners() {
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads profitDetail at click time, so the link follows the latest data passed to
                // setData.
                ActivitySwitchCenter.switchByParam(profitDetail.detail_param);
            }
        });

        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });

        slParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });

        if (listWrap == null) {
            listWrap = new ListWrap<>(context, fragmentManager, llHead, rvContent);
        }
        // Replaces the list with the first page; further pages arrive through appendTradeList.
        listWrap.setData(profitDetail.trade_list);
    }

    /**
     * Ends both indicators, so one call serves either a refresh or a load-more.
     */
    public void finishLoading() {
        slParent.finishRefresh();
        slParent.finishLoadMore();
    }

    public View getRootView() {
        return rootView;
    }

    public void setData(StockProfitDetailData data) {
        // A null result is ignored and the screen keeps whatever it last showed.
        if (data == null) {
            return;
        }
        profitDetail = data;
        renderTitle();
        renderHeader();
        bindListeners();
    }

    /**
     * Needs a prior setData with non-null data, since listWrap is only created there; only
     * trade_list of the argument is used.
     */
    public void appendTradeList(StockProfitDetailData data) {
        if (data == null) {
            return;
        }
        listWrap.setMoreData(data.trade_list);
    }

    public void updateHeader(StockProfitHeader header) {
        if (header == null) {
            return;
        }
        // Replaces only the header inside the stored data, which setData must already have set;
        // the trade list and listeners stay as they are.
        profitDetail.header = header;
        renderTitle();
        renderHeader();
    }

    private Event listener;

    public void setEventListener(Event event) {
        this.listener = event;
    }

    /**
     * Callbacks the owner implements to load data and leave the screen; each fires only when a
     * listener is set.
     */
    public interface Event {
        void onLoadMore();

        void onRefresh();

        void onBack();
    }

    /**
     * Toggles the pull-up gesture that triggers onLoadMore.
     */
    public void setLoadMoreEnabled(boolean enable) {
        slParent.setEnableLoadMore(enable);
    }
}
