/*
 * Shows an authorization prompt anchored to the bottom of the activity's content frame. Its button
 * removes the prompt, sends the Hexun authorization request and toasts the outcome. showIf is the
 * entry point: null data hides the prompt, a delay of zero or less shows it at once, and a
 * positive delay in seconds schedules it on a Handler. The prompt view is inflated and bound once
 * and then reused, so later shows only refresh its texts.
 */
package com.dalberix.dxw.account.account.wrap;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.bean.PopDialogData;
import com.dalberix.dxw.account.net.AccountModel;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;

public class HexunAuthorizePopWrap {
    private Activity activity;
    /**
     * The android.R.id.content frame; the prompt is always added to and removed from this view.
     */
    private ViewGroup rootView;
    private View popView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Created on the constructing thread. Posted shows still pending are removed from it by
     * showIf(null).
     */
    private Handler handler = new Handler();

    public HexunAuthorizePopWrap(Activity activity) {
        this.activity = activity;
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private void removePopView() {
        // The parent check makes removal a no-op when the prompt was never inflated or is already
        // detached.
        if (popView != null && popView.getParent() != null) {
            rootView.removeView(popView);
        }
    }

    private void showPop(final PopDialogData data) {
        // Also guards the delayed path, since the activity may be finishing by the time the
        // runnable runs.
        if (activity.isFinishing()) {
            return;
        }
        if (popView == null) {
            popView = View.inflate(activity, R.layout.pop_authorize_hexun, null);
            // setOnClickListener marks the view clickable even with a null listener, so taps on
            // the prompt are consumed and do not reach the views underneath.
            popView.setOnClickListener(null);
            ButterKnife.bind(this, popView);
        }
        tvTitle.setText(data.title);
        tvContent.setText(SpanUtils.htmlToText(data.desc));
        tvOk.setText(data.button);

        tvOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The prompt is removed before the request is sent, so it cannot be tapped again
                // while the request is pending.
                removePopView();
                authorizeHexun();
            }
        });

        // Attached only when not already in the hierarchy, so repeated shows update the texts in
        // place instead of stacking copies.
        if (popView.getParent() == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            rootView.addView(popView, layoutParams);
        }
    }

    private void authorizeHexun() {
        // Sends an empty parameter map with a null context. The result is reported only by toast.
        AccountModel.getAuthorizeHexunData(new HashMap<>(), new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onSuccess(ResBean response) {
                if (response.isSuccess()) {
                    ToastUtils.showSingleToast("授权成功");
                } else {
                    ToastUtils.showSingleToast(response.getMsg());
                }
            }
        });
    }

    public void showIf(final PopDialogData data) {
        if (data == null) {
            handler.removeCallbacksAndMessages(null);
            removePopView();
        } else if (data.delay <= 0) {
            showPop(data);
        } else {
            // Delay is in seconds. For example, delay 3 posts the show after 3000 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPop(data);
                }
            }, data.delay * 1000);
        }
    }
}
