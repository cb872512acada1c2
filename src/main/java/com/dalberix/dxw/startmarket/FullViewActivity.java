/*
 * Shows a market overview screen made of a K-line chart, a summary panel filled by
 * StockModel.getBaopanList, a date and index picker, and five child tabs. Pull to refresh, later
 * resumes and picking a date all go through refreshExistedFragment, which refreshes the child
 * tabs, the chart and the picker and then requests the panel data again. Picking an index goes
 * through switchStockCode, which rebuilds the chart for the new code. Each panel response passes
 * through applyViewData. It merges lists from the same day, updates the picker, copies paging keys
 * into the inherited mPara map and re-arms a timed refresh on the handler. mPara is sent with
 * every panel request, so picking a new date strips the paging keys the last response added.
 */
package com.dalberix.dxw.startmarket;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.FragmentTabPaperParent;
import com.dalberix.dxw.base.event.kline.LandscapeMode;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.wrap.IndexAndTradeDayPickerWrap;
import com.dalberix.dxw.common.wrap.TabWrap;
import com.dalberix.dxw.h5.ChangeSubChart;
import com.dalberix.dxw.kline.bean.ChartBaseData;
import com.dalberix.dxw.kline.ui.FragmentKLineParent;
import com.dalberix.dxw.kline.ui.KLineChartEvent;
import com.dalberix.dxw.startmarket.bean.FullViewData;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.net.StockModel;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only supplies the container layout and loads FragmentFullView into vg_container with the bundle
 * from getTransBundle.
 */
public class FullViewActivity extends BaseActivity{
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentFullView(), getTransBundle(), R.id.vg_container,
                false);
    }

    public static class FragmentFullView extends FragmentTabPaperParent{

        @BindView(R.id.vg_title)
        ViewGroup vgTitle;
        @BindView(R.id.iv_back)
        ImageView ivBack;
        @BindView(R.id.sl_parent)
        SmartRefreshLayout slParent;
        @BindView(R.id.bl_header)
        AppBarLayout blHeader;
        @BindView(R.id.vg_stock_pop)
        ViewGroup vgStockPop;
        @BindView(R.id.vg_kline_container_full)
        ViewGroup vgKLineContainerFull;
        @BindView(R.id.vg_baopan)
        ViewGroup vgBaopan;
        @BindView(R.id.tb_layout)
        TabLayout tbLayout;
        @BindView(R.id.vp_paper)
        ViewPager vpPaper;
        @BindView(R.id.vg_bottom)
        ViewGroup vgBottom;

        IndexAndTradeDayPickerWrap pickerWrap;     // 选择器

        private KLineController klineController;
        private StockBaopanWrap baopanWrap;
        private FullViewData fullViewData;
        /**
         * Starts as sh000001 and is changed only by switchStockCode. The K-line fragment's code
         * parameter and the landscape event matching both read it.
         */
        private String stockCode = "sh000001";   // 当前股票代码

        @Override
        protected int setContentLayout() {
            return R.layout.fragment_full_view;
        }

        /**
         * Returns 43 percent of the screen height, truncated to an int. A 2000 px screen gives 860
         * px. KLineController's constructor applies this value to the chart container.
         */
        protected int getChartHeight() {
            return (int) (ScreenUtils.getScreenH(getContext()) * 0.43f);
        }

        /**
         * Read once per chart build and passed to the K-line fragment's bidding flag.
         */
        protected boolean isSupportBidding() {
            return false;
        }

        @Override
        protected void buildContentView(View superView, Bundle savedInstanceState) {
            super.buildContentView(superView, savedInstanceState);
            ivBack.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    getActivity().finish();
                }
            });

            // Only pull-down refresh is enabled. The spinner it starts is stopped in
            // initViewData's onEnd.
            slParent.setEnableLoadMore(false);
            slParent.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshExistedFragment(null);
                }
            });

            // The behavior lookup is posted to the header's queue instead of running immediately.
            // The cast requires the header's layout params to be CoordinatorLayout params. If the
            // behavior is null, no drag callback is installed.
            blHeader.post(new Runnable() {
                @Override
                public void run() {
                     AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) blHeader.getLayoutParams()).getBehavior();
                    if (behavior == null) {
                        return;
                    }
                    // Returning true lets the header be dragged by touching it directly.
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return true;
                        }
                    });
                }
            });

            // The picker counts as foreground only while this fragment is visible and its context
            // reports isForeground.
            pickerWrap = new IndexAndTradeDayPickerWrap(getContext(), vgStockPop, "kanpan", new IndexAndTradeDayPickerWrap.WrapListener() {
                @Override
                public boolean isForeground() {
                    return isVisible() && getContext().isForeground();
                }

                @Override
                public void onDateSelected(String newDate) {
                    // Only children that are already initialised get the new day written into
                    // their page parameters; the others are skipped.
                    for (int i = 0; i < mFragmentList.length; i++) {
                        if (mFragmentList[i].isInited()) {
                            mFragmentList[i].getPageParam().put("day", newDate);
                        }
                    }

                    // The previous response's next_request_param keys are removed from mPara so
                    // the request for the new day does not carry them.
                    mPara.put("day", newDate);
                    if (fullViewData != null && fullViewData.next_request_param != null) {
                        for(String key : fullViewData.next_request_param.keySet()) {
                            mPara.remove(key);
                        }
                    }

                    refreshExistedFragment(null);
                }
            });
            pickerWrap.setmCodeSelectListener(new IndexAndTradeDayPickerWrap.IndexEvent() {
                @Override
                public void onIndexSelect(String newStockCode) {
                    switchStockCode(newStockCode);
                    pickerWrap.refreshByCode(newStockCode);
                }

            });
            // Created here, after the views are bound, because its constructor resizes
            // vgKLineContainerFull. The chart is loaded at once with the current stockCode.
            klineController = new KLineController();
            klineController.addKLineFragment();
            baopanWrap = new StockBaopanWrap(getContext(), vgBaopan);
        }

        @Override
        public void onResume() {
            super.onResume();
            // The first entry is skipped. Every later resume refreshes the tabs, the chart and the
            // picker and requests the panel again.
            if (!isFirstEnter()) {
                refreshExistedFragment(null);
            }
        }

        @Override
        protected BaseFragment[] getFragments() {
            // The order pairs index by index with getTitles, and initPvPositionMap relies on that
            // pairing.
            return new BaseFragment[] {new FragmentFullViewTabClass.FragmentZixuan(), new FragmentFullViewTabClass.FragmentBk(), new FragmentFullViewTabClass.FragmentStock(), new FragmentFullViewTabClass.FragmentIndex(), new FragmentFullViewTabClass.FragmentHot()};
        }

        @Override
        protected String[] getTitles() {
            return new String[]{"自选", "板块", "个股", "指数", "热度"};
        }

        @Override
        protected void initChildFragment(BaseFragment fragment) {
            super.initChildFragment(fragment);
            // Only the hot tab can switch the chart's sub chart. Its callback does nothing while
            // klineController is null.
            if (fragment instanceof FragmentFullViewTabClass.FragmentHot) {
                ((FragmentFullViewTabClass.FragmentHot)fragment).setSubChartChangeImpl(new ChangeSubChart() {
                    @Override
                    public void changeSubChart(String sub) {
                        if (klineController != null) {
                            klineController.changeSubChart2(sub);
                        }
                    }
                });
            }
        }

        @Override
        protected int getDefaultTab() {
            return 0;
        }

        @Override
        protected void onTabFirstPosition(Integer flag) {
            super.onTabFirstPosition(flag);
            // Both the first display and each tab switch rebuild the bottom bar for the tab now
            // shown.
            updateBottomView(flag);
        }

        @Override
        protected void onTabSwitch(int curPosition) {
            super.onTabSwitch(curPosition);
            updateBottomView(curPosition);
        }

        private void updateBottomView(int curPosition) {
            // The bar is cleared first so it never holds more than one view. A tab that is not a
            // TabView leaves it empty.
            vgBottom.removeAllViews();
            BaseFragment baseFragment = mFragmentList[curPosition];
            if (baseFragment instanceof FragmentFullViewTabClass.TabView) {
                View bottomFloatView = ((FragmentFullViewTabClass.TabView) baseFragment).getBottomFloatView(getContext());
                vgBottom.addView(bottomFloatView);
            }
        }

        @Override
        protected ViewPager getViewPaper() {
            return vpPaper;
        }

        @Override
        protected TabLayout getTabLayout() {
            return tbLayout;
        }

        @Override
        protected View getCustomTabView(Context context, int position) {
            // Builds a fresh TabWrap for each position. setTabText and updateTabSelectState read
            // it back through the view's tag and skip views whose tag is null.
            TabWrap tabWrap = new TabWrap(getContext());
            return tabWrap.getView();
        }

        @Override
        protected void initPvPositionMap(Map<String, Integer> fragmentPositionMap) {
            // Maps each title to its tab index; with five titles the third one maps to 2.
            for (int i = 0 ; i < mTitleArray.length; i ++) {
                fragmentPositionMap.put(mTitleArray[i], i);
            }
        }

        /**
         * Null data is ignored, which leaves the stored data, the panel and the refresh timer as
         * they were.
         */
        private void applyViewData(FullViewData data) {
            if (data == null) {
                return;
            }

            //比较日期
            boolean isSameDay = this.fullViewData != null && this.fullViewData.day.equals(data.day);

            // 当天数据刷新
            if (isSameDay) {
                // On the same day, a non-empty new list gets the stored list appended after it, so
                // new items come first: 2 new plus 5 stored gives 7. An empty new list keeps the
                // old data object, so the picker and the paging below use the previous response.
                if (!CollectionUtils.isEmtpy(data.list)) {
                    data.list.addAll(this.fullViewData.list);
                    this.fullViewData = data;
                    vgBaopan.setVisibility(View.VISIBLE);
                    baopanWrap.setData(this.fullViewData.list);
                }
            } else {
                // On a new day, or for the first response, the new data replaces the stored data,
                // and an empty list hides the panel.
                this.fullViewData = data;
                if (CollectionUtils.isEmtpy(this.fullViewData.list)) {
                    vgBaopan.setVisibility(View.GONE);
                } else {
                    vgBaopan.setVisibility(View.VISIBLE);
                    baopanWrap.setData(this.fullViewData.list);
                }
            }

            // this.fullViewData is non-null at this point in both branches, because it was either
            // just set or already existed for the same day.
            pickerWrap.fillDate(this.fullViewData.min_day, this.fullViewData.max_day, this.fullViewData.day);
            pickerWrap.refreshIndex(this.fullViewData.day);

            // 翻页参数
            if (fullViewData.next_request_param != null) {
                // These keys go out with the next request and are removed again when another date
                // is picked.
                mPara.putAll(fullViewData.next_request_param);
            }

            // 定时刷新
            handler.removeCallbacks(refreshRunnable);
            // refresh_time is in seconds, so 30 schedules initViewData 30000 ms later. The pending
            // run is removed first, so at most one is queued, and a zero or negative value leaves
            // no timed refresh.
            if (fullViewData.refresh_time > 0) {
                handler.postDelayed(refreshRunnable, fullViewData.refresh_time * 1000);
            }
        }

        /**
         * The handler is bound to the looper of the thread that constructs the fragment. onDestroy
         * removes its pending runnable.
         */
        private Handler handler = new Handler();
        private Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // A run that fires while the fragment is hidden or in the background sends no
                // request. Only applyViewData schedules the runnable again, so timed refresh stops
                // until another response arrives.
                if (isFragmentUIVisibleState() && isForeground()) {
                    initViewData();
                }
            }
        };
        @Override
        protected void initViewData() {
            // onEnd stops the pull-to-refresh spinner. A response that is not successful shows its
            // message and leaves the current data in place.
            StockModel.getBaopanList(mPara, new BaseSubscriber<ResBean<FullViewData>>(this, false){
                @Override
                public void onEnd() {
                    super.onEnd();
                    slParent.finishRefresh();
                }

                @Override
                public void onSuccess(ResBean<FullViewData> bean) {
                    if (!bean.isSuccess()) {
                        showBlankToast(bean.getMsg());
                        return;
                    }
                    applyViewData(bean.getData());
                }
            });
        }

        @Subscribe
        public void onLandspace(LandscapeMode landscapeMode) {
            toLandspace(landscapeMode);
        }

        protected void toLandspace(LandscapeMode landscapeMode) {
            if (TextUtils.isEmpty(stockCode)) {
                return;
            }

            // Opens landscape only when the event carries this fragment's code and the same
            // context, so events from other screens are ignored. The landscape screen receives a
            // one-item list starting at index 0.
            if (stockCode.equals(landscapeMode.code) && getContext() == landscapeMode.context) {
                List<StockBase> codeList = new ArrayList<>();
                codeList.add(new StockBase(stockCode, ""));
                ActivitySwitchCenter.switchToStockLandspace(codeList, 0);
            }
        }

        @Override
        protected void setTabText(View item, String title) {
            super.setTabText(item, title);
            TabWrap tabWrap = (TabWrap) item.getTag();
            if (tabWrap != null) {
                tabWrap.setTabText(title);
            }
        }

        @Override
        protected void updateTabSelectState(View item, boolean projectSelect) {
            super.updateTabSelectState(item, projectSelect);
            TabWrap tabWrap = (TabWrap) item.getTag();
            if (tabWrap != null) {
                tabWrap.setSelectState(projectSelect);
            }
        }

        @Override
        public void refreshExistedFragment(Map<String, String> paraMap) {
            // The order is: base refresh of the child tabs, then the chart, then the picker index,
            // then the panel request. The null checks cover calls made before buildContentView has
            // created the controller and the picker.
            super.refreshExistedFragment(paraMap);
            if (klineController != null) {
                klineController.refreshKLine();
            }
            if (pickerWrap != null) {
                pickerWrap.startIndex();
            }

            initViewData();
        }

        public View getTitleView() {
            return vgTitle;
        }

        // 切换股票代码
        private void switchStockCode(String newStockCode) {
            // An empty or unchanged code does nothing. Otherwise the chart fragment is rebuilt
            // rather than refreshed, so that it receives the new code through its bundle.
            if (TextUtils.isEmpty(newStockCode)) {
                return;
            }

            if (stockCode.equals(newStockCode)) {
                return;
            }

            stockCode = newStockCode;
            pickerWrap.refreshByCode(newStockCode);
            klineController.reloadKLine();
        }

        @Override
        public void onExitFragment() {
            super.onExitFragment();
            if (klineController != null) {
                klineController.onExit();
            }
        }

        @Override
        public void onDestroy() {
            // The pending timed refresh is removed before teardown so it cannot run after the
            // fragment is destroyed.
            handler.removeCallbacks(refreshRunnable);
            super.onDestroy();
        }

        /**
         * Owns the single K-line child fragment in vgKLineContainerFull and is registered as that
         * fragment's event listener.
         */
        class KLineController implements KLineChartEvent {
            private FragmentKLineParent kLineFragment;

            public KLineController() {
                // Requires vgKLineContainerFull to be bound, which holds once buildContentView has
                // run.
                vgKLineContainerFull.getLayoutParams().height = getChartHeight();
            }

            public void changeSubChart2(final String subChartName) {
                // Requires addKLineFragment to have run first, since kLineFragment is null before
                // that.
                kLineFragment.changeSubChart(subChartName);
            }

            public void addKLineFragment() {
                // Any existing chart fragment is removed first, so a reload leaves only one chart
                // in the container.
                if (kLineFragment != null) {
                    removeFragment(kLineFragment);
                }

                // K线图监听
                kLineFragment = new FragmentKLineParent();
                // All the flags are set before loadFragment, so the new fragment has them when it
                // is attached.
                kLineFragment.setmEventListener(this);
                kLineFragment.setmIsSupportBidding(isSupportBidding());
                kLineFragment.setmIsSupportDiejia(true);
                kLineFragment.setmIsRecordKLineScale(true);
                kLineFragment.setmIsSupportBacktrace(true);
                kLineFragment.setmIsSupportZhibaoGroup(true);

                Map<String, String> paraMap = new HashMap<>();
                // The code travels in the bundle; with the default code, the bundle holds code =
                // sh000001.
                paraMap.put("code", stockCode);
                loadFragment(kLineFragment, MapUtils.getBundleFromMap(paraMap), vgKLineContainerFull.getId(), false);
            }

            public void refreshKLine() {
                KLog.i(TAG, "");
                // Before addKLineFragment has run there is no chart to refresh, so this does
                // nothing.
                if (kLineFragment != null) {
                    kLineFragment.refreshExistedFragment(null);
                }
            }

            public void onExit() {

            }

            /**
             * Reloading is a full rebuild of the chart fragment using the current stockCode.
             */
            public void reloadKLine() {
                addKLineFragment();
            }

            /**
             * 获取到k线数据后回调
             */
            @Override
            public void onGetData(ChartBaseData data) {

            }

            /**
             * 获取到盘口数据后回调
             */
            @Override
            public void onGetPankouData(StockDealInfo pankouData) {

            }

            /**
             * 选中某一天后回调
             */
            @Override
            public void onItemSelected(StockDealInfo data) {

            }
        }

    }
}
