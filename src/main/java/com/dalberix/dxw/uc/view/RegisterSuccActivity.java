/*
 * Shows a five-second countdown after registration and then closes itself; the back key and the
 * title bar's left button close it early. startCountDownTimer, called from initViewData, creates
 * one CountDownTimer that every exit path cancels before finishing, so its onFinish does not fire
 * afterwards.
 */
package com.dalberix.dxw.uc.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class RegisterSuccActivity extends BaseActivity {
    private TextView mCountDownTV;
    /**
     * Guards against a second timer if startCountDownTimer runs again.
     */
    private boolean isCounting = false;
    private CountDownTimer timer = null;

    private void cancelTimerAndFinish() {
        if (timer != null) {
            timer.cancel();
        }
        finish();
    }

    private void startCountDownTimer() {
        if (isCounting) {
            // do nothing
        } else {
            isCounting = true;
            timer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates: a tick at 4999 ms left shows "4s".
                    int seconds = (int) (millisUntilFinished / 1000);
                    mCountDownTV.setText(seconds + "s");
                }

                @Override
                public void onFinish() {
                    isCounting = false;
                    cancelTimerAndFinish();
                }
            };
            timer.start();
        }
    }

    @Override
    protected void buildContentView() {
        ((TitleBarLayout)findViewById(R.id.cus_title_bar_register_succ)).setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View v) {
                cancelTimerAndFinish();
            }

            @Override
            public void onRightClicked(int id, View v) {
            }
        });
        mCountDownTV = (TextView) findViewById(R.id.text_counting_down_register);
    }

    @Override
    protected void initViewData() {
        startCountDownTimer();
    }

    /**
     * Cancelling here stops ticks from writing to the text view once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        cancelTimerAndFinish();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_register_succ;
    }
}
