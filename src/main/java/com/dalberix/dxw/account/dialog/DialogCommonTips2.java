/*
 * Shows a small fragment dialog with HTML-formatted text and one button whose action comes from
 * the caller. setData must be called before the view is created, because initView only reads the
 * stored fields. The window is centered, 260dp wide and closes on an outside touch or through the
 * close icon. Tapping the button does not dismiss the dialog unless the caller's listener does so.
 */
package com.dalberix.dxw.account.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

public class DialogCommonTips2 extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private String content;
    private String buttonText;
    private View.OnClickListener clickListener;

    /**
     * The public no-arg constructor lets the fragment framework create the class. Content set
     * through setData lives only in fields.
     */
    public DialogCommonTips2() {
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_tips_2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams lp) {
        super.initLayoutParam(lp);
        lp.gravity = Gravity.CENTER;
        // 260 is in dp and is converted to pixels for the current screen density.
        lp.width = ScreenUtils.dip2px(getContext(), 260);
        lp.height =  WindowManager.LayoutParams.WRAP_CONTENT;

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    protected void initView(View view) {
        tvContent.setText(SpanUtils.htmlToText(content));
        tvOk.setText(SpanUtils.htmlToText(buttonText));
        // A null listener leaves the button without any click action.
        tvOk.setOnClickListener(clickListener);
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        // Unlike dismiss, this does not throw if the host's state has already been saved.
        dismissAllowingStateLoss();
    }

    public void setData(String content, String buttonText, View.OnClickListener clickListener) {
        this.content = content;
        this.buttonText = buttonText;
        this.clickListener = clickListener;
    }
}
