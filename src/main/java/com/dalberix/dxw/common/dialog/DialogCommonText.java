/*
 * Shows a centred, 280dp wide text dialog whose title, content, button labels and listeners are
 * held in fields filled by setData. setData has to come before initView reads those fields.
 * initView hides the title when it is empty, and hides the cancel button together with its divider
 * line when the cancel text is empty, leaving the OK button alone.
 */
package com.dalberix.dxw.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.library.utils.ScreenUtils;

/**
 * A text dialog with a title, a text and one or two buttons (DialogUtils
 * .showCommonFragmentDialog). An empty title or cancel text hides that part. A button closes the
 * dialog, then runs its listener if there is one.
 */
public class DialogCommonText extends BaseDialogFragment {
    /**
     * A null or empty title makes initView hide the title view instead of showing blank space.
     */
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mOkText;
    private CharSequence mCancelText;
    private View.OnClickListener mOkListener;
    private View.OnClickListener mCancelListener;

    public void setData(CharSequence title, CharSequence content, CharSequence okText, CharSequence cancelText,
                        View.OnClickListener okListener, View.OnClickListener cancelListener) {
        this.mTitle = title;
        this.mContent = content;
        this.mOkText = okText;
        this.mCancelText = cancelText;
        this.mOkListener = okListener;
        this.mCancelListener = cancelListener;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common_text, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams layoutParam) {
        layoutParam.gravity = Gravity.CENTER;
        layoutParam.width = ScreenUtils.dip2px(getContext(), 280f);
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView(View contentView) {
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        View vLine = contentView.findViewById(R.id.v_line);

        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
        }
        tvContent.setText(mContent);
        // Content may carry links (html text).
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // An empty OK text keeps the label from the layout, unlike the cancel text, whose
        // emptiness removes the button.
        if (!TextUtils.isEmpty(mOkText)) tvOk.setText(mOkText);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so a listener that opens another
                // dialog or leaves the page does so after this one is gone;
                // dismissAllowingStateLoss does not throw when the host's state has already been
                // saved.
                dismissAllowingStateLoss();
                if (mOkListener != null) mOkListener.onClick(v);
            }
        });

        // Without cancel text the divider goes too, so the OK button is not left next to a stray
        // line.
        if (TextUtils.isEmpty(mCancelText)) {
            tvCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            tvCancel.setText(mCancelText);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (mCancelListener != null) mCancelListener.onClick(v);
                }
            });
        }
    }
}
