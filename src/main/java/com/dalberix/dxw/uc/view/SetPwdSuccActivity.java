/*
 * Shows a five-second countdown after the password is set, then opens the login screen and closes
 * itself. goToLogin is the single exit for the timer's end, the back key and the title bar's left
 * button. It cancels the timer first, so no further ticks or onFinish follow. isCounting keeps
 * startCountDownTimer from creating a second timer.
 */
package com.dalberix.dxw.uc.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class SetPwdSuccActivity extends BaseActivity {
    private TextView mCountDownTV;
    private boolean isCounting = false;
    private CountDownTimer timer = null;

    private void goToLogin() {
        if (timer != null) {
            timer.cancel();
        }
        Intent intent = new Intent(mContext, LoginActivity.class);
        // With CLEAR_TOP, if LoginActivity is already in the task, activities above it, including
        // this one, are removed. This method also calls finish, so this screen never stays
        // below the login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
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
                    // Seconds are truncated, so a tick at 4999 ms left displays 4.
                    int seconds = (int) (millisUntilFinished / 1000);
                    mCountDownTV.setText(seconds + "秒");
                }

                @Override
                public void onFinish() {
                    isCounting = false;
                    goToLogin();
                }
            };
            timer.start();
        }
    }

    @Override
    protected void buildContentView() {
        mCountDownTV = (TextView) findViewById(R.id.text_counting_down);
        ((TitleBarLayout)findViewById(R.id.cus_title_bar_reget_pwd_succ)).setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View v) {
                goToLogin();
            }

            @Override
            public void onRightClicked(int id, View v) {

            }
        });
    }

    @Override
    protected void initViewData() {
        startCountDownTimer();
    }

    /**
     * Covers exits that bypass goToLogin, so ticks stop once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Back does not return to the previous screen; it goes to the login screen like the other
     * exits.
     */
    @Override
    public void onBackPressed() {
        goToLogin();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_reset_pwd_succ;
    }
}
