/*
 * Shows a dismissable dialog about a live broadcast, built from one LiveTipData: texts, tag icon,
 * a gradient label, and either a ticking countdown or a play count, plus a button that reserves or
 * navigates. The constructor binds the views, fills them in initView, then sizes a transparent,
 * centred window. The countdown and the button handler share tipData.last_time: the countdown
 * lowers it each tick, and the click handler reads its current value. pageOver, set by dismiss and
 * cleared by show, tells the countdown whether to keep running.
 */
package com.dalberix.dxw.bigv.live.dialog;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.bigv.bean.LiveTipData;
import com.dalberix.dxw.bigv.reserve.wrap.ReserveWrap;
import com.dalberix.dxw.pay.wrap.CommonCountDownWrap;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SpanUtils;

public class DialogLiveTips extends AlertDialog implements DialogView {
    @BindView(R.id.vg_content)
    ViewGroup vgContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_tag_subscribe)
    ImageView ivTagSubscribe;
    @BindView(R.id.tv_play_tips)
    TextView tvPlayTips;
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
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * initView uses expiredStyle only when last_time is exactly 0, and activeStyle for every other
     * value, negative ones included.
     */
    private DialogStyle activeStyle;
    private DialogStyle expiredStyle;
    private ReserveWrap reserveWrap;
    private CommonCountDownWrap countDownWrap;
    private BaseActivity activity;
    private LiveTipData tipData;
    /**
     * Returned by the countdown's isPageOver, so a dismissed dialog reports its page as over.
     */
    private boolean pageOver;

    class DialogStyle {
        public int contentBackground;
        public int buttonBackground;
    }
    /**
     * The order matters: views must be bound before initView writes to them, and setView must come
     * before the window is configured.
     */
    public DialogLiveTips(BaseActivity activity, LiveTipData tipData) {
        super(activity);
        activeStyle = new DialogStyle();
        activeStyle.contentBackground = R.drawable.rectangle_4529c1_2_8b80fb_coner_17;
        activeStyle.buttonBackground = R.drawable.bg_event_button_yellow;
        expiredStyle = new DialogStyle();
        expiredStyle.contentBackground = R.drawable.rectangle_a723b3_2_ff6490_coner_17;
        expiredStyle.buttonBackground = R.drawable.bg_event_button_pink;
        pageOver = false;
        this.activity = activity;
        this.tipData = tipData;
        reserveWrap = new ReserveWrap(activity);
        // The back key can close the dialog, but a touch outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(getContext(), R.layout.dialog_live_tips, null);
        ButterKnife.bind(this, view);
        initView(view);
        setView(view);
        Window dialogWindow = getWindow();
        // A transparent window background leaves only vgContent's own background drawable visible.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does nothing when there is no tipData. isShow is true for the impression sent from show and
     * false for the button click in the countdown branch.
     */
    private void reportAdClick(boolean isShow) {
        if (tipData == null) {
            return;
        }
        activity.reportAdvertClick(isShow, "kaiji_pop_template_ad", tipData.ev_param);
    }

    private void applyStyle(DialogStyle style) {
        vgContent.setBackgroundResource(style.contentBackground);
        tvOk.setBackgroundResource(style.buttonBackground);
    }

    /**
     * Any exception from super.dismiss is logged and swallowed. pageOver is still set afterwards,
     * so the countdown stops either way.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageOver = true;
    }


    protected void initView(View view) {
        // With no data, the views keep their layout defaults and the button gets no click handler.
        if (tipData == null) {
            return;
        }
        // For example, last_time 0 gives the pink button background, and last_time 120 gives the
        // yellow one.
        applyStyle(tipData.last_time == 0 ? expiredStyle : activeStyle);
        tvTitle.setText(tipData.name);
        ImageLoaderUtil.loadTailSpanIcon(activity, tvDesc, tipData.title, tipData.tag, 16);
        ivTagSubscribe.setVisibility(tipData.isSubscribe() ? View.VISIBLE : View.GONE);

        tvPlayTips.setText(tipData.title_tips.text);
        // The label is recoloured only when its background is a GradientDrawable, with a two-stop
        // gradient from color1 to color2. Any other background keeps its colours.
        if (tvPlayTips.getBackground() instanceof GradientDrawable) {
            GradientDrawable bg = (GradientDrawable) tvPlayTips.getBackground();
            bg.setColors(new int[] {ColorUtils.parseColor(tipData.title_tips.color1), ColorUtils.parseColor(tipData.title_tips.color2)});
        }
        tvPlayDay.setText(tipData.center_text.left);
        tvPlayHour.setText(tipData.center_text.right);

        // Only a positive last_time starts the countdown. A zero or negative value shows play_tips
        // in its place.
        boolean isCountDown = tipData.last_time > 0;
        if (isCountDown) {
            vgLastTime.setVisibility(View.VISIBLE);
            tvPlayNum.setVisibility(View.GONE);
            countDownWrap = new CommonCountDownWrap(vgLastTime);
            countDownWrap.setData(new CommonCountDownWrap.PageContext() {
                @Override
                public boolean isPageOver() {
                    return pageOver;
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
                    // Lowers the shared tipData value, so later button clicks see the remaining
                    // seconds.
                    tipData.last_time --;
                }
            });
        } else {
            vgLastTime.setVisibility(View.GONE);
            tvPlayNum.setVisibility(View.VISIBLE);
            tvPlayNum.setText(tipData.play_tips);
        }

        tvOk.setText(tipData.button_text);
        // A successful reservation closes the dialog. A failure shows the error as a toast and
        // leaves the dialog open.
        final OperateListener listener = new OperateListener() {
            @Override
            public void onSuccess(Object data) {
                dismiss();
            }
            @Override
            public void onError(String err) {
                ToastUtils.showSingleToast(err);
            }
        };
        // For example, with last_time 5 and no reservation, a click sends a reserve request and
        // reports a click. Once the countdown reaches 0, the same click navigates with
        // tipData.param and closes the dialog, and no click report is sent.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the countdown may have run out since the dialog was built
                if (tipData.last_time > 0) {
                    if (tipData.isReserved()) {
                        ActivitySwitchCenter.switchByParam(tipData.param);
                        dismiss();
                    } else {
                        reserveWrap.reserve(true, tipData.request_param, listener);
                    }
                    reportAdClick(false);
                } else {
                    ActivitySwitchCenter.switchByParam(tipData.param);
                    dismiss();
                }
            }
        });

        // The tips line is hidden when there is no subscribe_tips. Otherwise SpanUtils.keyColor
        // builds it from t1 and t2 with the color_f44336 colour.
        if (tipData.subscribe_tips == null) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(SpanUtils.keyColor(tipData.subscribe_tips.t1, tipData.subscribe_tips.t2, ContextCompat.getColor(activity, R.color.color_f44336)));
        }
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismiss();
    }

    /**
     * The impression is reported after the window is shown. pageOver is then cleared, so a dialog
     * shown again after dismiss counts as live for its countdown.
     */
    @Override
    public void show() {
        super.show();
        reportAdClick(true);
        pageOver = false;
    }
}
