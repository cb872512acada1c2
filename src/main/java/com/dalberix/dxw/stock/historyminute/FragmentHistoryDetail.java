/*
 * Shows a bottom-anchored dialog with a detailed intraday chart for one code and day. Arguments
 * carry a "MAP_PARAMS" map that feeds HistoryMinuteView's request, and the same arguments are
 * handed to a nested chart fragment. The chart is loaded on the first onResume and refreshed on
 * later ones. HistoryMinuteView reports day navigation and item selection back through its Event
 * callbacks; day changes become a "to" timestamp pushed into the chart.
 */
package com.dalberix.dxw.stock.historyminute;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.kline.bean.ChartBaseData;
import com.dalberix.dxw.kline.bean.ChartMiniteData;
import com.dalberix.dxw.kline.ui.FragmentKLineMinite;
import com.dalberix.dxw.kline.ui.KLineChartEvent;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockDealInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class FragmentHistoryDetail extends DialogFragment implements KLineChartEvent, HistoryMinuteView.Event {

    private HistoryMinuteView historyMinuteView;
    private HistoryMiniteChartFragment chartFragment;

    /**
     * Day is expected as yyyyMMdd. It is pinned to 15:00:00 in the default time zone and converted
     * to epoch seconds (milliseconds / 1000). If parsing fails, the stack trace is printed and the
     * chart is left unchanged.
     */
    private void refreshChartTime(String day) {
        try {
            day = day + " 15:00:00";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");

            Date d = sdf.parse(day);
            chartFragment.refreshTime(d.getTime()/1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the bundle or its "MAP_PARAMS" entry is missing. Any non-null entry is
     * cast to ParcelableMap, so a different type there throws.
     */
    public Map<String, String> getTransMapFromArgument(Bundle bundle) {
        if (bundle != null) {
            Object paramMap = bundle.get("MAP_PARAMS");
            if (paramMap != null) {
                ParcelableMap map = (ParcelableMap) paramMap;
                return map.getMap();
            }
        }
        return null;
    }

    /**
     * Uses the child fragment manager, so the chart lives inside this dialog's view. It commits
     * with state loss allowed, so a commit after state saving does not throw.
     */
    protected void loadFragment(BaseFragment fragment, Bundle argument, @IdRes int containerId) {
        if (fragment == null) {
            return;
        }
        fragment.setArguments(argument);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back still cancels the dialog; onCreateView separately turns off cancelling by touching
        // outside.
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the layout root to be a RelativeLayout.
        RelativeLayout rootView = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.dialog_history_detail, container);

        historyMinuteView = rootView.findViewById(R.id.history_minute);

        // A null map is passed through unchanged when no "MAP_PARAMS" argument was given.
        Map<String, String> map = getTransMapFromArgument(getArguments());
        historyMinuteView.setRequestPara(map);
        historyMinuteView.setmEventListener(this);

        historyMinuteView.getCloseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        });

        getDialog().setCanceledOnTouchOutside(false);

        // Window setup relies on getDialog() being non-null, which holds while the dialog is being
        // shown. The decor padding is zeroed, gravity is set to bottom, width matches the parent
        // and height wraps the content, so the panel sits flush along the bottom edge.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.drawable.white_selector);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wlp);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGetData(ChartBaseData baseData) {

    }

    @Override
    public void onGetPankouData(StockDealInfo pankouData) {

    }

    @Override
    public void onItemSelected(StockDealInfo dealInfo) {
        // A null selection means the selection ended, so the header goes back to its default data
        // instead of showing one deal.
        if (dealInfo == null) {
            historyMinuteView.restoreHeaderData();
        } else {
            historyMinuteView.qcgWebViewDataChanged(dealInfo);
        }
    }

    @Override
    public void onNextDay(String nextDay) {
        refreshChartTime(nextDay);
    }

    @Override
    public void onPrevDay(String preDay) {
        refreshChartTime(preDay);
    }

    /**
     * The chart is attached here rather than in onCreateView. The first resume creates it in
     * HistoryMinuteView's chart container with this dialog's arguments; later resumes only refresh
     * the existing instance.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (chartFragment == null) {
            chartFragment = new HistoryMiniteChartFragment();
            chartFragment.setmEventListener(this);
            loadFragment(chartFragment, getArguments(), historyMinuteView.getChartParentId());
        } else {
            chartFragment.refreshExistedFragment(null);
        }
    }

    /**
     * Chart variant for the detail dialog. Server config and recorded indicator settings are
     * switched off, and the indicator list depends on the code type: three entries for stocks and
     * two otherwise.
     */
    public static class HistoryMiniteChartFragment extends FragmentKLineMinite {

        @Override
        protected void buildContentView(View contentView, Bundle savedInstanceState) {
            // These flags and parameters are set before delegating, so they are already in place
            // when the parent's build runs.
            mIsRecordZhibiao = false;
            mIsUseServerConfig = false;
            mIsUseRecordZhibiao = false;
            mIsEnableWeito = false;
            mIsShowFullScreenIcon = false;
            StockBase stockBase = new StockBase(mPara.get("code"), "");
            if (stockBase.isStock()) {
                mPara.put("futu_zhibiaos", "成交量,主动主力,AI分时");
            } else if (stockBase.isGN()) {
                mPara.put("futu_zhibiaos", "成交量,主动主力");
            } else {
                mPara.put("futu_zhibiaos", "成交量,成交较昨");
            }
            mPara.put("is_use_config", "0");
            super.buildContentView(contentView, savedInstanceState);
        }

        @Override
        protected void getData(final Map<String, String> para, boolean isRefresh) {
            // Every request, including refreshes, asks for no pankou data.
            mPara.put("get_pankou", "0");

            super.getData(para, isRefresh);
        }

        /**
         * Sets the end time in epoch seconds and reloads from the first page.
         */
        public void refreshTime(long timestamp) {
            mPara.put("to", timestamp+"");
            loadFirstData();
        }

        @Override
        protected void fillData(ChartMiniteData bean) {
            if (bean != null) {
                // Any pankou part of the response is dropped before the parent fills the chart.
                bean.pankou = null;
            }
            super.fillData(bean);
        }
    }
}
