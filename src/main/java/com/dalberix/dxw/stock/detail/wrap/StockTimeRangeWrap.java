/*
 * Runs a time-range filter built on a two-thumb RangeSeekBar. The chosen range is kept in the
 * host's shared param map under start_time, end_time and last_time, and the host is told to
 * refresh when the user changes the range. showView restores the expanded or collapsed state saved
 * in preferences. fillData is called with each new latest time: it moves the bar's end and right
 * thumb, clamps thumbs that fall beyond it, and installs the listeners. The data provider converts
 * time strings to bar percentages, and the constructor chooses which provider to use. getParam
 * must return the same mutable map the host reads.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.lhb.realtimelhb.widget.RangeSeekBar;
import com.dalberix.dxw.lhb.realtimelhb.widget.RangeSeekBarProvider925;
import com.dalberix.dxw.lhb.realtimelhb.widget.RangeSeekBarProvider930;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.TxtUtils;

import java.util.Map;

public class StockTimeRangeWrap {

    @BindView(R.id.sb_time)
    RangeSeekBar rbTime;
    @BindView(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @BindView(R.id.vg_seek_time)
    ViewGroup vgSeekTime;
    @BindView(R.id.vg_time_filter)
    ViewGroup vgTimeFilter;
    @BindView(R.id.tv_restore)
    TextView tvRestore;

    private WrapContext wrapContext;
    /**
     * Mirrors whether the seek row is expanded; it is kept in step by setFilterExpanded.
     */
    private boolean filterOpen = false;
    private View view;
    private boolean initialized;
    /**
     * True after a user drag changes the range and until resetRange runs; while it is true,
     * fillData leaves end_time and the right thumb alone.
     */
    private boolean rangeChanged;
    private RangeSeekBar.DataProvider dataProvider;

    public interface WrapContext {
        BaseActivity getContext();
        Map<String, String> getParam();
        void refreshData();
        String getPercent();
    }

    public View getmView() {
        return view;
    }

    public void hideView() {
        vgTimeFilter.setVisibility(View.GONE);
    }

    public void showView() {
        vgTimeFilter.setVisibility(View.VISIBLE);
        // The expanded state is restored from a saved preference, defaulting to collapsed, so it
        // carries across screens.
        filterOpen = SPUtils.getBoolean(wrapContext.getContext(), "KeyStockDetailShowTimeSeek", false);
        setFilterExpanded(filterOpen);
        ivFilterArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterOpen) {
                    setFilterExpanded(false);
                    wrapContext.getContext().reportClickEvent("shijianzhou_guanbi");
                } else {
                    setFilterExpanded(true);
                    wrapContext.getContext().reportClickEvent("shijianzhou_dakai");
                }
                // Saved after the toggle, so it stores the new state that setFilterExpanded just
                // wrote.
                SPUtils.putBoolean(wrapContext.getContext(), "KeyStockDetailShowTimeSeek", filterOpen);
            }
        });
    }

    private void setFilterExpanded(boolean show) {
        if (show) {
            vgSeekTime.setVisibility(View.VISIBLE);
            ivFilterArrow.setBackgroundResource(R.drawable.time_pack_arrow);
            filterOpen = true;

            // The restore button is shown on expand only when the range was changed. On collapse
            // it is made INVISIBLE, so it keeps its space in the layout.
            if (rangeChanged) {
                tvRestore.setVisibility(View.VISIBLE);
            } else {
                tvRestore.setVisibility(View.GONE);
            }
        } else {
            vgSeekTime.setVisibility(View.GONE);
            tvRestore.setVisibility(View.INVISIBLE);
            ivFilterArrow.setBackgroundResource(R.drawable.time_an_arrow);
            filterOpen = false;
        }
    }

    public float timeToPercent(String time) {
        return dataProvider.textToPercent(time);
    }

    public StockTimeRangeWrap(View itemView, WrapContext wrapContext) {
        this(itemView, wrapContext, false);
    }

    public StockTimeRangeWrap(View itemView, WrapContext wrapContext, boolean is930) {
        this.view = itemView;
        this.wrapContext = wrapContext;
        ButterKnife.bind(this, itemView);
        if (is930) {
            dataProvider = new RangeSeekBarProvider930();
        } else {
            // Extends the left-thumb label with " (起点涨幅", the host's percent string and a closing
            // bracket. Each piece is drawn after the previous one by advancing x by its measured
            // width. Only the percent is recoloured, and the paint's colour is restored
            // afterwards, so other text keeps its colour. Nothing is appended when the host or the
            // percent is missing.
            dataProvider = new RangeSeekBarProvider925() {
                @Override
                public void drawLeftAfter(float realLeftPercent, float rangeBottom, Paint drawLeftTextPaint, Canvas canvas) {
                    super.drawLeftAfter(realLeftPercent, rangeBottom, drawLeftTextPaint, canvas);
                    if (StockTimeRangeWrap.this.wrapContext == null) {
                        return;
                    }

                    String perStr = StockTimeRangeWrap.this.wrapContext.getPercent();
                    if (TextUtils.isEmpty(perStr)) {
                        return;
                    }
                    String right = " (起点涨幅";
                    canvas.drawText(right, realLeftPercent, rangeBottom, drawLeftTextPaint);
                    realLeftPercent += drawLeftTextPaint.measureText(right);

                    int co = drawLeftTextPaint.getColor();
                    drawLeftTextPaint.setColor(TxtUtils.getColor(StockTimeRangeWrap.this.wrapContext.getContext(), "-1", perStr));
                    canvas.drawText(perStr, realLeftPercent, rangeBottom, drawLeftTextPaint);
                    realLeftPercent += drawLeftTextPaint.measureText(perStr);
                    drawLeftTextPaint.setColor(co);

                    canvas.drawText(")", realLeftPercent, rangeBottom, drawLeftTextPaint);
                }
            };
        }
        rbTime.setmDataProvider(dataProvider);


    }

    public void fillData(final String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        // last_time always follows the newest end time, while end_time follows it only when the
        // user has not changed the range.
        wrapContext.getParam().put("last_time", endTime);
        if (!rangeChanged) {
            wrapContext.getParam().put("end_time", endTime);
            rbTime.setRightProgress(timeToPercent(endTime));
            rbTime.setEndPercent(timeToPercent(endTime));
        }

        // Clamps the thumbs against the latest time but leaves the map as it is. For example, with
        // start 0.7, end 0.8 and last 0.6, the right thumb moves to 0.6 and the left thumb to 0,
        // while start_time and end_time keep their values. A missing start counts as "925".
        String end = wrapContext.getParam().get("end_time");
        String start = wrapContext.getParam().get("start_time");
        if (TextUtils.isEmpty(start)) {
            start = "925";
        }
        float sPercent = timeToPercent(start);
        float endPercent = timeToPercent(end);
        float lastPercent = timeToPercent(endTime);
        if (endPercent > lastPercent) {
            rbTime.setRightProgress(lastPercent);
            if (sPercent > lastPercent) {
                rbTime.setLeftProgress(0);
            }
        }
        rbTime.setEndPercent(lastPercent);
        // Both listeners are reinstalled on every call, so the restore button resets to the newest
        // endTime.
        tvRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetRange(endTime);
                wrapContext.getContext().reportClickEvent("shijianzhou_huifu_moren");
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
                if (isLeft) {
                    wrapContext.getContext().reportClickEvent("shijianzhou_huadong_zuo");
                } else {
                    wrapContext.getContext().reportClickEvent("shijianzhou_huadong_you");
                }
                // Thumb labels have their colons removed to match the stored format, for example
                // "10:30" becomes "1030". The map is updated and a refresh is requested only when
                // start or end actually differs from the stored value.
                String s = rbTime.getLeftBgText();
                String e = rbTime.getRightBgText();
                String startTime = s.replace(":", "");
                String endTime = e.replace(":", "");
                if (!(startTime.equals(wrapContext.getParam().get("start_time")) && endTime.equals(wrapContext.getParam().get("end_time")))) {
                    wrapContext.getParam().put("start_time", startTime);
                    wrapContext.getParam().put("end_time", endTime);
                    tvRestore.setVisibility(View.VISIBLE);
                    rangeChanged = true;
                    wrapContext.refreshData();
                }
            }
        });
        // Everything below runs only on the first call.
        if (initialized) {
            return;
        }

        vgTimeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvRestore.setVisibility(View.INVISIBLE);
        // Posted to the bar's message queue, so the thumbs are positioned after the current pass
        // instead of immediately.
        rbTime.post(new Runnable() {
            @Override
            public void run() {
                rbTime.setLeftProgress(0);
                float percent = timeToPercent(endTime);
                rbTime.setRightProgress(percent);
            }
        });
        // Defaults fill only empty keys, so values the host set earlier are kept.
        if (TextUtils.isEmpty(wrapContext.getParam().get("start_time"))) {
            wrapContext.getParam().put("start_time", "925");
        }
        if (TextUtils.isEmpty(wrapContext.getParam().get("end_time"))) {
            wrapContext.getParam().put("end_time", endTime);
        }
        if (TextUtils.isEmpty(wrapContext.getParam().get("last_time"))) {
            wrapContext.getParam().put("last_time", endTime);
        }
        initialized = true;
    }

    /**
     * Restores the full default range and refreshes. rangeChanged is cleared only after
     * refreshData returns, so a fillData run synchronously inside refreshData would still see it
     * as true.
     */
    private void resetRange(String endTime) {
        rbTime.setLeftProgress(0);
        rbTime.setRightProgress(timeToPercent(endTime));
        tvRestore.setVisibility(View.INVISIBLE);
        wrapContext.getParam().put("start_time", "925");
        wrapContext.getParam().put("end_time", endTime);
        wrapContext.getParam().put("last_time", endTime);
        wrapContext.refreshData();
        rangeChanged = false;
    }
}
