/*
 * Drives the bottom bar of a stock detail screen: a market index quote that expands into an
 * embedded chart fragment, a trade entry, an alert entry with a red dot, and a watchlist button
 * whose click is handed to AddListener. The constructor binds views, registers on the event bus,
 * restores the saved index code (default sh000001) and wires the click handlers. The host then
 * supplies the stock through setCode, setStockName and setTradeInfo and calls loadData. A
 * successful load reaches setData, which renders the quote and reschedules refreshTask on the
 * shared handler. The chart reports index changes through onSwitchZhishi, and destory cancels the
 * refresh and unregisters from the bus.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.AutoRefreshUtils;
import com.dalberix.dxw.kline.ui.FragmentKLineParentZhishu;
import com.dalberix.dxw.main.fragment3.bean.ZSAllBean;
import com.dalberix.dxw.main.fragment4.bean.IndexListBean;
import com.dalberix.dxw.trade.bean.TradePromptData;
import com.dalberix.dxw.trade.net.TradeModel;
import com.dalberix.dxw.trade.ui.dialog.DialogOpenAccountTips;
import com.dalberix.dxw.trade.ui.dialog.DialogTradeOperate;
import com.dalberix.dxw.update.bean.TradeInfo;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 大盘指数、分时图、自选等底部栏
 */
public class StockDetailBottomWrap implements FragmentKLineParentZhishu.Event
{
    /**
     * Set by setCode and read by the alert, trade and open-account paths.
     */
    String stockCode = "";  //股票代码
    /**
     * The constructor always replaces this value with the saved code or sh000001, so the initial
     * value is never sent.
     */
    String indexCode = "-1"; //大盘指数code
    /**
     * May stay null; the alert click substitutes an empty name.
     */
    String stockName;

    @BindView(R.id.vg_stock_bottom)
    ViewGroup vgStockBottom;
    @BindView(R.id.vg_chart)
    ViewGroup vgChart;
    @BindView(R.id.vg_index)
    ViewGroup vgIndex;
    @BindView(R.id.tv_index_name)
    TextView tvIndexName;
    @BindView(R.id.tv_index_price)
    TextView tvIndexPrice;
    @BindView(R.id.tv_index_delta)
    TextView tvIndexDelta;
    @BindView(R.id.iv_state_icon)
    ImageView ivStateIcon;
    @BindView(R.id.vg_trade)
    ViewGroup vgTrade;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_trade_tips)
    TextView tvTradeTips;
    @BindView(R.id.vg_warning)
    ViewGroup vgWarning;
    @BindView(R.id.v_dingpan_redpoint)
    View vDingpanRedpoint;
    @BindView(R.id.vg_add_stock)
    ViewGroup vgAddStock;
    @BindView(R.id.tv_add_stock)
    TextView tvAddStock;

    /**
     * Created on the first expansion in showChart and then reused; null means the chart has never
     * been shown.
     */
    private FragmentKLineParentZhishu chartFragment;
    private BaseActivity activity;
    int colorBlue, colorGray;
    /**
     * Every post and removal of refreshTask goes through this one handler, which is what lets
     * removeRequst cancel a pending refresh.
     */
    Handler handler = new Handler();

    /**
     * One dialog instance is reused across trade clicks; destory dismisses it if it is showing.
     */
    private DialogTradeOperate tradeDialog;
    private TradeInfo tradeInfo;

    AddListener addListener;

    /**
     * The view must contain every bound id, because binding uses required lookups that throw on a
     * missing view.
     */
    public StockDetailBottomWrap(View view, final BaseActivity activity, AddListener listener) {
        // Paired with the unregister call in destory.
        BusProvider.getInstance().register(this);
        this.activity = activity;
        ButterKnife.bind(this, view);

        colorBlue = activity.getResources().getColor(R.color.font_blue);
        colorGray = activity.getResources().getColor(R.color.txt_normal_gray);

        // 自选/删除自选
        addListener = listener;
        // Only forwards the click; the button label changes only when the host calls
        // changeAddState.
        vgAddStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addListener != null) {
                    addListener.onAddClick(v);
                }
            }
        });

        // Opens the alert page with the stock code and name, and hides the red dot as soon as the
        // entry is tapped.
        vgWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("code", stockCode);
                String name = stockName;
                if(name == null) {
                    name = "";
                }
                params.put("name", name);
                LogUtils.i("", "code:" + stockCode);
                ActivitySwitchCenter.switchAllActivityByTag("/stock/yidong", params);
                vDingpanRedpoint.setVisibility(View.GONE);
            }
        });

        // 大盘指数数据
        String zhishuCode = SPUtils.getString(activity, "OPTIONAL_INDEX_CODE");
        // The saved code is written by onSwitchZhishi; a missing or empty value falls back to
        // sh000001.
        if(!TextUtils.isEmpty(zhishuCode)) {
            indexCode = zhishuCode;
        } else {
            indexCode = "sh000001";
        }

        // Toggles on the chart's current visibility. setData removes this listener when no index
        // data arrives.
        vgIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(vgChart.getVisibility() == View.GONE) {
                    setChartVisible(true);
                    activity.reportClickEvent("dapanzhishu0");
                } else {
                    setChartVisible(false);
                    activity.reportClickEvent("dapanzhishu1");
                }
            }
        });

    }

    /**
     * Keeps the arrow icon and the fragment's shown or hidden state in step with the chart
     * container.
     */
    private void setChartVisible(boolean visible) {
        if(visible) {
            vgChart.setVisibility(View.VISIBLE);
            ivStateIcon.setBackgroundResource(R.drawable.ic_optional_down_arrow);
            showChart();
        } else {
            vgChart.setVisibility(View.GONE);
            ivStateIcon.setBackgroundResource(R.drawable.ic_optional_up_arrow);
            hideChart();
        }
    }

    /**
     * Called from setTradeInfo; each call installs a fresh click listener in place of the old one.
     */
    private void setupTradeView() {
        vgTrade.setVisibility(View.VISIBLE);
        tvTrade.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_trading_icon, 0, 0);
        vgTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.reportClickEvent("jiaoyi_dibu");
                if(! DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                // The stored tab tag defaults to "/jiaoyi/fuli_tab"; only "/third/huaxi/trade_tab"
                // opens the trade dialog directly without requesting prompt data.
                String tabTag = SPUtils.getString(activity, "KEY_ASHARE_RECORD_PV", "/jiaoyi/fuli_tab");
                if(tabTag.equals("/third/huaxi/trade_tab")) {
                    showTradeDialog(null);
                } else {
                    OperateListener<TradePromptData> listener = new OperateListener<TradePromptData>() {
                        @Override
                        public void onSuccess(TradePromptData data) {
                            // The request is asynchronous, so a result that arrives after the
                            // activity left the foreground shows nothing.
                            if(! activity.isForeground()) return;

                            // A non-null pop means the user gets the open-account tips instead of
                            // the trade dialog.
                            if(data.pop != null) {  // 开户提示
                                DialogOpenAccountTips dialog = new DialogOpenAccountTips();
                                dialog.setData(data.pop, data.user_gift_param, stockCode, stockName);
                                dialog.show(activity.getSupportFragmentManager(), "trade");
                            } else {
                                showTradeDialog(data.user_gift_param);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if(! activity.isForeground()) return;
                            // A failed prompt request still opens the trade dialog, just without a
                            // gift parameter.
                            showTradeDialog(null);
                        }
                    };
                    fetchTradePrompt(listener);
                }
            }
        });

        // The tip line appears only when trade info carries non-empty trade_tips.
        if(tradeInfo != null && !TextUtils.isEmpty(tradeInfo.trade_tips)) {
            tvTradeTips.setVisibility(View.VISIBLE);
            tvTradeTips.setText(tradeInfo.trade_tips);
        } else {
            tvTradeTips.setVisibility(View.GONE);
        }
    }

    /**
     * Sends an empty parameter map. A response whose isSuccess is false goes to the callback's
     * onError with the server message, and a transport error goes there with an empty message
     * after the base handling.
     */
    private void fetchTradePrompt(final OperateListener<TradePromptData> callback) {
        Map<String, String> params = new HashMap<>();
        TradeModel.getTradePromptData(params, new BaseSubscriber<ResBean<TradePromptData>>(activity, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(callback != null) {
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(ResBean<TradePromptData> bean) {
                if(bean.isSuccess()) {
                    callback.onSuccess(bean.getData());
                } else {
                    callback.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * Hides the fragment rather than removing it, so it survives for the next showChart.
     */
    private void hideChart() {
        if(chartFragment != null) {
            activity.hideFragment(chartFragment);
            chartFragment.onExitFragment();
        }
    }

    private void showChart() {
        // On the first show the fragment is loaded into vgChart with code set to the current
        // indexCode. Later shows reuse it and refresh it, and later index changes come back
        // through onSwitchZhishi.
        if(chartFragment == null) {
            chartFragment = new FragmentKLineParentZhishu();
            // Registering this wrap lets the chart report index switches to onSwitchZhishi.
            chartFragment.setmEventListener(this);

            Map<String, String> params = new HashMap<>();
            params.put("code", indexCode);
            activity.loadFragment(chartFragment, MapUtils.transMapToBundle(params), vgChart.getId());
        } else {
            activity.showFragment(chartFragment);
            chartFragment.refreshExistedFragment(null);
        }
    }

    /**
     * The same dialog is refreshed with the current stock on every call, and show is skipped while
     * it is visible so it is not added twice.
     */
    private void showTradeDialog(Param userParam) {
        if (tradeDialog == null) tradeDialog = new DialogTradeOperate();
        tradeDialog.setData(activity, userParam, stockCode, stockName);
        if (! tradeDialog.isVisible()) {
            tradeDialog.show(activity.getSupportFragmentManager(), "trade");
        }
    }

    /**
     * Three labels: no data gives "加自选"; data with isShowSetting gives "删除自选"; data without it
     * gives "设自选".
     */
    public void changeAddState(boolean hasData, boolean isShowSetting) {
        if (hasData) {
            if (isShowSetting) {
                tvAddStock.setText("删除自选");
                tvAddStock.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_delete_optional_icon, 0, 0);
            } else {
                tvAddStock.setText("设自选");
                tvAddStock.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_zixuan_menu, 0, 0);
            }
        } else {
            tvAddStock.setText("加自选");
            tvAddStock.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_optional_icon, 0, 0);
        }
    }

    /**
     * Cancels the pending index refresh and leaves the bus; the bound views are not unbound here.
     */
    public void destory() {
        if (tradeDialog != null && tradeDialog.isVisible()) {
            tradeDialog.dismiss();
        }

        AutoRefreshUtils.removeRequst(handler, refreshTask);
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Hiding the bar also collapses the chart, so the fragment is hidden too.
     */
    public void hideView() {
        vgStockBottom.setVisibility(View.GONE);
        setChartVisible(false);
    }

    /**
     * Only a successful response reaches setData, which is where the next auto-refresh is
     * scheduled.
     */
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", indexCode);
        params.put("from", "dxw_stock");
        HttpHelper.getInstance().getMarketIndexData(params, new BaseSubscriber<ResBean<ZSAllBean>>(activity, false) {
            @Override
            public void onSuccess(ResBean<ZSAllBean> resBean) {
                if (resBean != null && resBean.isSuccess()) {
                    setData(resBean.getData());
                }
            }
        });
    }

    @Override
    public void onSwitchZhishi(String code)
    {
        // Picking the index already shown changes nothing: nothing is saved and no refresh is
        // rescheduled.
        if(code.equals(indexCode))
            return;

        // For example, switching to sz399001 stores that code, persists it for the next screen,
        // cancels the pending task and posts a new one.
        if (!TextUtils.isEmpty(code)) {
            indexCode = code;
        } else {
            indexCode = "sh000001";
        }

        SPUtils.putString(activity, "OPTIONAL_INDEX_CODE", indexCode);

        AutoRefreshUtils.removeRequst(handler, refreshTask);
        // Unlike setData and resumeIndex, this post passes true for both flags.
        AutoRefreshUtils.postZhishuRequest(activity.getContext(), handler, refreshTask, true, true);
    }

    /**
     * Stops only the scheduled quote refresh; the chart fragment is left as it is.
     */
    public void pauseIndex() {
        AutoRefreshUtils.removeRequst(handler, refreshTask);
    }

    public void refresh() {
        loadData();
    }

    /**
     * Restarts the refresh cycle that refreshTask drops while the activity is in the background,
     * and refreshes the chart if it was ever created.
     */
    public void resumeIndex() {
        AutoRefreshUtils.postZhishuRequest(activity.getContext(), handler, refreshTask, false, false);
        if(chartFragment != null) {
            chartFragment.refreshExistedFragment(null);
        }
    }

    public void setCode(String code)
    {
        stockCode = code;
    }

    /**
     * Only the first zs_list entry is shown, and the price and delta are colored from p_change.
     * The refresh is rescheduled whether or not data arrived.
     */
    public void setData(ZSAllBean bean)
    {
        if(bean != null && bean.zs_list != null && bean.zs_list.size() > 0 && bean.zs_list.get(0) != null) {
            IndexListBean zs = bean.zs_list.get(0);
            tvIndexName.setText(zs.name);
            tvIndexPrice.setText(zs.price);
            tvIndexDelta.setText(zs.p_change);
            TxtUtils.setTxtColor(activity.getContext(), tvIndexPrice, zs.p_change);
            TxtUtils.setTxtColor(activity.getContext(), tvIndexDelta, zs.p_change);
        } else {
            // Nothing sets this listener again, so the chart toggle stays disabled from here on.
            vgIndex.setOnClickListener(null);
        }
        AutoRefreshUtils.removeRequst(handler, refreshTask);
        AutoRefreshUtils.postZhishuRequest(activity.getContext(), handler, refreshTask, false, false);
    }


    public void setDingpanShowRedPoint(boolean bShow) {
        vDingpanRedpoint.setVisibility(bShow ? View.VISIBLE: View.GONE);
    }

    public void setStockName(String name) {
        this.stockName = name;
    }

    /**
     * The trade entry becomes visible and clickable only through this call.
     */
    public void setTradeInfo(TradeInfo info) {
        this.tradeInfo = info;
        setupTradeView();
    }

    public void showView() {
        vgStockBottom.setVisibility(View.VISIBLE);
    }

    /**
     * 大盘指数自动刷新task
     */
    private Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            // Returning here skips loadData, so nothing reschedules the task until resumeIndex or
            // another setData call.
            if(!activity.isForeground()) {
                return;
            }

            // Skips the reload when the host reports that this wrap's stock is not the current
            // one.
            if(addListener != null && !addListener.isCurrentStock()) {
                return;
            }
            loadData();
        }
    };

    /**
     * Implemented by the host: it handles the watchlist click and tells refreshTask whether this
     * stock is the current one.
     */
    public interface AddListener {
        public void onAddClick(View v);
        public boolean isCurrentStock();
    }
}
