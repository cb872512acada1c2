/*
 * Centered dialog that inflates dialog_simulate_confirm and closes itself when its single OK view
 * is tapped. It overrides the BaseDialogFragment hooks for the content view, window layout and
 * view setup. Its width is a fixed fraction of the screen width, and its height wraps the content.
 */
package com.dalberix.dxw.simulatetrading.dialog;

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

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.library.utils.ScreenUtils;

public class DialogTradeConfirm extends BaseDialogFragment {
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_simulate_confirm, container, false);
    }

    @Override
    protected void initLayoutParam(WindowManager.LayoutParams layoutParams) {
        super.initLayoutParam(layoutParams);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The cast truncates: on a 1080 px wide screen, 1080 × 0.71428573 ≈ 771.4, which gives 771
        // px.
        layoutParams.width = (int) (ScreenUtils.getScreenW(getContext()) * 0.71428573F);
    }

    @Override
    protected void initView(View view) {
        // Binding must run before tvOk is touched; until then the field is still null.
        ButterKnife.bind(this, view);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its instance state.
                dismissAllowingStateLoss();
            }
        });
    }
}
