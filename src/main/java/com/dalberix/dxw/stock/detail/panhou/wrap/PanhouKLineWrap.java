/*
 * Collapsible panel that inflates its own layout, shows an HTML title and, when expanded, hosts a
 * FragmentKLineMinitePanhou chart in a container. The expanded flag is stored through SPUtils
 * under "KeyPanhouMiniteOpen" and restored on construction. While collapsed, the title is polled:
 * scheduleRefresh posts refreshRunnable, which calls loadData, and each successful header-only
 * response sets the title and posts the runnable again after the server's interval. While
 * expanded, polling posts do nothing, and the chart fragment reports its data through
 * MiniteChartEvent, which sets the title instead. Handler posts and observeOn(mainThread) keep all
 * view updates on the main thread.
 */
package com.dalberix.dxw.stock.detail.panhou.wrap;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.kline.bean.ChartBaseData;
import com.dalberix.dxw.kline.net.KLineNetHelper;
import com.dalberix.dxw.kline.ui.KLineChartEvent;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.detail.panhou.FragmentKLineMinitePanhou;
import com.dalberix.dxw.stock.detail.panhou.bean.PanhouChartMiniteData;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 盘后数据
 */
public class PanhouKLineWrap{
    private Context context;
    private View rootView;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the wrapper must be
     * built on a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler();
    private String stockCode;

    private boolean expanded = false;
    private FragmentManager fragmentManager;
    // 折叠态
    @BindView(R.id.iv_fold_state)
    ImageView ivFoldState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // 图表容器
    @BindView(R.id.vg_panhou_kline_container)
    ViewGroup vgPanhouKLineContainer;
    @BindView(R.id.v_split_line)
    View vSplitLine;
    /**
     * Created on the first expand and kept afterwards; collapsing hides it rather than removing
     * it.
     */
    private FragmentKLineMinitePanhou minitePanhouFragment;
    private ViewGroup scrollParent;
    private WrapContext wrapContext;

    /**
     * Polling step, ignored while expanded. It never reposts itself; the next post comes from a
     * successful loadData, or from scheduleRefresh via showIf or a collapse.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if(expanded){
                return;
            }
            if(wrapContext.needRefreshNow()){
                loadData();
            }
        }
    };

    /**
     * The layout is inflated with attachToRoot false, so the caller must add getView() to a
     * parent. Binding happens before init because init uses the bound views.
     */
    public PanhouKLineWrap(Context context, ViewGroup rootContainer, ViewGroup scrollParent, FragmentManager fragmentManager, String stockCode,String title, WrapContext wrapContext) {
        this.context = context;
        this.fragmentManager=  fragmentManager;
        this.scrollParent = scrollParent;
        this.wrapContext = wrapContext;
        this.stockCode = stockCode;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_stock_panhou_kline, rootContainer, false);
        ButterKnife.bind(this, rootView);
        init(title);
    }

    private void init(String sep) {
        // 高度
        vgPanhouKLineContainer.getLayoutParams().height = (int) (ScreenUtils.getScreenW(context) * 0.5925926F);
        ivFoldState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is applied to the views first and then persisted, so the next
                // instance opens the same way.
                expanded = !expanded;
                updateFoldState();
                // 存
                SPUtils.putBoolean(context, "KeyPanhouMiniteOpen", expanded);
            }
        });
        // 取
        expanded = SPUtils.getBoolean(context, "KeyPanhouMiniteOpen", false);
        updateFoldState();
        setTitle(sep);
    }

    /**
     * Asks for the header only. If the response fails or has no data, nothing is reposted and
     * polling stops until scheduleRefresh runs again. An interval of 5 reposts after 5000 ms; an
     * interval of 0 or less ends polling.
     */
    private void loadData(){
        Map<String, String> params = new HashMap<>();
        params.put("code", stockCode);
        params.put("only_header", "1");
        Observable<ResBean<PanhouChartMiniteData>> ob = KLineNetHelper.getStockPanhouMiniteData(params);
        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean<PanhouChartMiniteData>>(null, false) {
                    @Override
                    public void onSuccess(ResBean<PanhouChartMiniteData> res) {
                        if (!res.isSuccess()) {
                            return;
                        }
                        PanhouChartMiniteData data = res.getData();
                        if(data == null){
                            return;
                        }
                        setTitle(data.header);
                        // Clearing first keeps at most one pending post of the runnable.
                        handler.removeCallbacks(refreshRunnable);
                        if(data.interval > 0){
                            handler.postDelayed(refreshRunnable, data.interval * 1000);
                        }
                    }
                });
    }

    /**
     * Replaces any pending poll with one 100 ms away; the runnable still checks expanded and
     * needRefreshNow when it fires.
     */
    private void scheduleRefresh(){
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 100);
    }

    private void setTitle(String title){
        tvTitle.setText(SpanUtils.htmlToText(title));
    }

    public View getView() {
        return rootView;
    }

    /**
     * Does nothing for a null or hidden fragment. commitAllowingStateLoss lets the commit go
     * through after state is saved, at the cost of that change possibly not being restored.
     */
    protected void hideFragment(Fragment fg) {
        if (fg == null || !fg.isVisible()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(fg);
        ft.commitAllowingStateLoss();
    }

    /**
     * With add false, as updateFoldState calls it, whatever fragment already fills the container
     * is replaced.
     */
    protected void loadFragment(Fragment fg, Bundle args, @IdRes int fragContId, boolean add) {
        if (fg == null) {
            return;
        }
        fg.setArguments(args);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (add) {
            ft.add(fragContId, fg);
        } else {
            ft.replace(fragContId, fg);
        }
        ft.commitAllowingStateLoss();
    }

    public void setTopLineVisieble(boolean visieble){
        int v = visieble ? View.VISIBLE : View.GONE;
        vSplitLine.setVisibility(v);
    }

    protected void showFragment(Fragment fg) {
        if (fg == null || fg.isVisible()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(fg);
        ft.commitAllowingStateLoss();
    }

    /**
     * Refreshes the chart when it is shown and always schedules a poll; that poll has no effect
     * while expanded.
     */
    public void showIf() {
        if(minitePanhouFragment != null && minitePanhouFragment.isAddedAndVisible()){
            minitePanhouFragment.refreshExistedFragment(null);
        }
        scheduleRefresh();
    }

    /**
     * Expanding creates and configures the fragment once, passing the stock code as a Bundle
     * argument; later expands show it and refresh it. Collapsing hides it, tells it to exit, then
     * restarts polling.
     */
    public void updateFoldState(){
        if(expanded){
            ivFoldState.setImageResource(R.drawable.ic_arrow_up_18);
            vgPanhouKLineContainer.setVisibility(View.VISIBLE);
            // 初始化
            if(minitePanhouFragment == null){
                minitePanhouFragment = new FragmentKLineMinitePanhou();
                minitePanhouFragment.setmIsRecordZhibiao(false);
                minitePanhouFragment.setmIsShowFullScreenIcon(false);
                minitePanhouFragment.setmEventListener(new MiniteChartEvent());
                minitePanhouFragment.setmScrollParent(scrollParent);
                Map<String, String> params = new HashMap<>();
                params.put("code", stockCode);
                loadFragment(minitePanhouFragment, MapUtils.transMapToBundle(params), vgPanhouKLineContainer.getId(), false);
            }else{
                showFragment(minitePanhouFragment);
                minitePanhouFragment.refreshExistedFragment(null);
            }
        }else{
            ivFoldState.setImageResource(R.drawable.ic_arrow_down_18);
            vgPanhouKLineContainer.setVisibility(View.GONE);
            hideFragment(minitePanhouFragment);
            // 通知退出
            if(minitePanhouFragment != null){
                minitePanhouFragment.onExitFragment();
            }
            scheduleRefresh();
        }
    }

    /**
     * Forwards the header of each chart load to the title. The cast throws ClassCastException if
     * the chart delivers any other ChartBaseData type.
     */
    class MiniteChartEvent implements KLineChartEvent {

        public MiniteChartEvent() {
        }

        @Override
        public void onGetData(ChartBaseData data) {
            PanhouChartMiniteData panhouData = (PanhouChartMiniteData)data;
            setTitle(panhouData.header);
        }

        @Override
        public void onGetPankouData(StockDealInfo dealInfo) {

        }

        @Override
        public void onItemSelected(StockDealInfo dealInfo) {

        }
    }

    /**
     * Lets the host decide whether a due poll should actually load.
     */
    public interface WrapContext{
        boolean needRefreshNow();
    }
}
