/*
 * Shows a bottom overlay inside the activity's content frame with an intraday chart for one code,
 * plus prev/next arrows across a list of day timestamps. Callers must call setData before show,
 * because show and initView read dates, code and day. Arrow clicks shift currentIndex, reload the
 * chart with a new "to" time and report the index through Event. The detail button opens
 * FragmentHistoryDetail for the same code and day.
 */
package com.dalberix.dxw.stock.historyminute;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.kline.bean.ChartMiniteData;
import com.dalberix.dxw.kline.ui.FragmentKLineMinite;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryMinteWrap {
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.vg_kline_container)
    ViewGroup vgKLineContainer;
    @BindView(R.id.tv_day_prev)
    TextView tvDayPrev;
    @BindView(R.id.tv_day_next)
    TextView tvDayNext;

    private View rootView;
    private BaseActivity activity;
    private HistoryMiniteChartFragment chartFragment;
    private ViewGroup container;
    private Event listener;
    private FragmentManager fragmentManager;

    /**
     * dates holds the days in display order, currentIndex points into it, and day is the
     * yyyy-MM-dd text of the current entry.
     */
    private List<Long> dates;
    private int currentIndex;
    private String code;
    private String day;

    public HistoryMinteWrap(BaseActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_history_minute, null);
        // The overlay is added to and removed from the activity's content frame rather than shown
        // in a dialog.
        container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    private String formatDate(Long date) {
        return TimeUtils.formatTime(date, "yyyy-MM-dd");
    }

    /**
     * Expects yyyy-MM-dd. It appends 15:00:00 in the default time zone and returns epoch seconds,
     * or 0 if parsing fails.
     */
    private long dayToTimestamp(String day) {
        try {
            day = day + " 15:00:00";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d = sdf.parse(day);
            return d.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The index is moved before switchToIndex checks its range, so an out-of-range step changes
     * currentIndex without reloading anything.
     */
    private void shiftDay(boolean isPre) {
        if (isPre) {
            currentIndex --;
        } else {
            currentIndex ++;
        }

        switchToIndex(currentIndex);
    }

    private void updateDayLabels() {
        tvDay.setText(day);
        // Hides "prev" at the first index and "next" at the last. For example, with 3 dates and
        // index 2 only "prev" shows.
        tvDayPrev.setVisibility(currentIndex == 0 ? View.GONE : View.VISIBLE);
        tvDayNext.setVisibility(currentIndex == dates.size() - 1 ? View.GONE : View.VISIBLE);
    }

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
     * The chart fragment is removed before the overlay view is detached from the content frame.
     */
    public void hide() {
        if (chartFragment != null) {
            fragmentManager.beginTransaction().remove(chartFragment).commitAllowingStateLoss();
        }
        container.removeView(rootView);
    }

    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        // setOnClickListener marks the view clickable even with a null listener, so taps on the
        // panel are consumed instead of reaching views beneath it.
        rootView.setOnClickListener(null);

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> parentMap = new HashMap<>();
                parentMap.put("code", code);
                // The detail dialog expects the day without dashes: yyyy-MM-dd becomes yyyyMMdd,
                // matching FragmentHistoryDetail's parser.
                parentMap.put("day", day.replace("-", ""));

                FragmentHistoryDetail dialog = new FragmentHistoryDetail();
                dialog.setArguments(MapUtils.transMapToBundle(parentMap));
                dialog.show(activity.getSupportFragmentManager(), "history_detail");
            }
        });

        // With zero or one day there is nowhere to navigate, so both arrows are hidden and get no
        // click listeners.
        if (dates.size() <= 1) {
            tvDayPrev.setVisibility(View.GONE);
            tvDayNext.setVisibility(View.GONE);
        } else {
            updateDayLabels();
            tvDayPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the index after the shift.
                    shiftDay(true);
                    if (listener != null) {
                        listener.onDayChange(currentIndex);
                    }
                }
            });
            tvDayNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shiftDay(false);
                    if (listener != null) {
                        listener.onDayChange(currentIndex);
                    }
                }
            });
        }
    }

    protected void loadFragment(BaseFragment fragment, Bundle argument, @IdRes int containerId) {
        if (fragment == null) {
            return;
        }
        fragment.setArguments(argument);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        hide();
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * days must be non-empty and currentIndex within range, or days.get throws here.
     */
    public void setData(List<Long> days, int currentIndex, String code) {
        this.dates = days;
        this.currentIndex = currentIndex;
        this.code = code;
        this.day = formatDate(days.get(currentIndex));
    }

    public void setmEventListener(Event listener) {
        this.listener = listener;
    }

    public void show() {
        initView(rootView);

        // The overlay fills the width and sits at the bottom of the content frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;

        // The view is attached before loading the fragment, so the chart container id can be found
        // in the activity's view hierarchy.
        container.addView(rootView, layoutParams);

        chartFragment = new HistoryMiniteChartFragment();

        Map<String, String> fragmentMap = new HashMap<>();
        fragmentMap.put("code", code);
        // Without a day, no "to" is sent and the chart loads with its default time.
        if (!TextUtils.isEmpty(day)) {
            fragmentMap.put("to", dayToTimestamp(day) + "");
        }
        loadFragment(chartFragment, MapUtils.transMapToBundle(fragmentMap), vgKLineContainer.getId());
    }

    public void switchToIndex(int index) {
        // Out-of-range indices are ignored. Valid ones update the day, reload the chart and
        // refresh the arrows. chartFragment must already exist, so show must have run first.
        if (index >= 0 && index < dates.size()) {
            this.currentIndex = index;
            day = formatDate(dates.get(index));
            chartFragment.refreshTime(dayToTimestamp(day));
            updateDayLabels();
        }
    }

    public interface Event{
        void onClose();
        void onDayChange(int index);
    }

    /**
     * Compact chart variant for the overlay: config and recorded indicator settings are off, it
     * uses a single indicator entry, and no pankou data is requested or shown.
     */
    public static class HistoryMiniteChartFragment extends FragmentKLineMinite {

        @Override
        protected void buildContentView(View contentView, Bundle savedInstanceState) {
            mIsRecordZhibiao = false;
            mIsUseServerConfig = false;
            mIsUseRecordZhibiao = false;
            mIsEnableWeito = false;
            mIsShowFullScreenIcon = false;
            mPara.put("futu_zhibiaos", "成交量");
            mPara.put("is_use_config", "0");
            super.buildContentView(contentView, savedInstanceState);
        }

        @Override
        protected void getData(final Map<String, String> para, boolean isRefresh) {
            mPara.put("get_pankou", "0");
            super.getData(para, isRefresh);
        }

        public void refreshTime(long timestamp) {
            mPara.put("to", timestamp+"");
            loadFirstData();
        }

        @Override
        protected void fillData(ChartMiniteData bean) {
            if (bean != null) {
                bean.pankou = null;
            }
            super.fillData(bean);
        }
    }
}
