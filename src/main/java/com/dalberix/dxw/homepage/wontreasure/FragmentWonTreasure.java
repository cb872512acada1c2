/*
 * Shows a two-tab lottery screen: a pull-to-refresh list whose header holds the latest draw
 * result, a guess-market banner and pool figures, and whose rows are the pool's stocks.
 * resetRefreshData requests LotteryData with the parameters in mPara. fillData spreads the reply
 * over the header, the stock grid and the tab bar, then keeps it in lotteryData for later clicks
 * and the vote dialog. wonType and the "type" request parameter track the selected tab; tab clicks
 * change them, and each fill overwrites wonType from the reply. buildContentView must run before
 * fillData, since it creates headerWrap.
 */
package com.dalberix.dxw.homepage.wontreasure;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.TabCommon;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.recycleview.DividerGridItemDecoration;
import com.dalberix.dxw.community.common.utils.TopicEnterManager;
import com.dalberix.dxw.homepage.wontreasure.adapter.LotteryAfterVoteRVAdapter;
import com.dalberix.dxw.homepage.wontreasure.adapter.LotteryResultRVAdapter;
import com.dalberix.dxw.homepage.wontreasure.adapter.LotteryVoteRVAdapter;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryData;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryDesc;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryPool;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryPoolBottom;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryPoolDesc;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryPoolInfo;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryResult;
import com.dalberix.dxw.homepage.wontreasure.bean.LotteryStock;
import com.dalberix.dxw.pay.WonTreasruePayDialog;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.utils.SpanUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses can change behaviour through isAutoLoadData and isShowTitle, which both return true
 * here.
 */
public class FragmentWonTreasure extends BaseFragment {
    /**
     * The vote dialog last shown; onResume and dismissPayDialog check it, and each vote replaces
     * it.
     */
    private WonTreasruePayDialog payDialog;
    @BindView(R.id.tb_title)
    TitleBarLayout tbTitle;
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    /**
     * Built once in initRefreshAndHeader from an inflated layout that is not part of the
     * fragment's own view; its root becomes the list header on each fillData that produces an
     * adapter.
     */
    HeaderViewWrap headerWrap;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.vg_tab)
    ViewGroup vgTab;
    @BindView(R.id.tb_longbi)
    TabCommon tbLongbi;
    @BindView(R.id.tb_hubi)
    TabCommon tbHubi;
    /**
     * Last data passed to fillData, or data supplied through setInitData before the view exists;
     * the title's right button and the vote dialog read it.
     */
    private LotteryData lotteryData;
    @BindView(R.id.tv_view_history)
    TextView tvViewHisory;

    /**
     * Selected tab: 1 for tbLongbi, 2 for tbHubi. It starts at 1, tab clicks set it, data.type
     * overwrites it on each fill, and the history screen receives it.
     */
    private int wonType = 1;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_won_treasure;
    }

    @Override
    public String getPVUrl() {
        return "/sy/ztdb";
    }



    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        initTitleAndTabs();
        initRefreshAndHeader();
    }

    /**
     * Starts a request when auto-loading is on and, separately, renders any lotteryData already
     * held, so preset data shows at once and is replaced when the request succeeds.
     */
    @Override
    protected void initViewData() {
        if (isAutoLoadData()) {
            resetRefreshData();
        }

        if (lotteryData != null) {
            fillData(lotteryData);
        }

    }

    protected boolean isAutoLoadData() {
        return true;
    }

    /**
     * Each call adds the community time to mPara and sends mPara, including any "type" set by a
     * tab click. The reply goes to fillData only when the response is non-null and reports
     * success; otherwise a toast shows the server message or a fixed text.
     */
    protected void resetRefreshData() {
        mPara.put("quanzi_record", TopicEnterManager.getCommunityTime(mContext));
        HttpHelper.getInstance().getLotteryResult(mPara, new BaseSubscriber<ResBean<LotteryData>>(this, false) {

            @Override
            public void onSuccess(ResBean<LotteryData> res) {
                if (res == null) {
                    showBlankToast("请求失败");
                    return;
                }
                if (res.isSuccess()) {
                    fillData(res.getData());
                } else {
                    String msg = res.getMsg();
                    showBlankToast(msg);
                }
            }

            // Stops the pull-to-refresh indicator when the request ends, so the indicator started
            // by a pull is closed.
            @Override
            public void onEnd() {
                super.onEnd();
                finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Order matters: applyLotteryType updates wonType before anything reads it. lotteryData is
     * assigned last, so listeners that run later (the vote dialog, the title's right button) see
     * this data. data must not be null, because its fields are read directly.
     */
    public void fillData(LotteryData data) {
        applyLotteryType(data);
        bindWonResult(data.lottery_result);
        bindPool(data.stock_pool, data.url);
        headerWrap.bindGuessMarket(data.guess_param);
        lotteryData = data;
    }



    /**
     * 等同 stock_pool
     */
    private void bindPool(LotteryPool pool, String url) {
        // A null pool leaves the list, the pool texts and the history link as they were after the
        // previous fill.
        if (pool == null) {
            return;
        }
        headerWrap.tvPoolTitle.setText(pool.title);

        LotteryPoolDesc desc = pool.info != null ? pool.info.desc1 : null;
        if (desc != null) {
            headerWrap.tvVoteDesc.setText(desc.t1);
            headerWrap.tvVoteCount.setText(pool.info.desc1.t2);
        }

        desc = pool.info != null ? pool.info.desc2 : null;
        if (desc != null) {
            headerWrap.tvWinnerGainDesc.setText(desc.t1);
            headerWrap.tvWinnerGainCount.setText(pool.info.desc2.t2);
        }

        // The listener is replaced on each fill, so a click opens the url of the latest data.
        headerWrap.tvIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToWeb(getContext(), url);
            }
        });

        // stock list
        if (rvList.getLayoutManager() == null) {
            // fillData runs on each refresh, so the four-column layout manager and the spacing
            // decoration are added only while no layout manager is set; adding the decoration
            // again would stack its offsets.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            rvList.setLayoutManager(manager);
            int vSpace = getResources().getDimensionPixelSize(R.dimen.activity_space_15);
            rvList.addItemDecoration(new DividerGridItemDecoration(0, vSpace, 0) {
                // Removes the bottom spacing of adapter position 0, which is the header view once
                // the HeaderAndFooterWrapper below is the adapter.
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    try {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.bottom = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        BaseRVAdapter adapter = null;
        // Status 1 gives a vote grid whose VoteListener opens the pay dialog, and status 3 gives a
        // read-only grid that opens stock details. Any other status builds no adapter, which
        // leaves the previous adapter and header in place.
        if (pool.info != null) {
            switch (pool.info.status) {
                case 1:
                    adapter = new LotteryVoteRVAdapter(getContext(), pool.info.stock_list, pool.info.sur_vote, new StockVoteListener());
                break;
                case 3:
                    adapter = new LotteryAfterVoteRVAdapter(getContext(), pool.info.stock_list, null);
                    adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LotteryStock>() {
                        @Override
                        public void onItemClick(View v, int position, LotteryStock dataBean) {
                            if (!TextUtils.isEmpty(dataBean.no_data)) {
                                return;
                            }

                            ArrayList<StockBase> list = new ArrayList<>();
                            int size = pool.info.stock_list.size();
                            int placeholderIndex = -1;
                            // This builds the stock list passed to the detail screen from every
                            // row without no_data. placeholderIndex keeps the index of the last
                            // placeholder row found.
                            for (int i = 0; i < size; i++) {
                                LotteryStock data = pool.info.stock_list.get(i);
                                if (!TextUtils.isEmpty(data.no_data)) {
                                    placeholderIndex = i;
                                    continue;
                                }

                                StockBase stockBase = new StockBase();
                                stockBase.code = data.code;
                                stockBase.name = data.name;
                                list.add(stockBase);
                            }
                            // position counts placeholder rows but list does not, so positions
                            // after the last placeholder move down by one. Example: five rows with
                            // a placeholder at index 2; a click on position 3 builds a four-entry
                            // list and passes 2, which is the stock from row 3.
                            if (placeholderIndex == -1 || position < placeholderIndex) {
                                ActivitySwitchCenter.switchToStockDetail(getContext(), list, position);
                            } else {
                                ActivitySwitchCenter.switchToStockDetail(getContext(), list, position -1);
                            }

                        }
                    });
                    break;
            }
        }

        if (adapter != null) {
            // The header is wrapped together with each new adapter so it scrolls with the stock
            // rows; headerWrap.rootView is the same view on each fill.
            HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
            wrapper.addHeaderView(headerWrap.rootView);
            rvList.setAdapter(wrapper);
        }

        LotteryPoolBottom bottom = pool.bottom;
        if (bottom != null) {
            tvViewHisory.setText(bottom.t1);
        }
        // The history screen receives wonType as a string under "WonType", read when the click
        // happens, so it follows the tab selected at that moment.
        tvViewHisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WonType", wonType + "");
                activitySwitchWithBundle(WonTreasureHistory.class, bundle);
            }
        });
    }

    /**
     * 中奖结果
     * @param result
     */
    private void bindWonResult(LotteryResult result) {
        // The result section is hidden when there is no result or no info; otherwise the title and
        // descriptions are HTML text converted by SpanUtils.
        if (result == null || result.info == null) {
            headerWrap.vgWonResult.setVisibility(View.GONE);
            return;
        }

        headerWrap.vgWonResult.setVisibility(View.VISIBLE);
        headerWrap.tvWonTitle.setText(SpanUtils.htmlToText(result.title));
        LotteryDesc desc = result.info.desc;
        if (desc != null) {
            headerWrap.tvWonResult.setText(SpanUtils.htmlToText(desc.text1));
            headerWrap.tvAcountDesc.setText(SpanUtils.htmlToText(result.info.desc.text2));
        }

        // A null reason hides the link; otherwise a click passes the reason's params to
        // switchByParam.
        if (result.info.reason != null) {
            headerWrap.tvViewReason.setVisibility(View.VISIBLE);
            headerWrap.tvViewReason.setText(result.info.reason.t1);
            headerWrap.tvViewReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(result.info.reason.params);
                }
            });
        } else {
            headerWrap.tvViewReason.setVisibility(View.GONE);
        }

        if (headerWrap.gvWonStock.getLayoutManager() == null) {
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            headerWrap.gvWonStock.setLayoutManager(manager);
            int vSpace = getResources().getDimensionPixelSize(R.dimen.activity_space_15);
            headerWrap.gvWonStock.addItemDecoration(new DividerGridItemDecoration(0, vSpace, 0));
        }
        List<LotteryStock> list = result.info.stock_list;
        // At most eight stocks are shown here, which is two rows of four; with more, only the
        // first eight are shown and the view-more row appears. Example: 11 stocks show indices 0
        // to 7, and vgViewMore is visible.
        boolean isShowMore = false;
        if (result.info.stock_list.size() > 8) {
            list = result.info.stock_list.subList(0, 8);
            isShowMore = true;
        }
        BaseRVAdapter adapter = new LotteryResultRVAdapter(getContext(), list, null);
        adapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<LotteryStock>() {


            @Override
            public void onItemClick(View v, int position, LotteryStock dataBean) {
                if (!TextUtils.isEmpty(dataBean.no_data)) {
                    return;
                }

                ArrayList<StockBase> list = new ArrayList<>();
                int size = result.info.stock_list.size();
                int placeholderIndex = -1;
                for (int i = 0; i < size; i++) {
                    LotteryStock data = result.info.stock_list.get(i);
                    if (!TextUtils.isEmpty(data.no_data)) {
                        placeholderIndex = i;
                        continue;
                    }

                    StockBase stockBase = new StockBase();
                    stockBase.code = data.code;
                    stockBase.name = data.name;
                    list.add(stockBase);
                }
                if (placeholderIndex == -1 || position < placeholderIndex) {
                    ActivitySwitchCenter.switchToStockDetail(getContext(), list, position);
                } else {
                    ActivitySwitchCenter.switchToStockDetail(getContext(), list, position -1);
                }
            }
        });
        headerWrap.gvWonStock.setAdapter(adapter);
        headerWrap.vgViewMore.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
        // View more reuses the history link's click, so it opens the same history screen with the
        // current wonType.
        headerWrap.vgViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvViewHisory.performClick();
            }
        });

    }

    /**
     * The server's type overrides a tab choice, so the tab selection shown afterwards follows the
     * data.
     */
    private void applyLotteryType(LotteryData data) {
        this.wonType = data.type;
        updateTabVisibility(data);
    }

    private void initRefreshAndHeader() {

        // Only pull-to-refresh is enabled; each pull reloads the whole page through
        // resetRefreshData.
        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetRefreshData();
            }
        });

        // Inflated without a parent, so the view is attached only when fillData hands it to the
        // list's header wrapper.
        ViewGroup headerRoot = (ViewGroup) View.inflate(getContext(), R.layout.layout_won_treasure_header, null);
        headerWrap = new HeaderViewWrap(headerRoot);

    }

    public void finishRefresh() {
        slParent.finishRefresh();
    }


    public boolean isShowTitle() {
        return true;
    }

    private void initTitleAndTabs() {
        tbTitle.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int position, View v) {
                getActivity().finish();
            }

            @Override
            public void onRightClicked(int position, View v) {
                if (lotteryData == null) {
                    return;
                }
                ActivitySwitchCenter.switchToWeb(getContext(), lotteryData.url);
            }
        });


        // Clicking the tab that is already selected does nothing. Otherwise the selection, wonType
        // and the "type" parameter change before the reload, so the request carries the new tab,
        // and a click event is reported.
        tbLongbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wonType == 1) {
                    return;
                }
                wonType = 1;
                tbLongbi.setSelected(true);
                tbHubi.setSelected(false);
                mPara.put("type", "1");
                resetRefreshData();
                getContext().reportClickEvent("longbiduobao");
            }
        });
        tbHubi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wonType == 2) {
                    return;
                }
                wonType = 2;
                tbLongbi.setSelected(false);
                tbHubi.setSelected(true);
                mPara.put("type", "2");
                resetRefreshData();
                getContext().reportClickEvent("hubiduobao");
            }
        });
        // When the title is not shown, the tab bar is hidden as well, and updateTabVisibility then
        // leaves both alone.
        if (!isShowTitle()) {
            tbTitle.setVisibility(View.GONE);
            vgTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Coming back with the vote dialog still open closes the dialog and reloads, so the page
        // is fetched again when the user returns.
        super.onResume();
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
            resetRefreshData();
        }
    }

    private void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Expects lotteryData.stock_pool.info to be set, which holds for data that produced the vote
     * grid. Success closes the dialog and reloads; failure shows a toast, dismisses only the
     * progress dialog and leaves the pay dialog open.
     */
    private void showVoteDialog(LotteryStock stockItem) {
        final LotteryPoolInfo info = lotteryData.stock_pool.info;

        payDialog = new WonTreasruePayDialog(getContext(), "涨停夺宝",
                info.pay_type, info.pay_unit, info.user_amounts, info.sur_vote, "投给",
                stockItem.name, stockItem.params, new WonTreasruePayDialog.PayResultListener() {
            @Override
            public void gotoCharge() {

            }

            @Override
            public void paySuccess() {
                showBlankToast("投票成功");
                dismissPayDialog();
                resetRefreshData();
            }

            @Override
            public void payFailed() {
                showBlankToast("投票失败");
                dismissProgressDialog();
            }
        });
        payDialog.show();
    }

    private void updateTabVisibility(LotteryData data) {
        if (!isShowTitle()) {
            return;
        }

        // A data flag hides the whole tab bar; otherwise the selection mirrors wonType, and any
        // value other than 2 selects tbLongbi.
        if (data != null && data.isHideLongbi()) { // 隐藏龙币多
            vgTab.setVisibility(View.GONE);
        } else {
            vgTab.setVisibility(View.VISIBLE);
            if (wonType == 2) {
                tbLongbi.setSelected(false);
                tbHubi.setSelected(true);
            } else {
                tbLongbi.setSelected(true);
                tbHubi.setSelected(false);
            }
        }
    }

    /**
     * Handles the vote grid's callbacks: voting needs a logged-in user and opens the login screen
     * otherwise, while actionToStock opens stock details.
     */
    private class StockVoteListener implements LotteryVoteRVAdapter.VoteListener {
        @Override
        public void vote(LotteryStock stockItem) {
            if (!DxwApp.instance().isLogin()) {
                ActivitySwitchCenter.switchToLogin();
                return;
            }
            showVoteDialog(stockItem);

        }

        @Override
        public void actionToStock(List<LotteryStock> list, int position) {
            LotteryStock data = list.get(position);
            if (!TextUtils.isEmpty(data.no_data)) {
                return;
            }

            ArrayList<StockBase> stockList = new ArrayList<>();
            int size = list.size();
            int placeholderIndex = -1;
            for (int i = 0; i < size; i++) {
                LotteryStock item = list.get(i);
                if (!TextUtils.isEmpty(item.no_data)) {
                    placeholderIndex = i;
                    continue;
                }

                StockBase stockBase = new StockBase();
                stockBase.code = item.code;
                stockBase.name = item.name;
                stockList.add(stockBase);
            }
            // Same index shift as the grids' click handlers: a position at or after the last
            // no_data row is reduced by one to match stockList.
            if (placeholderIndex == -1 || position < placeholderIndex) {
                ActivitySwitchCenter.switchToStockDetail(getContext(), stockList, position);
            } else {
                ActivitySwitchCenter.switchToStockDetail(getContext(), stockList, position -1);
            }
        }
    }

    /**
     * Stores data for initViewData to render; it touches no views, so it may be called before the
     * view is built.
     */
    public void setInitData(LotteryData initData) {
        this.lotteryData = initData;
    }

    /**
     * 列表头部
     */
    class HeaderViewWrap {
        View rootView;
        @BindView(R.id.vg_guess_market)
        ViewGroup vgGuessMarket;
        @BindView(R.id.tv_guess_market)
        TextView tvGuessMarket;
        @BindView(R.id.tv_guess_go)
        TextView tvGuessGo;

        @BindView(R.id.vg_won_result)
        ViewGroup vgWonResult;
        @BindView(R.id.tv_won_title)
        TextView tvWonTitle;
        @BindView(R.id.tv_won_result)
        TextView tvWonResult;
        @BindView(R.id.tv_acount_desc)
        TextView tvAcountDesc;
        @BindView(R.id.tv_view_reason)
        TextView tvViewReason;
        @BindView(R.id.gv_won_stock)
        RecyclerView gvWonStock;
        @BindView(R.id.vg_view_more)
        ViewGroup vgViewMore;
        @BindView(R.id.tv_pool_title)
        TextView tvPoolTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_vote_desc)
        TextView tvVoteDesc;
        @BindView(R.id.tv_vote_count)
        TextView tvVoteCount;
        @BindView(R.id.tv_winner_gain_desc)
        TextView tvWinnerGainDesc;
        @BindView(R.id.tv_winner_gain_count)
        TextView tvWinnerGainCount;

        public HeaderViewWrap(View headerRoot) {
            rootView = headerRoot;
            ButterKnife.bind(this, headerRoot);
        }

        /**
         * A null param hides the banner; otherwise the HTML text is shown, and a click passes the
         * param to switchByParam.
         */
        public void bindGuessMarket(final TextParam data) {
            if (data == null) {
                vgGuessMarket.setVisibility(View.GONE);
            } else {
                vgGuessMarket.setVisibility(View.VISIBLE);
                tvGuessMarket.setText(SpanUtils.htmlToText(data.text));
                vgGuessMarket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(data.param);
                    }
                });
            }
        }
    }
}
