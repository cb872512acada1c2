/*
 * Connects the activity's iv_back view to onBack through a debouncing click listener and detaches
 * it on unbind. The view is kept only for that detaching.
 */
package com.dalberix.dxw.uc.follow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ConsultGuestActivity_ViewBinding implements Unbinder {
    private ConsultGuestActivity target;

    private View viewBack;

    @UiThread
    public ConsultGuestActivity_ViewBinding(ConsultGuestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultGuestActivity_ViewBinding(final ConsultGuestActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_back is absent from the searched view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultGuestActivity target = this.target;
        // unbind works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
