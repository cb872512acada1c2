/*
 * Confirmation dialog for account unregistration. Every constructor inflates the
 * dialog_unregister_account_confirm layout, binds its click handler, and lets the back key cancel
 * the dialog while outside touches do not. The single button opens the "/sy" route, and show()
 * sizes the window.
 */
package com.dalberix.dxw.uc.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.library.utils.ScreenUtils;

public class AccountUnRegisterConfirmDialog extends AlertDialog {


    public AccountUnRegisterConfirmDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public AccountUnRegisterConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public AccountUnRegisterConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        View newView = View.inflate(getContext(), R.layout.dialog_unregister_account_confirm, null);
        // Binds against the inflated view rather than the dialog window, because the window does
        // not hold this layout yet.
        ButterKnife.bind(this, newView);
        setView(newView);
        super.setCancelable(true);
        super.setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.tv_return_index)
    public void onReturnIndex(View v) {
        ActivitySwitchCenter.switchByUrl("/sy");
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // The width is 0.85714287 of the screen width, truncated to int; on a 1080-pixel screen
        // that gives 925 pixels.
        window.setLayout((int) (ScreenUtils.getScreenW(this.getContext()) * 0.85714287f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
