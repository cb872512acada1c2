/*
 * Inflates dialog_setting_prompt and binds tv_know in initView. One close listener is shared by
 * the root view and that button.
 */
package com.dalberix.dxw.community.author.dialog;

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

/**
 * 交流设置提示, shown once when the chat settings entry first appears. Tapping anywhere closes
 * it.
 */
public class DialogSettingPrompt extends BaseDialogFragment {
    @BindView(R.id.tv_know)
    TextView tvKnow;

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_setting_prompt, container, false);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        };
        // The root gets the listener as well as tvKnow. A clickable child such as tvKnow takes its
        // own tap first, so both paths lead to the same dismissal.
        view.setOnClickListener(close);
        tvKnow.setOnClickListener(close);
    }
}
