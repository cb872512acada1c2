/*
 * Builds the prompt in its constructor: it inflates the layout, binds its views and sets a
 * centred, wrap-content window with a transparent background. setmData then fills the author,
 * title, description and time, and wires the view button to open the target given by the data's
 * view_param. show and the view button each call reportAdvertClick with the same slot name and the
 * parameters passed at construction; the boolean is true for the view and false for the click.
 */
package com.dalberix.dxw.community.author.dialog;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.community.author.bean.ReadTipsData;
import com.dalberix.library.bean.Param;
import com.dalberix.library.image.ImageLoaderUtil;

/**
 * 阅读提醒: an author the user follows has published something new. Showing the dialog and
 * tapping its button are reported as an advert view and click.
 */
public class DialogReadPrompt extends AlertDialog implements DialogView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_view)
    TextView tvView;

    private final BaseActivity activity;
    /**
     * Tracking parameters, passed unchanged to both reports.
     */
    private final Param evParam;

    public DialogReadPrompt(BaseActivity activity, Param evParam) {
        super(activity);
        this.activity = activity;
        this.evParam = evParam;
        // Back closes the dialog, but a tap outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(getContext(), R.layout.dialog_read_prompt, null);
        ButterKnife.bind(this, view);
        setView(view);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Null data leaves the layout's defaults and a button that only closes the dialog.
     */
    public void setmData(final ReadTipsData data) {
        if (data == null) {
            return;
        }
        if (data.author != null) {
            ImageLoaderUtil.displayImage(ivAvatar, data.author.avatar);
            tvName.setText(data.author.name);
        }
        tvTitle.setText(data.title);
        tvDesc.setText(data.desc);
        tvTime.setText(data.time);
        // The button keeps the layout's label unless the data brings its own non-empty text.
        if (data.view_param != null && !TextUtils.isEmpty(data.view_param.text)) {
            tvView.setText(data.view_param.text);
        }
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the dialog closes and navigation starts; with no
                // view_param the tap only reports and closes.
                activity.reportAdvertClick(false, "kaiji_pop_template_ad", evParam);
                dismiss();
                if (data.view_param != null) {
                    ActivitySwitchCenter.switchByParam(data.view_param.param);
                }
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
        activity.reportAdvertClick(true, "kaiji_pop_template_ad", evParam);
    }

    @Override
    public void dismiss() {
        // super.dismiss can throw, for example when the host window is already gone; the exception
        // is printed instead, so closing does not pass it on to onClose or the button.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
