/*
 * Confirm dialog with OK and cancel buttons whose click handlers come from setListener and are
 * stored until initView attaches them. Nothing here dismisses the dialog, so the supplied handlers
 * decide what happens after a tap.
 */
package com.dalberix.dxw.kline.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;

public class DialogSubChartSwitchPrompt extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private View.OnClickListener okListerner;
    private View.OnClickListener cancelListener;

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_subchart_switch_prompt, container, false);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        tvOk.setOnClickListener(okListerner);
        tvCancel.setOnClickListener(cancelListener);
        // getDialog() can be null when the fragment is not shown as a dialog. Otherwise back
        // presses and outside touches are ignored, leaving the two buttons as the only way out.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }
    }

    public void setListener(View.OnClickListener okListerner, View.OnClickListener cancelListener) {
        this.okListerner = okListerner;
        this.cancelListener = cancelListener;
    }
}
