/*
 * Binds the views of DialogCommonTips either from its window's decor view or from a given root
 * view. Each field lookup is a required view, and close-icon taps are sent to onClose through a
 * debouncing listener. unbind nulls every bound field and removes the close listener, and it may
 * be called only once.
 */
package com.dalberix.dxw.account.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogCommonTips_ViewBinding implements Unbinder {
    private DialogCommonTips target;
    private View closeView;

    /**
     * This uses the dialog's window decor view as the search root, so the window must exist and
     * already contain the content views.
     */
    @UiThread
    public DialogCommonTips_ViewBinding(DialogCommonTips tips) {
        this(tips, tips.getWindow().getDecorView());
    }

    @UiThread
    public DialogCommonTips_ViewBinding(final DialogCommonTips tips, View source) {
        this.target = tips;
        // Each lookup fails with the quoted field name if the id is missing or has a different
        // view type.
        tips.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        tips.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
        tips.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tips.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        tips.vgLastTime = Utils.findRequiredViewAsType(source, R.id.vg_last_time, "field 'vgLastTime'", ViewGroup.class);
        tips.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        this.closeView = view;
        // The debouncing wrapper drops taps that arrive in quick succession, so onClose is not
        // triggered repeatedly by multiple taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                tips.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogCommonTips tips = this.target;
        // target becomes null after the first unbind, so a repeat call throws instead of clearing
        // the fields twice.
        if (tips == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            tips.ivAvatar = null;
            tips.vgContent = null;
            tips.tvTitle = null;
            tips.tvDesc = null;
            tips.vgLastTime = null;
            tips.tvOk = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
