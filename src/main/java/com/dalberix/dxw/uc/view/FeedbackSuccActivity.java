/*
 * Shows a five-second countdown after feedback is sent, updating a text view once a second. It
 * closes when the timer ends or when the title-bar back button is pressed. The timer starts from
 * initViewData and is canceled both before finish and in onDestroy, so no tick runs after the
 * screen is gone. isCounting stops startCountdown from starting a second timer while one is
 * running.
 */
package com.dalberix.dxw.uc.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class FeedbackSuccActivity extends BaseActivity {

    private TextView countdownText;
    private boolean isCounting = false;
    private CountDownTimer countDownTimer = null;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_feedback_succ;
    }

    @Override
    protected void buildContentView() {
        TitleBarLayout titleBar = findViewById(R.id.cus_title_bar_feedback_succ);

        titleBar.setTitleBarListener(new OnTitleBarClick() {

            @Override
            public void onLeftClicked(int id, View view) {
                cancelAndFinish();
            }

            @Override
            public void onRightClicked(int id, View view) {

            }
        });

        countdownText = findViewById(R.id.text_counting_down);
    }

    @Override
    protected void initViewData() {
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    private void cancelAndFinish() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        finish();
    }

    private void startCountdown() {
        if (isCounting)
            return;

        isCounting = true;
        // 5000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms remaining shows "4s".
                int leftTime = (int) (millisUntilFinished / 1000);
                countdownText.setText(leftTime + "s");
            }

            @Override
            public void onFinish() {
                // Cleared before finishing so the guard in startCountdown is reset.
                isCounting = false;
                cancelAndFinish();
            }
        };
        countDownTimer.start();
    }
}
