/*
 * Hosts a tab bar that switches between K-line chart fragments for minute, five-day, day, week,
 * month and one selectable interval period. The first tab comes from a "time_type" page parameter,
 * which pvByTimeType maps to a pv key, or else from the pv key last stored through SPUtils. Each
 * child fragment is configured in initFragment from this class's flag fields when it is created.
 * The setters only store values, so they reach only fragments created afterwards;
 * setmHotProviderListener is the one exception. All interval periods share a single
 * FragmentKLineInterval tab whose time_type the popup list changes; the nested week and month
 * classes pin their own time_type.
 */
package com.dalberix.dxw.kline.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.FragmentTabParent;
import com.dalberix.dxw.base.event.kline.KLineSettingChangeEvent;
import com.dalberix.dxw.kline.bean.ChartKLineData;
import com.dalberix.dxw.kline.net.KLineNetHelper;
import com.dalberix.dxw.kline.setting.SettingDialogWrap;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class FragmentKLineParent extends FragmentTabParent {
    /**
     * intervalLabels and intervalCodes are parallel arrays, so index i in one matches index i in
     * the other. getIntervalLabel and the popup click both rely on this. A new period must be
     * added to both arrays at the same index.
     */
    private String[] intervalLabels = {"1分","5分","15分","30分","60分","季","年"};
    private String[] intervalCodes = {"1","5","15","30","60","Q","Y"};
    @BindView(R.id.vg_setting) ViewGroup vgSetting;
    @BindView(R.id.vw_dot) View vwDot;
    @BindView(R.id.tv_fenshi) TextView tvFenshi;
    @BindView(R.id.tv_five_day) TextView tvFiveDay;
    @BindView(R.id.tv_day) TextView tvDay;
    @BindView(R.id.tv_week) TextView tvWeek;
    @BindView(R.id.tv_month) TextView tvMonth;
    @BindView(R.id.tv_intervals) TextView tvIntervals;
    @BindView(R.id.iv_interval_select) ImageView ivIntervalSelect;
    @BindView(R.id.vg_intervals) ViewGroup vgIntervals;
    @BindView(R.id.vg_tab) ViewGroup vgTab;
    private KLineChartEvent eventListener;
    private ListPopupWindow intervalPopup;
    /**
     * Maps a time_type code to the pv key of its tab. It is filled in the constructor and read by
     * getDetaultTabPv.
     */
    private Map<String,String> pvByTimeType = new HashMap<>();
    protected boolean mIsRecordZhibiao;
    protected boolean mIsUseRecordZhibiao;
    protected boolean mIsShowFlowView;
    protected boolean mIsEnableWeito;
    protected boolean mIsShowFullScreenIcon;
    protected boolean mIsEnableRightLoadMore;
    protected boolean mIsShowTab;
    protected boolean mIsShowSetting;
    protected boolean mIsUseServerConfig;
    protected boolean mIsRecordTab;// 是否记录上次访问的tab
    protected HotMartRegionOperatorProviderListener mHotProviderListener;
    protected View mFirstSelectView;
    protected ViewGroup mScrollParent;
    private boolean supportBidding = false;// 是否支持竞价（分时）
    private boolean supportFallPrice = false;// 是否支持叠加
    private boolean supportBacktrace = false;// 是否支持回溯（日线）
    private boolean supportIndicatorGroup = false;// 是否支持指标组显示（日线）
    private boolean recordKLineScale = false;// 是否记录K线缩放大小

    /**
     * Defaults turn every display option on except right-side load-more; hosts can change them
     * through the setters before the fragments are created.
     */
    public FragmentKLineParent() {
        mIsRecordZhibiao = true;
        mIsUseRecordZhibiao = true;
        mIsShowFlowView = true;
        mIsEnableWeito = true;
        mIsShowFullScreenIcon = true;
        mIsEnableRightLoadMore = false;
        mIsShowTab = true;
        mIsShowSetting = true;
        mIsUseServerConfig = true;
        mIsRecordTab = true;
        pvByTimeType.put("F", "minite");
        pvByTimeType.put("WU", "five_day");
        pvByTimeType.put("D", "day_k");
        pvByTimeType.put("W", "week_k");
        pvByTimeType.put("M", "month_k");
        // Every interval code maps to the same pv, so "15" and "Y" both resolve to "interval_k"
        // and select tvIntervals.
        for (int i=0; i<intervalCodes.length; i++) {
            pvByTimeType.put(intervalCodes[i], "interval_k");
        }
    }

    public static class FragmentKLineWeek extends FragmentKLineCandleBase {

        @Override
        protected void buildContentView(View v, Bundle savedInstanceState) {
            super.buildContentView(v, savedInstanceState);
            // Written after super.buildContentView, so "W" replaces any time_type already in
            // mPara.
            mPara.put("time_type", "W");
        }

        @Override
        protected String getChartName() {
            return "KLineWeek";
        }

        /**
         * Otto delivers KLineSettingChangeEvent here; the event's configData goes to
         * notifySettingChange so the week chart applies the new settings.
         */
        @Subscribe
        public void onSettingChange(KLineSettingChangeEvent event) {
            notifySettingChange(event.configData);
        }

    }

    public static class FragmentKLineMonth extends FragmentKLineCandleBase {
        @Override
        protected void buildContentView(View v, Bundle savedInstanceState) {
            super.buildContentView(v, savedInstanceState);
            // Written after the base build, so "M" replaces any time_type already in mPara.
            mPara.put("time_type", "M");
        }

        @Override
        protected String getChartName() {
            return "KLineMonth";
        }

        @Subscribe
        public void onSettingChange(KLineSettingChangeEvent event) {
            notifySettingChange(event.configData);
        }

    }

    /**
     * Sets no time_type of its own. The period arrives in its page params from getDetaultTabPv or
     * from the popup, and can later change through updateTimeType.
     */
    public static class FragmentKLineInterval extends FragmentKLineCandleBase {

        @Override
        protected String getChartName() {
            return "KLineInterval";
        }

        @Override
        protected void fillData(ChartKLineData baseData) {
            super.fillData(baseData);
            // Stores the period after each fill so that getDetaultTabPv can restore it when the
            // stored pv is "interval_k".
            SPUtils.putString(getContext(), "KeyKLinePrevIntervalValue", getTimeType());
        }

        public String getTimeType() {
            return mPara.get("time_type");
        }

        /**
         * Reuses this fragment for a new period, reloading through loadFirstData instead of
         * creating another fragment.
         */
        public void updateTimeType(String timeType) {
            mPara.put("time_type", timeType);
            loadFirstData();
        }

        @Override
        protected KLineBaseDrawPart getMainDrawPart() {
            KLineBaseDrawPart drawPart = super.getMainDrawPart();
            // Quarter and year candles get a date-only axis; the minute periods show time too. For
            // example, "30" gives "MM/dd HH:mm" and "Q" gives "yyyy/MM/dd".
            drawPart.setDateFormatString("Q".equals(getTimeType()) || "Y".equals(getTimeType()) ?
                    "yyyy/MM/dd" : "MM/dd HH:mm");
            return drawPart;
        }

        @Subscribe
        public void onSettingChange(KLineSettingChangeEvent event) {
            notifySettingChange(event.configData);
        }

        @Override
        public void refreshExistedFragment(Map<String, String> para) {
            if (para != null && para.get("time_type") != null) {
                String timeType = getTimeType();
                String newTimeType = para.get("time_type");
                if (!newTimeType.equals(timeType)) {
                    updateTimeType(newTimeType);
                } else {
                    super.refreshExistedFragment(para);
                }
            } else {
                super.refreshExistedFragment(para);
            }
        }
    }

    @Override
    protected void initPvToTabMap(Map<String, View> mapPvToView) {
        mapPvToView.put("minite", tvFenshi);
        mapPvToView.put("five_day", tvFiveDay);
        mapPvToView.put("day_k", tvDay);
        mapPvToView.put("week_k", tvWeek);
        mapPvToView.put("month_k", tvMonth);
        mapPvToView.put("interval_k", tvIntervals);
    }

    public boolean ismIsShowTab() {
        return mIsShowTab;
    }

    public void setmIsShowTab(boolean mIsShowTab) {
        this.mIsShowTab = mIsShowTab;
    }

    @Override
    protected int getContainerId() {
        return R.id.vg_container;
    }

    @Override
    protected String getDetaultTabPv() {
        mPara.remove("KEY_ACTIVITY_TAB_PV");
        String timeType = mPara.remove("time_type");
        String detaultPv = null;
        if (!TextUtils.isEmpty(timeType)) {
            detaultPv = pvByTimeType.get(timeType);
        }
        if (!TextUtils.isEmpty(detaultPv)) {
            if (detaultPv.equals("interval_k")) {
                mPara.put("time_type", timeType);
                tvIntervals.setText(getIntervalLabel(timeType));
            }
        } else {
            // An absent or unmapped time_type falls back to the stored pv, and to "minite" when
            // nothing is stored.
            detaultPv = SPUtils.getString(getContext(), "KeyKLinePrevOpenPv", "minite");
            if (detaultPv.equals("interval_k")) {
                // Restores the period that FragmentKLineInterval.fillData last saved, both in
                // mPara and on the tab label.
                String prevIntervalValue = SPUtils.getString(getContext(), "KeyKLinePrevIntervalValue");
                mPara.put("time_type", prevIntervalValue);
                tvIntervals.setText(getIntervalLabel(prevIntervalValue));
            }
        }
        // Null when mMapPvView holds no view for this pv.
        mFirstSelectView = mMapPvView.get(detaultPv);
        return detaultPv;
    }

    @Override
    protected void initTabToFragmentMap(Map<View, Class<? extends BaseFragment>> mapViewToFragment) {
        mapViewToFragment.put(tvFenshi, FragmentKLineMinite.class);
        mapViewToFragment.put(tvFiveDay, FragmentKLineFiveDay.class);
        mapViewToFragment.put(tvDay, FragmentKLineDay.class);
        mapViewToFragment.put(tvWeek, FragmentKLineWeek.class);
        mapViewToFragment.put(tvMonth, FragmentKLineMonth.class);
        mapViewToFragment.put(tvIntervals, FragmentKLineInterval.class);
    }

    @Override
    protected void initFragment(View v, BaseFragment fragment) {
        super.initFragment(v,fragment);
        String code = mPara.get("code");
        code = code == null ? "" : code;
        fragment.getPageParam().put("code", code);
        FragmentKLineBase klineFragment = (FragmentKLineBase) fragment;
        klineFragment.setmEventListener(eventListener);
        klineFragment.setmIsRecordZhibiao(mIsRecordZhibiao);
        klineFragment.setmIsUseRecordZhibiao(mIsUseRecordZhibiao);
        klineFragment.setmIsShowFullScreenIcon(mIsShowFullScreenIcon);
        klineFragment.setmIsEnableRightLoadMore(mIsEnableRightLoadMore);
        klineFragment.setmIsUseServerConfig(mIsUseServerConfig);
        klineFragment.setmIsSupportDiejia(supportFallPrice);

        klineFragment.setmScrollParent(mScrollParent);
        // Flags for specific types follow. A FragmentKLineDay also gets the hot provider listener,
        // if one is set, right as it is configured.
        if (fragment instanceof FragmentKLineCandleBase) {
            ((FragmentKLineCandleBase) fragment).setmIsRecordKLineScale(recordKLineScale);
        }
        if (fragment instanceof FragmentKLineDay) {
            ((FragmentKLineDay) fragment).setmIsSupportBackTrace(supportBacktrace);
            ((FragmentKLineDay) fragment).setmIsSupportZhibiaoGroup(supportIndicatorGroup);
            if (mHotProviderListener != null) {
                mHotProviderListener.onGet((FragmentKLineDay) fragment);
            }
        }
        // Shows the subchart prompt only while KeyKLineShowedSubchartPrompt is still false.
        // showSubChartSwitchPrompt sets that flag, so later intercepts skip the prompt.
        klineFragment.setmListener(new FragmentKLineBase.Event() {
            @Override
            public void onInterceptSubchartClick(SuccessOperateListener listener) {
                if (!SPUtils.getBoolean(getContext(), "KeyKLineShowedSubchartPrompt", false)) {
                    showSubChartSwitchPrompt(listener);
                }
            }
        });
        // Only the minute fragment takes the Weito and bidding flags, and only the day fragment
        // takes the flow-view flag.
        if (fragment instanceof FragmentKLineMinite) {
            ((FragmentKLineMinite) fragment).setmIsEnableWeito(mIsEnableWeito);
            ((FragmentKLineMinite) fragment).setmIsSupportBiding(supportBidding);
        } else if (fragment instanceof FragmentKLineDay) {
            ((FragmentKLineDay) fragment).setmIsShowFlowView(mIsShowFlowView);
        }
    }

    public boolean ismIsRecordZhibiao() {
        return mIsRecordZhibiao;
    }

    /**
     * Linear scan over intervalCodes. An unmatched or null code leaves the index at 0 and returns
     * the first label. For example, "60" matches index 4 and returns intervalLabels[4].
     */
    private String getIntervalLabel(String targetCode) {
        int targetIndex = 0;
        for (int i=0; i<intervalCodes.length; i++) {
            if (intervalCodes[i].equals(targetCode)) {
                targetIndex = i;
            }
        }
        return intervalLabels[targetIndex];
    }

    /**
     * Sends "1" when opening and "0" when closing; the success callback does nothing with the
     * response.
     */
    private void postSubChartSwitch(boolean isOpen) {
        Map<String, String> para = new HashMap<>();
        para.put("switch", isOpen ? "1" : "0");
        KLineNetHelper.postFutuSwitch(para, new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onSuccess(ResBean resBean) {
            }
        });
    }

    /**
     * The popup is built once and reused on later clicks. The list styling runs after show() each
     * time, because ListPopupWindow creates its list view in show().
     */
    private void showIntervalPopup() {
        if (intervalPopup == null) {
            intervalPopup = new ListPopupWindow(getContext());
            intervalPopup.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            intervalPopup.setWidth(ScreenUtils.dip2px(getContext(), 90));
            intervalPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            intervalPopup.setAnchorView(vgIntervals);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.adapter_kline_interval, R.id.tv_interval, intervalLabels);
            intervalPopup.setAdapter(adapter);
            intervalPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stores "interval_k" as the last tab only when mIsRecordTab is on, matching
                    // onTabViewClick.
                    if (mIsRecordTab) {
                        SPUtils.putString(getContext(), "KeyKLinePrevOpenPv", "interval_k");
                    }
                    intervalPopup.dismiss();
                    // Null until the interval tab has shown a fragment. The branches below cover
                    // never created, created and selected, and created but not selected.
                    FragmentKLineInterval fragmentKLineInterval = (FragmentKLineInterval) getTargetFragment(tvIntervals);
                    String timeType = intervalCodes[position];
                    // The label updates before branching, so it changes even when the chosen
                    // period is already showing.
                    tvIntervals.setText(intervalLabels[position]);
                    if (fragmentKLineInterval == null) {//当前fragment没创建过
                        Map<String, String> para = new HashMap<>();
                        para.put("time_type", timeType);
                        // First use: the fragment is created with the chosen period in its params.
                        showFragment(tvIntervals, para);
                    } else if (tvIntervals.isSelected()) {//当前fragment创建过且已选
                        // The period is already on screen, so nothing reloads.
                        if (timeType.equals(fragmentKLineInterval.getTimeType())) {//选的同一个周期
                            return;
                        }
                        // The tab is visible with another period, so the fragment reloads in
                        // place.
                        fragmentKLineInterval.updateTimeType(timeType);
                    } else {//当前fragment创建过但未选
                        if (timeType.equals(fragmentKLineInterval.getTimeType())) {//选的同一个周期
                            // Same period but another tab is selected, so clicking the tab brings
                            // back the existing fragment.
                            tvIntervals.performClick();
                        } else {
                            // Another tab is selected and the period differs, so the new period
                            // goes through showFragment's para.
                            Map<String, String> para = new HashMap<>();
                            para.put("time_type", timeType);
                            showFragment(tvIntervals, para);
                        }
                    }
                }
            });
        }
        intervalPopup.show();
        intervalPopup.getListView().setDivider(new ColorDrawable(ResUtils.getColorResource(R.color.line_color)));
        intervalPopup.getListView().setDividerHeight(1);
        intervalPopup.getListView().setVerticalScrollBarEnabled(false);
        int padding = ScreenUtils.dip2px(getContext(), 1);
        intervalPopup.getListView().setPadding(padding,padding,padding,padding);
        intervalPopup.getListView().setBackgroundResource(R.color.line_color);
    }

    /**
     * Wires the interval and setting clicks, then sets the setting dot and the visibility of the
     * setting area and tab bar.
     */
    @Override
    protected void buildContentView(View v, Bundle savedInstanceState) {
        super.buildContentView(v, savedInstanceState);
        vgIntervals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIntervalPopup();
            }
        });
        vgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the setting area once stores KeyClickSetting, so the dot stays hidden
                // in every later build.
                SPUtils.putBoolean(getContext(), "KeyClickSetting", true);
                vwDot.setVisibility(View.GONE);
                String timeType = ((FragmentKLineBase)getCurrentSelectFragment()).getPageParam().get("time_type");
                // The dialog opens only when the selected fragment has a time_type in its page
                // params.
                if (TextUtils.isEmpty(timeType)) {
                    return;
                }
                String code = mPara.get("code");
                new SettingDialogWrap(getContext(), timeType, code).start();
            }
        });
        String code = mPara.get("code");
        boolean isClickedSetting = SPUtils.getBoolean(getContext(), "KeyClickSetting", false);
        // The dot shows only when StockBase.isIndex or StockBase.isGN accepts the code and setting
        // has never been clicked.
        vwDot.setVisibility((StockBase.isIndex(code) || StockBase.isGN(code)) && !isClickedSetting ? View.VISIBLE : View.GONE);
        // The setting area is hidden in landscape or when mIsShowSetting is off.
        if (isLandscape() || !mIsShowSetting) {
            vgSetting.setVisibility(View.GONE);
        }
        vgTab.setVisibility(mIsShowTab ? View.VISIBLE : View.GONE);
    }

    /**
     * Both buttons dismiss the dialog, chain to showSettingPrompt and post the choice. Only the
     * first button calls listener.onSuccess(null), which lets the intercepted subchart click
     * proceed.
     */
    private void showSubChartSwitchPrompt(final SuccessOperateListener listener) {
        final DialogSubChartSwitchPrompt subChartPrompt = new DialogSubChartSwitchPrompt();
        subChartPrompt.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuccess(null);
                subChartPrompt.dismiss();
                showSettingPrompt();
                postSubChartSwitch(true);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subChartPrompt.dismiss();
                showSettingPrompt();
                postSubChartSwitch(false);
            }
        });
        subChartPrompt.show(getContext().getSupportFragmentManager(), "subchart");
        // The shown flag is stored as soon as the dialog shows, before the user picks, so
        // dismissing it without choosing still stops it reappearing.
        SPUtils.putBoolean(getContext(), "KeyKLineShowedSubchartPrompt", true);
    }

    /**
     * Places the prompt level with the setting area. The top margin is the area's screen y minus
     * the status bar height; for example, y 300 px with a 60 px status bar gives 240.
     */
    private void showSettingPrompt() {
        final DialogKLineSettingPrompt prompt = new DialogKLineSettingPrompt();
        int[] location = new int[2];
        vgSetting.getLocationOnScreen(location);
        int topMargin = location[1] - ViewUtils.getStatusBarHeight(getContext());
        prompt.setListener(topMargin, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prompt.dismiss();
            }
        });
        prompt.show(getContext().getSupportFragmentManager(), "setting_prompt");
    }

    public void setmIsRecordTab(boolean isRecordTab) {
        this.mIsRecordTab = isRecordTab;
    }

    @Override
    protected void onTabViewClick(View v) {
        super.onTabViewClick(v);
        if (!mIsRecordTab) {
            return;
        }
        for (Map.Entry<String, View> entry : mMapPvView.entrySet()) {
            if (entry.getValue() == v) {
                SPUtils.putString(getContext(), "KeyKLinePrevOpenPv", entry.getKey());
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_kline_parent;
    }

    public void setmEventListener(KLineChartEvent eventListener) {
        this.eventListener = eventListener;
    }

    public void setmIsRecordZhibiao(boolean mIsRecordZhibiao) {
        this.mIsRecordZhibiao = mIsRecordZhibiao;
    }

    public void setmIsUseRecordZhibiao(boolean mIsUseRecordZhibiao) {
        this.mIsUseRecordZhibiao = mIsUseRecordZhibiao;
    }

    public void setmIsShowFlowView(boolean mIsShowFlowView) {
        this.mIsShowFlowView = mIsShowFlowView;
    }

    public void setmIsShowFullScreenIcon(boolean mIsShowFullScreenIcon) {
        this.mIsShowFullScreenIcon = mIsShowFullScreenIcon;
    }

    public void setmIsEnableWeito(boolean mIsEnableWeito) {
        this.mIsEnableWeito = mIsEnableWeito;
    }

    public boolean ismIsEnableRightLoadMore() {
        return mIsEnableRightLoadMore;
    }

    public void setmIsEnableRightLoadMore(boolean mIsEnableRightLoadMore) {
        this.mIsEnableRightLoadMore = mIsEnableRightLoadMore;
    }

    public void setmIsShowSetting(boolean mIsShowSetting) {
        this.mIsShowSetting = mIsShowSetting;
    }

    public void setmIsUseServerConfig(boolean mIsUseServerConfig) {
        this.mIsUseServerConfig = mIsUseServerConfig;
    }

    /**
     * Once views are bound, an existing day fragment gets the listener at once. A day fragment
     * created later gets it in initFragment instead. tvDay is null before binding.
     */
    public void setmHotProviderListener(HotMartRegionOperatorProviderListener listener) {
        this.mHotProviderListener = listener;
        if (tvDay == null) {
            return;
        }
        FragmentKLineCandleBase fragment = (FragmentKLineCandleBase) mMapFragments.get(tvDay);
        if (fragment != null && listener != null) {
            listener.onGet(fragment);
        }
    }

    /**
     * Assumes a fragment is selected and that it extends FragmentKLineBase.
     */
    public void changeSubChart(String subChartName) {
        ((FragmentKLineBase)getCurrentSelectFragment()).changeSubChart(subChartName);
    }

    @Override
    protected void onViewSelectedChanged(View v, boolean isSelect) {
        super.onViewSelectedChanged(v, isSelect);
        if (!isSelect) {
            return;
        }
        if (v != tvIntervals) {
            tvIntervals.setText("周期");
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
    }

    public void setmScrollParent(ViewGroup mScrollParent) {
        this.mScrollParent = mScrollParent;
    }

    /**
     * Stored only; initFragment passes it to minute fragments created afterwards.
     */
    public void setmIsSupportBidding(boolean mIsSupportBiding) {
        this.supportBidding = mIsSupportBiding;
    }

    /**
     * Stored only; initFragment passes it to every fragment created afterwards.
     */
    public void setmIsSupportDiejia(boolean mIsSupportDiejia) {
        this.supportFallPrice = mIsSupportDiejia;
    }

    /**
     * Stored only; initFragment reads it for day fragments.
     */
    public void setmIsSupportBacktrace(boolean mIsSupportBacktrace) {
        this.supportBacktrace = mIsSupportBacktrace;
    }

    /**
     * Stored only; initFragment reads it for candle fragments.
     */
    public void setmIsRecordKLineScale(boolean recordKLineScale) {
        this.recordKLineScale = recordKLineScale;
    }

    /**
     * Stored only; initFragment reads it for day fragments.
     */
    public void setmIsSupportZhibaoGroup(boolean mIsSupportZhibaoGroup) {
        this.supportIndicatorGroup = mIsSupportZhibaoGroup;
    }
}
