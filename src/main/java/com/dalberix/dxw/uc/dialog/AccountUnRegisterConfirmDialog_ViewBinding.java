/*
 * Wires the dialog's tv_return_index view to onReturnIndex through a debouncing listener and
 * removes that listener on unbind. The view reference is kept only so that unbind can reach it.
 */
package com.dalberix.dxw.uc.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AccountUnRegisterConfirmDialog_ViewBinding implements Unbinder {
    private AccountUnRegisterConfirmDialog target;

    private View viewReturnIndex;

    @UiThread
    public AccountUnRegisterConfirmDialog_ViewBinding(AccountUnRegisterConfirmDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountUnRegisterConfirmDialog_ViewBinding(final AccountUnRegisterConfirmDialog target, View source) {
        this.target = target;

        View view;
        // Throws if tv_return_index is missing; the message names the handler method that needed
        // it.
        view = Utils.findRequiredView(source, R.id.tv_return_index, "method 'onReturnIndex'");
        viewReturnIndex = view;
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a
        // fast double tap runs onReturnIndex once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturnIndex(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountUnRegisterConfirmDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listener first stops the anonymous class, which holds target, from firing
        // after unbind.
        viewReturnIndex.setOnClickListener(null);
        viewReturnIndex = null;
    }
}
