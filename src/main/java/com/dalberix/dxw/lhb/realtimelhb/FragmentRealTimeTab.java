/*
 * Shows a refreshable, pageable stock table built from RealTimeStockData responses, plus a
 * collapsible time slider that narrows the query. A full reload, a non-empty appended page and a
 * timed refresh each replace mData and push stock_list into chContent. Each of them also removes
 * autoRefreshTask before reposting it after reflash_time seconds, so at most one timer is pending.
 * Query state lives in the shared mPara map: header filters, the slider and the restore button
 * write start_time, end_time and last_time into it and then call onRefresh. bindTimeFilter runs
 * after every full reload, its one-time wiring is guarded by timeFilterBound, and the slider's
 * open state is saved under KeyShowTimeSeek.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.lhb.realtimelhb.bean.RealTimeStockData;
import com.dalberix.dxw.lhb.realtimelhb.widget.RangeSeekBar;
import com.dalberix.dxw.lhb.realtimelhb.widget.RangeSeekBarProvider930;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;

import java.util.List;
import java.util.Map;

public class FragmentRealTimeTab extends FragmentRealTimeBaseChild implements NewCHLayout.NewCHLayoutReFreshListener, NewCHChangeListener, ItemClickListener {

    @BindView(R.id.ch_content)
    NewCHLayout chContent;
    @BindView(R.id.sb_time)
    RangeSeekBar rbTime;
    @BindView(R.id.vg_seek_time)
    ViewGroup vgSeekTime;
    @BindView(R.id.vg_time_filter)
    ViewGroup vgTimeFilter;
    @BindView(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @BindView(R.id.tv_restore)
    TextView tvRestore;

    private Handler refreshHandler = new Handler();
    /**
     * Refreshes only while the fragment is visible and in the foreground. It never reposts itself:
     * the next post is made only by onAutoRefreshAllData, onGetLoadMoreData or
     * onGetResetRefreshData, so a skipped run leaves polling stopped.
     */
    private Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            boolean bRun = isFragmentUIVisibleState();
            bRun = bRun && mIsForeground;
            if (bRun) {
                autoRefreshAllData();
            }
        }
    };

    /**
     * Whether the slider panel is expanded; it is loaded from and saved to the KeyShowTimeSeek
     * preference.
     */
    private boolean timeSeekVisible = false;
    /**
     * Set once the user drags to a new range. While it is true, bindTimeFilter stops moving
     * end_time to each new last_time, and toggleTimeSeek keeps the restore button visible.
     */
    private boolean timeRangeChanged = false;

    /**
     * Guards the part of bindTimeFilter that must run only on the first response that supports the
     * timeline.
     */
    private boolean timeFilterBound = false;

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);

        chContent.setRefreshListener(this);
        chContent.setItemClickListener(this);
        chContent.setNewCHChangeListener(this);
        chContent.setAutoLoadEnable(true);
        chContent.setPullLoadEnable(true);
        chContent.setPullRefreshEnable(true);
        chContent.setShowFloatHeader(true);
        chContent.getListView().setEnablePullDownEfect(false);
        chContent.getListView().setBackgroundResource(R.color.transparent);
        // 点击标题栏
        chContent.setHeaderSortListener(new HeaderFilterClick() {
            @Override
            public void headerFilterClick(String pageId) {
                KeySortAndFilterActivity.actionStartWithPageId(mContext, pageId, FragmentRealTimeTab.this.toString(), mTabName);

            }
        });

        chContent.setHeaderView(mHeaderWrap.getItemView());

        rbTime.setmDataProvider(new RangeSeekBarProvider930());

        // Restores the saved expanded or collapsed state before any data arrives; toggleTimeSeek
        // also sets the matching arrow icon.
        timeSeekVisible = SPUtils.getBoolean(getContext(), "KeyShowTimeSeek", false);
        toggleTimeSeek(timeSeekVisible);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_real_timelhb_tab;
    }

    @Override
    protected boolean supportPageCount() {
        return true;
    }

    @Override
    public void fillData(RealTimeStockData data) {
        super.fillData(data);
    }

    @Override
    protected int getDataListSize(RealTimeStockData data) {
        // Counts the rows of stock_list; a missing response or list counts as 0.
        if (data != null && data.stock_list != null) {
            return data.stock_list.getStockCount();
        }
        return 0;
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Cancels any pending timed refresh so it cannot fire after the fragment is left.
        refreshHandler.removeCallbacks(autoRefreshTask);
    }

    @Override
    protected void onAutoRefreshAllData(RealTimeStockData data) {
        super.onAutoRefreshAllData(data);
        mData = data;
        // Only the table is redrawn here; the header and the time filter keep the values from the
        // last full reload.
        chContent.notifyDataChange(mData.stock_list);
        refreshHandler.removeCallbacks(autoRefreshTask);
        // reflash_time is in seconds, so 30 posts after 30000 ms; 0 or less leaves polling stopped
        // until a later response sets it.
        if (mData.reflash_time > 0) {
            refreshHandler.postDelayed(autoRefreshTask, mData.reflash_time * 1000);
        }
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        // Stops pull-up paging; onStartRequst turns it back on when the next request begins.
        chContent.setPullLoadEnable(false);
    }

    @Override
    protected void onGetLoadMoreData(RealTimeStockData data) {
        // Any old rows are inserted at index 0, so they stay first and the new page follows. The
        // new response then replaces mData, so its reflash_time and other fields win.
        if(data.stock_list != null && data.stock_list.getStockCount() != 0) {
            if (mData != null && mData.stock_list != null && mData.stock_list.list != null) {
                data.stock_list.list.addAll(0, mData.stock_list.list);
            }
            mData = data;
            chContent.notifyDataChange(mData.stock_list);
            refreshHandler.removeCallbacks(autoRefreshTask);
            if (mData.reflash_time > 0) {
                refreshHandler.postDelayed(autoRefreshTask, mData.reflash_time * 1000);
            }
        } else {
            // An empty page keeps the current mData and leaves the pending timer as it was.
            showBlankToast("没有更多了");
        }
    }

    @Override
    protected void onGetResetRefreshData(RealTimeStockData data) {
        mData = data;
        mHeaderWrap.setData(data);
        // The toast is extra: the empty list is still pushed below, so the old rows are cleared.
        if(mData.stock_list==null || mData.stock_list.getStockCount()==0) {
            showBlankToast("暂无数据");
        }
        chContent.notifyDataChange(mData.stock_list);
        getContext().showCommentTips(mData.need_grade);
        // Rebinds the slider against this response's support_timeline and last_time before the
        // timer is rescheduled.
        bindTimeFilter(mData);
        refreshHandler.removeCallbacks(autoRefreshTask);
        if (mData.reflash_time > 0) {
            refreshHandler.postDelayed(autoRefreshTask, mData.reflash_time * 1000);
        }
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        chContent.stopRefreshAndLoadMore();
    }

    @Override
    public void onStartRequst() {
        super.onStartRequst();
        chContent.setPullLoadEnable(true);
    }

    @Override
    public void onFilterClick(String id, Map<String, String> paramMap) {
        // Whitespace-only values are stored as "", so a value of "  " is sent as an empty
        // parameter rather than as spaces.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            if(TextUtils.isEmpty(entry.getValue().trim())) {
                entry.setValue("");
            }
        }
        mPara.putAll(paramMap);
        // Clearing mData means that if refreshExistedFragmentOnResume runs before this request
        // lands, it does a full reload instead of an auto refresh.
        mData = null;
        onRefresh();
        reportSortTab(id);
    }

    @Override
    public void onItemClick(List<List<ListBean>> resultList, int position) {
        ActivitySwitchCenter.switchToStockDetail(resultList, position);
    }

    @Override
    public void onRefresh() {
        resetRefreshData();
    }

    @Override
    public void onLoadMore() {
        loadMoreData();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        if(para != null) {
            mPara.putAll(para);
        }
        resetRefreshData();
    }

    @Override
    public void refreshExistedFragmentOnResume() {
        // With no data yet, a full reload is needed; otherwise the auto refresh path is used,
        // whose callback only redraws the table.
        if(mData == null) {
            resetRefreshData();
        } else {
            autoRefreshAllData();
        }
    }


    /**
     * Hides the filter when support_timeline is 0 and stops early when last_time is empty. Each
     * call stores last_time and keeps end_time equal to it unless the user has picked a range. It
     * then pulls the right thumb back when the chosen end lies after last_time. The restore and
     * slider listeners are set again on every call, so they read this response's last_time.
     */
    private void bindTimeFilter(final RealTimeStockData mData) {
        if(mData.support_timeline == 0) {
            vgTimeFilter.setVisibility(View.GONE);
            return;
        }
        vgTimeFilter.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(mData.last_time)) return;

        LogUtils.i("FragmentRealTimeTab", "lasttime:" + mData.last_time);
        mPara.put("last_time", mData.last_time);

        // 非搜索模式，设置默认时间
        if(!timeRangeChanged) {
            mPara.put("end_time", mData.last_time);
            rbTime.setRightProgress(timeToPercent(mData.last_time));
            rbTime.setEndPercent(timeToPercent(mData.last_time));
        }

        // Clamp example: end_time "1400" gives 0.75 and last_time "1100" gives 0.375, so the right
        // thumb moves to 0.375. The left thumb goes to 0 only if start_time also lies after
        // last_time.
        String end = mPara.get("end_time");
        String start = mPara.get("start_time");
        float max = timeToPercent(TextUtils.isEmpty(start)?"930":start);
        float re = timeToPercent(end);
        float lastPercent = timeToPercent(mData.last_time);
        if (re > lastPercent) {
            rbTime.setRightProgress(lastPercent);
            if (max > lastPercent) {
                rbTime.setLeftProgress(0);
            }
        }

        // 不能设置固定的100，要配合时间走
        rbTime.setEndPercent(lastPercent);

        // Set on every call so the button restores to the newest last_time rather than to one
        // captured by an earlier response.
        tvRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("FragmentRealTimeTab", "last time:" + mData.last_time);
                restoreTimeRange(mData.last_time);
                getContext().reportClickEvent("shijianzhou_huifu_moren");
            }
        });
        rbTime.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                if(isLeft) {
                    getContext().reportClickEvent("shijianzhou_huadong_zuo");
                } else {
                    getContext().reportClickEvent("shijianzhou_huadong_you");
                }
                // Colons are stripped, so a thumb label "10:05" becomes "1005", the same form used
                // for start_time and end_time in mPara.
                String min = rbTime.getLeftBgText();
                String max = rbTime.getRightBgText();
                if(TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                    return;
                }
                min = min.replace(":", "");
                max = max.replace(":", "");
                // Releasing a thumb without changing either end sends no request.
                if(min.equals(mPara.get("start_time")) && max.equals(mPara.get("end_time"))) {
                    return;
                }
                mPara.put("start_time", min);
                mPara.put("end_time", max);
                tvRestore.setVisibility(View.VISIBLE);
                timeRangeChanged = true;
                onRefresh();
            }
        });

        // Everything below runs once; later responses only update the state set above this point.
        if(timeFilterBound) return;

        // do nothing, prevent click through
        vgTimeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Flips the panel and saves the new state, so buildContentView restores it next time.
        ivFilterArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeSeekVisible) {
                    toggleTimeSeek(false);
                    getContext().reportClickEvent("shijianzhou_guanbi");
                } else {
                    toggleTimeSeek(true);
                    getContext().reportClickEvent("shijianzhou_dakai");
                }
                SPUtils.putBoolean(getContext(), "KeyShowTimeSeek", timeSeekVisible);
            }
        });

        tvRestore.setVisibility(View.GONE);

        // Posted so the thumbs are placed after the slider is laid out: the left one at 0 (930)
        // and the right one at last_time.
        rbTime.post(new Runnable() {
            @Override
            public void run() {
                rbTime.setLeftProgress(0);
                float percent = timeToPercent(mData.last_time);
                LogUtils.i("FragmentRealTimeTab", "percent:" + percent);
                rbTime.setRightProgress(percent);
            }
        });

        // Defaults only fill gaps, so values already put in mPara by filters or by the slider are
        // kept.
        if(TextUtils.isEmpty(mPara.get("start_time"))) {
            mPara.put("start_time", "930");
        }
        if(TextUtils.isEmpty(mPara.get("end_time"))) {
            mPara.put("end_time", mData.last_time);
        }
        if (TextUtils.isEmpty(mPara.get("last_time"))) {
            mPara.put("last_time", mData.last_time);
        }

        timeFilterBound = true;
    }

    /**
     * Resets both thumbs and the query to the span from 930 to lastTime and reloads. It also
     * clears timeRangeChanged, so later responses move end_time along with last_time again.
     */
    private void restoreTimeRange(String lastTime) {
        rbTime.setLeftProgress(0);
        rbTime.setRightProgress(timeToPercent(lastTime));
        tvRestore.setVisibility(View.GONE);
        mPara.put("start_time", "930");
        mPara.put("end_time", lastTime);
        mPara.put("last_time", lastTime);
        onRefresh();
        timeRangeChanged = false;
    }

    /**
     * Expanding shows the restore button only when the range was changed; collapsing always hides
     * it.
     */
    private void toggleTimeSeek(boolean show) {
        if(show) {
            vgSeekTime.setVisibility(View.VISIBLE);
            ivFilterArrow.setBackgroundResource(R.drawable.time_pack_arrow);
            timeSeekVisible = true;
            if(timeRangeChanged) {
                tvRestore.setVisibility(View.VISIBLE);
            } else {
                tvRestore.setVisibility(View.GONE);
            }
        } else {
            vgSeekTime.setVisibility(View.GONE);
            tvRestore.setVisibility(View.GONE);
            ivFilterArrow.setBackgroundResource(R.drawable.time_an_arrow);
            timeSeekVisible = false;
        }
    }

    private void reportSortTab(String id) {
        // Only the one listed tab id is reported; empty or other ids send nothing.
        if(TextUtils.isEmpty(id)) return;

        switch (id) {
            case "席位分析":
                getContext().reportClickEvent("lhb_xiwei");
                break;
        }
    }

    /**
     * Maps an HMM or HHMM time to a 0..1 position on a 240-minute scale: 930 to 1130 fills the
     * first half, 1300 to 1500 the second, and times in between sit at 0.5. For example, "930"
     * gives 0, "1030" gives 60/240 = 0.25, "1300" gives (780+120-780)/240 = 0.5, and "1500" gives
     * 1.0. Nothing is clamped, so "900" gives -30/240 = -0.125. Null, too-short or non-numeric
     * input is caught and returns 0.
     */
    private float timeToPercent(String time) {
        try {
            // 930
            String h = time.substring(0, time.length()-2);
            String m = time.substring(time.length()-2, time.length());
            int hour = Integer.parseInt(h);
            int minite = Integer.parseInt(m);
            LogUtils.i("FragmentRealTimeTab", "hour:" + hour);
            LogUtils.i("FragmentRealTimeTab", "minite:" + minite);
            int total = 0;
            if(hour < 11 || (hour == 11 && minite <= 30)) {
                total = hour * 60 + minite;
                total -= (9 * 60);
                total -= 30; // 不包含这个30分钟
            } else if (hour == 11 && minite > 30 || (hour > 11 && hour < 13)){
                total = 240 / 2;
            } else {
                total = hour * 60 + minite;
                total += 120;
                total -= (13 * 60);
            }
            float re = total / 240.0F;
            return re;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
