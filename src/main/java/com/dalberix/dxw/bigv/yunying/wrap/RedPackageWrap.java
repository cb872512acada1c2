/*
 * Drives one red packet tile through four numbered states: 0 counts down, 1 can be opened, 2 holds
 * an award result to view, and 3 is finished with no award. The status picks the label, the click
 * action and a gradient from the two color arrays. A per-second handler runnable lowers left_time
 * until it reaches zero, and then the packet becomes openable. Opening goes through an open dialog
 * that requests the result, stores it on the item and switches to the result dialog. updateData
 * either replaces the item or accepts a server-side move to state 2 or 3.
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
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.bigv.yunying.bean.RedPackageResult;
import com.dalberix.dxw.bigv.yunying.bean.RedPackgetAdItem;
import com.dalberix.dxw.bigv.yunying.dialog.DialogRedPackageOpen;
import com.dalberix.dxw.bigv.yunying.dialog.DialogRedPackageResult;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.DateUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.DrawableUtils;

import java.util.HashMap;

public class RedPackageWrap {
    /**
     * Both arrays are indexed by item.status, so each holds one color per state from 0 to 3.
     */
    private int[] startColors = {ColorUtils.parseColor("#ff4a4a"), ColorUtils.parseColor("#ffb85c"), ColorUtils.parseColor("#48abff"), ColorUtils.parseColor("#b11b1d")};
    private int[] endColors = {ColorUtils.parseColor("#ff4a4a"), ColorUtils.parseColor("#ff5207"), ColorUtils.parseColor("#3555db"), ColorUtils.parseColor("#b11b1d")};
    private BaseActivity activity;
    private Handler handler = new Handler();
    private ImageView iconView;
    private View itemView;
    private RedPackgetAdItem item;
    private DialogRedPackageOpen openDialog;
    private TextView descView;
    private DialogRedPackageResult resultDialog;
    /**
     * Each tick removes one second and reruns showCountdownState, which posts the next tick while
     * time remains.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            RedPackageWrap.this.item.left_time--;
            RedPackageWrap.this.showCountdownState();
        }
    };

    public RedPackageWrap(BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.itemView = View.inflate(baseActivity, R.layout.layout_live_yunying_red_packekt_item, null);
        this.iconView = (ImageView) this.itemView.findViewById(R.id.iv_icon);
        this.descView = (TextView) this.itemView.findViewById(R.id.tv_desc);
    }

    private void handleResult(RedPackageResult redPackageResult) {
        this.item.user_received = redPackageResult;
        // A non-null award gives status 2; otherwise the packet is marked finished with status 3.
        this.item.status = redPackageResult.award != null ? 2 : 3;
        int status = this.item.status;
        if (status == 2) {
            showViewState();
        } else if (status == 3) {
            showFinishedState();
        }
    }

    private void onPackageReady() {
        // Status 1 is set before drawing, so the gradient and label use the openable entry.
        this.item.status = 1;
        showOpenableState();
        // The open dialog pops up by itself only when the item asks for it and the activity is
        // visible.
        if (this.item.is_auto_popup == 1 && this.activity.isVisible()) {
            this.activity.restoreOrientationPortrait();
            showOpenDialog();
        }
    }

    private void dismissDialogs() {
        if (this.openDialog != null) {
            this.openDialog.dismissAllowingStateLoss();
        }
        this.openDialog = null;
        if (this.resultDialog != null) {
            this.resultDialog.dismissAllowingStateLoss();
        }
        this.resultDialog = null;
        // Also cancels the countdown, so a cleared item stops ticking.
        this.handler.removeCallbacks(this.countdownRunnable);
    }

    private void requestResult(OperateListener<RedPackageResult> operateListener) {
        // Without an id nothing is requested and the listener is never called.
        if (TextUtils.isEmpty(this.item.id)) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("red_packet_id", this.item.id);
        LiveModel.getRedPackgetResult(hashMap, new BaseSubscriber<ResBean<RedPackageResult>>(null, false) {
            @Override
            public void onSuccess(ResBean<RedPackageResult> resBean) {
                if (resBean.isSuccess()) {
                    if (operateListener != null) {
                        operateListener.onSuccess(resBean.getData());
                        return;
                    }
                    return;
                }
                // A failed response passes its message to onError, which the open dialog's
                // listener shows as a toast.
                if (operateListener != null) {
                    operateListener.onError(resBean.getMsg());
                }
            }
        });
    }

    private void showViewState() {
        applyBackground();
        // States 2 and 3 both open the result dialog from the tile; only the label and gradient
        // differ.
        this.descView.setText("去查看");
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedPackageWrap.this.activity.restoreOrientationPortrait();
                RedPackageWrap.this.showResultDialog();
            }
        });
    }

    private void showFinishedState() {
        applyBackground();
        this.descView.setText("已抢完");
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedPackageWrap.this.activity.restoreOrientationPortrait();
                RedPackageWrap.this.showResultDialog();
            }
        });
    }

    private void showCountdownState() {
        applyBackground();
        // The listener is set again on every tick, and a logged-out user is sent to login instead
        // of the dialog.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                RedPackageWrap.this.activity.restoreOrientationPortrait();
                RedPackageWrap.this.showOpenDialog();
            }
        });
        int leftTime = this.item.left_time;
        // Example: left_time 3 shows 3, then 2, then 1 on the following ticks; the tick that
        // reaches 0 calls onPackageReady and posts nothing more.
        if (leftTime <= 0) {
            onPackageReady();
        } else {
            this.descView.setText(DateUtils.getTimeFormatMiniteSecond(leftTime));
            this.handler.postDelayed(this.countdownRunnable, 1000L);
        }
        // If an open dialog already exists, it gets updateOpenState on every tick.
        if (this.openDialog != null) {
            this.openDialog.updateOpenState();
        }
    }

    private void showOpenableState() {
        applyBackground();
        this.descView.setText("抢红包");
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                RedPackageWrap.this.activity.restoreOrientationPortrait();
                RedPackageWrap.this.showOpenDialog();
            }
        });
        if (this.openDialog != null) {
            this.openDialog.updateOpenState();
        }
    }

    private void refreshView() {
        ImageLoaderUtil.displayImage(this.iconView, this.item.icon);
        // A status outside 0 to 3 loads the icon but leaves the label and click unchanged.
        int status = this.item.status;
        if (status == 0) {
            showCountdownState();
        } else if (status == 1) {
            showOpenableState();
        } else if (status == 2) {
            showViewState();
        } else if (status == 3) {
            showFinishedState();
        }
    }

    /**
     * One open dialog per item is created and reused. clearAll drops it so a new item gets its
     * own. The added check prevents showing it twice.
     */
    private void showOpenDialog() {
        if (this.openDialog == null) {
            DialogRedPackageOpen dialogRedPackageOpen = new DialogRedPackageOpen(this.activity, this.item);
            this.openDialog = dialogRedPackageOpen;
            final OperateListener<RedPackageResult> operateListener = new OperateListener<RedPackageResult>() {
                @Override
                public void onSuccess(RedPackageResult redPackageResult) {
                    // If clearAll or a new item replaced the dialog while the request was in
                    // flight, the result is ignored.
                    if (RedPackageWrap.this.openDialog != dialogRedPackageOpen) {
                        return;
                    }
                    RedPackageWrap.this.openDialog.dismissAllowingStateLoss();
                    RedPackageWrap.this.handleResult(redPackageResult);
                    // handleResult stores user_received first, so a newly created result dialog is
                    // built from it.
                    RedPackageWrap.this.showResultDialog();
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showSingleToast(msg);
                }
            };
            dialogRedPackageOpen.setmEventListener(new DialogRedPackageOpen.Event() {
                @Override
                public void onGetPackage() {
                    // Login is checked again when the dialog's get action fires, not only on the
                    // tile click.
                    if (!DxwApp.instance().isLogin()) {
                        ActivitySwitchCenter.switchToLogin();
                    } else {
                        RedPackageWrap.this.requestResult(operateListener);
                    }
                }
            });
        }
        if (this.openDialog.isAdded()) {
            return;
        }
        this.openDialog.showNow(this.activity.getSupportFragmentManager(), "open");
    }

    private void showResultDialog() {
        if (this.resultDialog == null) {
            // The result dialog captures user_received when it is created and is reused until
            // dismissDialogs clears it.
            this.resultDialog = new DialogRedPackageResult(this.activity, this.item.user_received);
        }
        if (this.resultDialog.isAdded()) {
            return;
        }
        this.resultDialog.showNow(this.activity.getSupportFragmentManager(), "reuslt");
    }

    private void applyBackground() {
        // Status 2, for example, takes its start and end colors from index 2 of the two arrays.
        this.descView.setBackground(DrawableUtils.getRectangleDrawable(this.activity, new int[]{this.startColors[this.item.status], this.endColors[this.item.status]}, 9.0f, 0.0f, 0.0f));
    }

    public void clearAll() {
        dismissDialogs();
        // The item is dropped too, so the next updateData is treated as a new item.
        this.item = null;
    }

    public View getView() {
        return this.itemView;
    }

    public void updateData(RedPackgetAdItem redPackgetAdItem) {
        if (this.item == null) {
            this.item = redPackgetAdItem;
            refreshView();
        } else if (!redPackgetAdItem.id.equals(this.item.id)) {
            clearAll();
            this.item = redPackgetAdItem;
            refreshView();
        } else {
            int newStatus = redPackgetAdItem.status;
            // For the same id, only a server move to 2 or 3 is taken, and only while the local
            // state is 0 or 1; anything else leaves the local countdown untouched. Example: local
            // 0 with 12 seconds left and server 3 gives status 3, left_time 0 and the finished
            // label.
            if (newStatus != 2 && newStatus != 3) {
                return;
            }
            int currentStatus = this.item.status;
            if (currentStatus != 0 && currentStatus != 1) {
                return;
            }
            // Stop a running countdown so it cannot switch the finished state back
            this.handler.removeCallbacks(this.countdownRunnable);
            this.item.left_time = 0;
            this.item.status = newStatus;
            this.item.user_received = redPackgetAdItem.user_received;
            refreshView();
        }
    }
}
