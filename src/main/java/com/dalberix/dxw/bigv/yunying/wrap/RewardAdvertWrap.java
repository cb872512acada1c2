/*
 * Drives one luck_draw tile through three states: 0 counts down, 1 is ready to draw, and 2 shows
 * an award with its count. A single click handler, bound in refreshView, sends logged-out users to
 * login and otherwise opens a bottom H5 dialog on the item's url. A per-second runnable lowers
 * left_time until it reaches zero. The tile then switches to the draw state and may pop the dialog
 * open. updateData replaces the item on a new id or accepts a server move to state 2.
 */
package com.dalberix.dxw.bigv.yunying.wrap;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.DialogBottomFragmentH5;
import com.dalberix.dxw.bigv.yunying.bean.RewardAdItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.DateUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.DrawableUtils;

public class RewardAdvertWrap {
    /**
     * Indexed by item.status, with one entry each for states 0 to 2.
     */
    private int[] startColors = {ColorUtils.parseColor("#ff4a4a"), ColorUtils.parseColor("#ffb85c"), ColorUtils.parseColor("#48abff")};
    private int[] endColors = {ColorUtils.parseColor("#ff4a4a"), ColorUtils.parseColor("#ff5207"), ColorUtils.parseColor("#3555db")};
    private BaseActivity activity;
    private TextView countView;
    private Handler handler = new Handler();
    private DialogBottomFragmentH5 h5Dialog;
    private ImageView iconView;
    private View itemView;
    private RewardAdItem item;
    private TextView descView;
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick removes one second and repaints; showCountdownState posts the next tick
            // while time remains.
            RewardAdvertWrap.this.item.left_time--;
            RewardAdvertWrap.this.showCountdownState();
        }
    };

    public RewardAdvertWrap(BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.itemView = View.inflate(baseActivity, R.layout.layout_live_yunying_reward_item, null);
        this.iconView = (ImageView) this.itemView.findViewById(R.id.iv_icon);
        this.descView = (TextView) this.itemView.findViewById(R.id.tv_desc);
        this.countView = (TextView) this.itemView.findViewById(R.id.tv_count);
    }

    private void onCountdownFinished() {
        this.item.status = 1;
        showDrawState();
        // The dialog pops up automatically only when the item asks for it and the activity is
        // visible, and no login check is made on this path.
        if (this.item.is_auto_popup == 1 && this.activity.isVisible()) {
            showDialog();
        }
    }

    private void showAwardState() {
        applyBackground();
        this.descView.setText("去查看");
        this.countView.setText(this.item.award_count);
        // An empty award_count hides the count.
        this.countView.setVisibility(TextUtils.isEmpty(this.item.award_count) ? View.GONE : View.VISIBLE);
    }

    private void showCountdownState() {
        applyBackground();
        int leftTime = this.item.left_time;
        // Example: left_time 2 shows 2, the next tick shows 1, and the tick after that reaches 0
        // and calls onCountdownFinished without posting again.
        if (leftTime <= 0) {
            onCountdownFinished();
        } else {
            this.descView.setText(DateUtils.getTimeFormatMiniteSecond(leftTime));
            this.handler.postDelayed(this.countdownRunnable, 1000L);
        }
    }

    private void showDrawState() {
        applyBackground();
        this.descView.setText("抽大奖");
    }

    private void refreshView() {
        ImageLoaderUtil.displayImage(this.iconView, this.item.icon);
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                RewardAdvertWrap.this.activity.restoreOrientationPortrait();
                RewardAdvertWrap.this.showDialog();
            }
        });
        // The count is hidden up front, so only the award state can show it.
        this.countView.setVisibility(View.GONE);
        int status = this.item.status;
        if (status == 0) {
            showCountdownState();
        } else if (status == 1) {
            showDrawState();
        } else if (status == 2) {
            showAwardState();
        }
    }

    private void showDialog() {
        if (this.h5Dialog == null) {
            this.h5Dialog = new DialogBottomFragmentH5();
            // The url is fixed when the dialog is first built; clearAll drops the dialog so a new
            // item's url is used.
            this.h5Dialog.setContentUrl(this.item.url);
            this.h5Dialog.setCancelable(true);
        }
        // Returning when the dialog is already added avoids a second showNow on the same fragment.
        if (this.h5Dialog.isAdded()) {
            return;
        }
        this.h5Dialog.showNow(this.activity.getSupportFragmentManager(), "reward");
    }

    private void applyBackground() {
        this.descView.setBackground(DrawableUtils.getRectangleDrawable(this.activity, new int[]{this.startColors[this.item.status], this.endColors[this.item.status]}, 9.0f, 0.0f, 0.0f));
    }

    public void clearAll() {
        if (this.h5Dialog != null) {
            this.h5Dialog.dismissAllowingStateLoss();
        }
        this.h5Dialog = null;
        // Cancelling here keeps ticks from running on a cleared item.
        this.handler.removeCallbacks(this.countdownRunnable);
        this.item = null;
    }

    public View getView() {
        return this.itemView;
    }

    public void updateData(RewardAdItem rewardAdItem) {
        if (this.item == null) {
            this.item = rewardAdItem;
            refreshView();
        } else if (!rewardAdItem.id.equals(this.item.id)) {
            clearAll();
            this.item = rewardAdItem;
            refreshView();
        } else {
            int newStatus = rewardAdItem.status;
            // For the same id, only a server move to 2 is taken, and only from local 0 or 1; other
            // updates leave the local countdown alone. Example: local 1 and server 2 with
            // award_count set shows the award label and the count.
            if (newStatus != 2) {
                return;
            }
            int currentStatus = this.item.status;
            if (currentStatus != 0 && currentStatus != 1) {
                return;
            }
            // Stop a running countdown so it cannot switch the award state back
            this.handler.removeCallbacks(this.countdownRunnable);
            this.item.left_time = 0;
            this.item.status = newStatus;
            this.item.award_count = rewardAdItem.award_count;
            refreshView();
        }
    }
}
