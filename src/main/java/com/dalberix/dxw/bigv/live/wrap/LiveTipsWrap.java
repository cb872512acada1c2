/*
 * Builds a card view showing one LiveTipData, either live now or upcoming, for a caller to place
 * with getView. The constructor inflates and binds the layout, then calls setData. setData may run
 * again later and rebuilds the style, tag icon, texts, countdown and button action from the given
 * data. A successful reservation marks the data as reserved and calls setData again, so the button
 * moves on to its navigating state. Countdowns read and lower tipData.last_time directly.
 */
package com.dalberix.dxw.bigv.live.wrap;

import android.view.LayoutInflater;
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
import com.dalberix.dxw.bigv.bean.LiveTipData;
import com.dalberix.dxw.bigv.reserve.wrap.ReserveWrap;
import com.dalberix.dxw.pay.wrap.CommonCountDownWrap;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SpanUtils;

public class LiveTipsWrap {
    @BindView(R.id.vg_content)
    ViewGroup vgContent;
    @BindView(R.id.iv_live_tag)
    ImageView ivLiveTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_play_day)
    TextView tvPlayDay;
    @BindView(R.id.tv_play_hour)
    TextView tvPlayHour;

    @BindView(R.id.vg_last_time)
    ViewGroup vgLastTime;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private WrapStyle activeStyle;
    private WrapStyle expiredStyle;
    private ReserveWrap reserveWrap;
    private View rootView;
    private CommonCountDownWrap countDownWrap;
    private BaseActivity activity;
    private LiveTipData tipData;
    /**
     * Holds only a content background. Unlike the dialog, the button keeps its layout background.
     */
    private class WrapStyle {
        public int contentBackground;
    }
    public LiveTipsWrap(BaseActivity activity, ViewGroup viewGroup, LiveTipData tipData) {
        activeStyle = new WrapStyle();
        activeStyle.contentBackground = R.drawable.rectangle_ff7ea1_2_b443bc;
        expiredStyle = new WrapStyle();
        expiredStyle.contentBackground = R.drawable.rectangle_9c96fb_2_5843cd;
        this.activity = activity;
        // The parent supplies layout params only, because attachToRoot is false. The caller must
        // add getView() to a container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_live_tips, viewGroup, false);
        ButterKnife.bind(this, rootView);
        reserveWrap = new ReserveWrap(activity);
        setData(tipData);
    }

    private void applyStyle(WrapStyle style) {
        vgContent.setBackgroundResource(style.contentBackground);
    }

    public View getView() {
        return rootView;
    }

    public void setData(final LiveTipData tipData) {
        this.tipData = tipData;
        // last_time exactly 0 means live: the active background, the living tag, and a button that
        // only navigates. Any other value, positive or negative, takes the preview look and the
        // reserve-or-view branch.
        boolean isLiveData = tipData.last_time == 0;
        applyStyle(isLiveData ? activeStyle : expiredStyle);
        GlideImageUtils.loadImageNoOption(activity, ivLiveTag, isLiveData ? R.drawable.ic_tag_living : R.drawable.ic_tag_live_preview);
        tvTitle.setText(SpanUtils.htmlToText(tipData.title));
        tvPlayDay.setText(tipData.center_text.left);
        tvPlayHour.setText(tipData.center_text.right);

        boolean isCountDown = tipData.last_time > 0;
        if (isCountDown) {
            vgLastTime.setVisibility(View.VISIBLE);
            tvPlayNum.setVisibility(View.GONE);
            // The final local wrap lets isPageOver compare itself with the field. When a later
            // setData with a positive last_time replaces countDownWrap, the older timer finds the
            // mismatch and stops.
            final CommonCountDownWrap wrap = new CommonCountDownWrap(vgLastTime);
            countDownWrap = wrap;
            countDownWrap.setData(new CommonCountDownWrap.PageContext() {
                @Override
                public boolean isPageOver() {
                    // The timer stops once the hosting activity is finishing or a newer countdown
                    // has replaced it.
                    return activity.isFinishing() || countDownWrap != wrap;
                }

                @Override
                public int getLastTime() {
                    return tipData.last_time;
                }

                @Override
                public String getLastTimeDesc() {
                    return tipData.last_time_desc;
                }

                @Override
                public void countDownLastTime() {
                    tipData.last_time --;
                }
            });
        } else {
            vgLastTime.setVisibility(View.GONE);
            tvPlayNum.setVisibility(View.VISIBLE);
            tvPlayNum.setText(tipData.play_tips);
        }

        if (isLiveData) {
            tvOk.setText("观看");
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(tipData.param);
                }
            });
        } else {
            // An existing reservation turns the button into plain navigation with tipData.param.
            if (tipData.isReserved()) {
                tvOk.setText("查看");
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(tipData.param);
                    }
                });
            } else {
                tvOk.setText("预约");
                final OperateListener listener = new OperateListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // Marks the reservation locally and redraws. If last_time is still
                        // positive, the redraw starts a new countdown wrapper and retires the
                        // previous one.
                        tipData.setReserve(true);
                        setData(tipData);
                    }
                    @Override
                    public void onError(String err) {
                        ToastUtils.showSingleToast(err);
                    }
                };
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A signed-out user goes to login instead, and no reserve request is sent.
                        if (!DxwApp.instance().isLogin()) {
                            ActivitySwitchCenter.switchToLogin();
                        } else {
                            reserveWrap.reserve(true, tipData.request_param, listener);
                        }
                    }
                });
            }
        }
    }
}
