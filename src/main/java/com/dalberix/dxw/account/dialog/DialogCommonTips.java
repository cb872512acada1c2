/*
 * Shows a promotional tips dialog filled from a CommonTipsData object. The constructor inflates
 * the layout, binds the views, fills them in initView, and then gives the window a transparent
 * background, centered position and wrap-content size. An optional countdown row is handed to
 * CommonCountDownWrap, which reads and decrements the data's last_time and asks whether the dialog
 * has been dismissed. Showing the dialog reports an ad impression. Tapping the button dismisses
 * the dialog, routes through ActivitySwitchCenter with the data's param and reports a click; the
 * close icon only dismisses.
 */
package com.dalberix.dxw.account.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.bean.CommonTipsData;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.pay.wrap.CommonCountDownWrap;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.SpanUtils;

public class DialogCommonTips extends AlertDialog implements DialogView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.vg_content)
    ViewGroup vgContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.vg_last_time)
    ViewGroup vgLastTime;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Starts false, is set to true by dismiss and is reset to false by show. The countdown's
     * isPageOver reads it, so it sees true only after a dismissal and before the dialog is shown
     * again.
     */
    private boolean dismissed = false;

    private BaseActivity activity;
    private CommonTipsData tipsData;
    private CommonCountDownWrap countDownWrap;

    public DialogCommonTips(BaseActivity context, CommonTipsData data) {
        super(context);
        activity = context;
        tipsData = data;
        // The back key can cancel the dialog, but touches outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        View contentView = View.inflate(getContext(), R.layout.dialog_common_tips, null);
        // Binding must come before initView, because initView writes to the bound view fields.
        ButterKnife.bind(this, contentView);
        initView(contentView);
        setView(contentView);
        // The window is set up after setView, while the dialog is not yet showing; these settings
        // apply when show is called.
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);


    }

    /**
     * Called with true from show as an impression and with false from the button as a click. It
     * does nothing when there is no data.
     */
    private void reportAdvertClick(boolean showOrClick) {
        if (tipsData == null) {
            return;
        }
        activity.reportAdvertClick(showOrClick, "kaiji_pop_template_ad", tipsData.ev_param);
    }
    @Override
    public void dismiss() {
        // Any exception from the framework's dismiss is printed instead of thrown, so dismissed is
        // still set to true afterwards.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissed = true;
    }

    protected void initView(View contentView) {
        // With null data the views keep their inflated defaults and the button gets no click
        // listener.
        if (tipsData == null) {
            return;
        }

        GlideImageUtils.loadImage(activity, tipsData.icon, ivAvatar);
        // background_color and button must be non-null here. color1 is used both for the avatar
        // circle and as the start of the content gradient.
        ivAvatar.setBackground(DrawableUtils.getCircleDrawable(activity, ColorUtils.parseColor(tipsData.background_color.color1), 0, 0));
        vgContent.setBackground(DrawableUtils.getRectangleDrawable(activity, new int[]{ColorUtils.parseColor(tipsData.background_color.color1), ColorUtils.parseColor(tipsData.background_color.color2)}, 10, 0, 0));
        tvTitle.setText(SpanUtils.htmlToText(tipsData.title));
        tvDesc.setText(SpanUtils.htmlToText(tipsData.text));
        // A positive count shows the row. For example, with last_time 5 each countDownLastTime
        // call lowers the data's own field to 4, then 3, and so on. Zero or less hides the row and
        // creates no countdown.
        if (tipsData.last_time > 0) {
            vgLastTime.setVisibility(View.VISIBLE);
            countDownWrap = new CommonCountDownWrap(vgLastTime);
            countDownWrap.setData(new CommonCountDownWrap.PageContext() {
                @Override
                public void countDownLastTime() {
                    // This changes tipsData itself, so any other holder of the same object sees
                    // the remaining count.
                    tipsData.last_time--;
                }

                @Override
                public int getLastTime() {
                    return tipsData.last_time;
                }

                @Override
                public String getLastTimeDesc() {
                    return tipsData.last_time_desc;
                }

                @Override
                public boolean isPageOver() {
                    return dismissed;
                }
            });
        } else {
            vgLastTime.setVisibility(View.GONE);
        }

        tvOk.setBackground(DrawableUtils.getRectangleDrawable(activity, new int[]{ColorUtils.parseColor(tipsData.button.color1), ColorUtils.parseColor(tipsData.button.color2)}, 22, 0, 0));
        tvOk.setText(tipsData.button.text);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, which sets dismissed and ends the countdown's
                // page before navigation begins.
                dismiss();
                ActivitySwitchCenter.switchByParam(tipsData.param);
                reportAdvertClick(false);
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        reportAdvertClick(true);
        // The flag is cleared after the impression report, so a dialog shown again after a
        // dismissal restarts with dismissed set to false.
        dismissed = false;
    }
}
