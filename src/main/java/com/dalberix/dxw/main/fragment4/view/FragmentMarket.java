/*
 * Shows the market header chart through MarketHeaderWrap and keeps it refreshing on a main-thread
 * Handler. Each time data arrives with a positive interval, the next refreshTask is scheduled.
 * That task refreshes only while the fragment is visible and in the foreground. A skipped run
 * schedules nothing, so the loop stops until startFragAutoRefresh posts a new run, and
 * stopFragAutoRefresh cancels any pending run.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.FragmentLifeForPaper;
import com.dalberix.dxw.h5.ChangeSubChart;
import com.dalberix.dxw.startmarket.markethot.MarketHeaderWrap;
import com.dalberix.library.utils.stock.StockTimeUtil;
import com.socks.library.KLog;

import java.util.List;

// 大盘图
public class FragmentMarket extends FragmentLifeForPaper
{
    private ChangeSubChart subChartChangeListener;

    /**
     * Created in buildContentView; refreshTask dereferences it, so the task must not run before
     * the view is built.
     */
    private MarketHeaderWrap headerWrap;

    // 延迟刷新
    private Handler handler = new Handler();
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (FragmentMarket.this.isFragmentUIVisibleState() && isForeground()) {
                headerWrap.refreshData("");
            }
        }
    };

    // 取消已预约的刷新并立即刷新一次
    private void scheduleRefresh() {
        // Removing first ensures at most one refresh is ever pending.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    public static FragmentMarket newInstance(Bundle bundle) {
        FragmentMarket fragment = new FragmentMarket();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        headerWrap = new MarketHeaderWrap(contentView, getContext());
        headerWrap.setHeaderEventListener(new MarketHeaderWrap.OnHeaderEventListener() {
            @Override
            public void onFtypeSelect(String ftype) {
                // Sub-chart changes are dropped when no listener has been set.
                if (subChartChangeListener != null) {
                    subChartChangeListener.changeSubChart(ftype);
                }
            }

            @Override
            public void onGetData(List<String> lines, String btab, int refresh) {
                // A zero or negative interval schedules nothing, which ends the refresh loop.
                if (refresh <= 0) {
                    return;
                }
                // Replaces any pending run so each data response leaves exactly one scheduled
                // refresh.
                handler.removeCallbacks(refreshTask);
                if (StockTimeUtil.isTradingTime(0L, 3)) {
                    // The interval is in seconds; for example a refresh of 5 posts the task 5000
                    // ms later.
                    handler.postDelayed(refreshTask, refresh * 1000);
                } else {
                    // 获取最近交易时间的间隔时间
                    long nextTime = StockTimeUtil.getSecondsToTradingOpen();
                    // A negative result from getSecondsToTradingOpen schedules nothing.
                    if (nextTime >= 0) {
                        handler.postDelayed(refreshTask, nextTime);
                    }
                }
            }
        });
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    @Override
    public String getPVUrl() {
        return "/kp/3";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_market_hot_header;
    }

    @Override
    protected void initViewData() {

    }

    public void setSubChartChangeImpl(ChangeSubChart listener) {
        this.subChartChangeListener = listener;
    }

    @Override
    protected void startFragAutoRefresh() {
        KLog.i("");
        scheduleRefresh();
    }


    @Override
    protected void stopFragAutoRefresh() {
        KLog.i("");
        // Only cancels the pending run; a refresh already in progress is not interrupted.
        handler.removeCallbacks(refreshTask);
    }
}
