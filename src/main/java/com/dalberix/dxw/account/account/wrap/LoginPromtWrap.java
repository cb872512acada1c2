/*
 * Same bottom prompt mechanism as the authorization prompt, but its button removes the prompt and
 * switches to the login screen. showIf hides the prompt on null data, shows it now on a delay of
 * zero or less, and otherwise schedules it after delay seconds. The view is inflated and bound
 * once, then reused with refreshed texts.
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
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.library.utils.SpanUtils;

public class LoginPromtWrap {
    private Activity activity;
    private ViewGroup rootView;
    private View popView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Runs scheduled shows; showIf(null) cancels any that are still pending.
     */
    private Handler handler = new Handler();

    public LoginPromtWrap(Activity activity) {
        this.activity = activity;
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private void removePopView() {
        // Removal is a no-op when the prompt was never inflated or is already detached.
        if (popView != null && popView.getParent() != null) {
            rootView.removeView(popView);
        }
    }

    private void showPop(final PopDialogData data) {
        // Also checked when a delayed show fires after the activity began finishing.
        if (activity.isFinishing()) {
            return;
        }
        if (popView == null) {
            popView = View.inflate(activity, R.layout.pop_login_promt, null);
            // Makes the view clickable, so touches on the prompt stop there instead of reaching
            // views behind it.
            popView.setOnClickListener(null);
            ButterKnife.bind(this, popView);
        }
        tvTitle.setText(data.title);
        tvContent.setText(SpanUtils.htmlToText(data.desc));
        tvOk.setText(data.button);

        tvOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                removePopView();
                ActivitySwitchCenter.switchToLogin();
            }
        });

        // Prevents a second copy being added when showIf is called again while the prompt is
        // visible.
        if (popView.getParent() == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            rootView.addView(popView, layoutParams);
        }
    }

    public void showIf(final PopDialogData data) {
        if (data == null) {
            handler.removeCallbacksAndMessages(null);
            removePopView();
        } else if (data.delay <= 0) {
            showPop(data);
        } else {
            // For example, delay 5 shows the prompt after 5000 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPop(data);
                }
            }, data.delay * 1000);
        }
    }
}
