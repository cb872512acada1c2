/*
 * Builds a centered pay prompt dialog from a PayTips and wires its three actions. The constructor
 * stores its inputs and then builds the views, so setupViews can read tips and activity. The
 * confirm button opens tips.detail_param and closes the dialog. The cancel button only closes it.
 * The optional subscribe row is handed the caller's listener.
 */
package com.dalberix.dxw.common.tips;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

public class PayTipsDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.vg_subscribe)
    ViewGroup vgSubscribe;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_pay_ok)
    TextView tvPayOk;
    @BindView(R.id.tv_pay_cancle)
    TextView tvPayCancel;
    private BaseActivity activity;
    private PayTips tips;
    private View.OnClickListener clickListener;

    public PayTipsDialog(BaseActivity context, PayTips tips, View.OnClickListener clickListener){
        super(context);

        this.activity = context;
        this.tips = tips;
        this.clickListener = clickListener;

        // The title feature has to be requested before setupViews calls setContentView, because
        // Android rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setupViews(context);
    }

    private void setupViews(Context context){
        View contentView = View.inflate(context, R.layout.dialog_zixuan_tips, null);
        // Binding runs against the inflated view before it is attached, so the fields are filled
        // in time for the code below.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.alpha = 1f; // 不透明
        // Width is 80% of the screen width, truncated: a 1080 px screen gives 864 px.
        lp.width = (int)(ScreenUtils.getScreenW(activity) * 0.8);
        dialogWindow.setAttributes(lp);

        tvContent.setText(SpanUtils.keyColorSize(tips.desc, tips.key_word, Color.parseColor("#ff1e39"), 1.5f));

        // Only null hides the row; an empty string still shows it with blank text.
        if (tips.subscribe_desc == null) {
            vgSubscribe.setVisibility(View.GONE);
        } else {
            vgSubscribe.setVisibility(View.VISIBLE);
            tvSubscribe.setText(tips.subscribe_desc);
            // The row does not dismiss the dialog itself; the caller's listener decides what
            // happens next.
            vgSubscribe.setOnClickListener(clickListener);
        }

        tvPayOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(tips.detail_param);
                dismiss();
            }
        });

        tvPayCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show(){
        super.show();
    }
}
