/*
 * Shows a centred, 280dp wide message with one OK button, taking its message and optional listener
 * from setData before initView runs.
 */
package com.dalberix.dxw.common.dialog;

import android.os.Bundle;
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
 * A warning with one button, e.g. "no access to this content" (view_not_allow_tips). The button
 * runs the given listener, which decides how to leave; without one it only closes the dialog.
 */
public class WarnTipsDialog extends BaseDialogFragment {
    /**
     * Shown as is; a null message leaves the text view empty.
     */
    private String mMessage;
    private View.OnClickListener mOkListener;

    public void setData(String message, View.OnClickListener okListener) {
        this.mMessage = message;
        this.mOkListener = okListener;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_warn_tips, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams layoutParam) {
        layoutParam.gravity = Gravity.CENTER;
        layoutParam.width = ScreenUtils.dip2px(getContext(), 280f);
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(mMessage);
        contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is given, this dialog does not close itself; the listener must
                // call dismiss if the dialog should disappear.
                if (mOkListener != null) {
                    mOkListener.onClick(v);
                } else {
                    // dismissAllowingStateLoss lets the tap close the dialog even after the host
                    // has saved its state.
                    dismissAllowingStateLoss();
                }
            }
        });
    }
}
