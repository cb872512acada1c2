/*
 * Wires the views of the one-key login bottom bar into a MobileOneKeyLoginWrap.BottomWrap and
 * undoes that wiring. The constructor looks up five views by id and stores them in the target's
 * fields. It then looks up five tappable views, keeps each in its own field and attaches a
 * debouncing click listener that forwards to the matching target method. unbind reverses both
 * steps and can run only once per binding.
 */
package com.dalberix.dxw.common.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MobileOneKeyLoginWrap$BottomWrap_ViewBinding implements Unbinder {
    private MobileOneKeyLoginWrap.BottomWrap target;

    /**
     * Each tappable view is kept here only so unbind can detach its listener; the target has no
     * field for it.
     */
    private View viewLoginQq;

    private View viewLoginWeixin;

    private View viewLoginHuawei;

    private View viewLoginCode;

    private View viewLoginPwd;

    @UiThread
    public MobileOneKeyLoginWrap$BottomWrap_ViewBinding(final MobileOneKeyLoginWrap.BottomWrap target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is absent from source or, for the typed lookups, if
        // the view is not of the given class; the quoted string only names the member in that
        // error.
        target.vgLoginThird = Utils.findRequiredViewAsType(source, R.id.vg_login_third, "field 'vgLoginThird'", ViewGroup.class);
        target.vgLoginHuawei = Utils.findRequiredViewAsType(source, R.id.vg_login_huawei, "field 'vgLoginHuawei'", ViewGroup.class);
        target.tvTipsHw = Utils.findRequiredViewAsType(source, R.id.tv_tips_hw, "field 'tvTipsHw'", TextView.class);
        target.tvTipsQq = Utils.findRequiredViewAsType(source, R.id.tv_tips_qq, "field 'tvTipsQq'", TextView.class);
        target.tvTipsWx = Utils.findRequiredViewAsType(source, R.id.tv_tips_wx, "field 'tvTipsWx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'onLoginPwd'");
        viewLoginPwd = view;
        // The debouncing listener drops a repeat tap that arrives before the first one has been
        // handled, so a double tap reaches onLoginPwd once; every button below uses the same
        // wrapper.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginPwd(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_code, "method 'onLoginCode'");
        viewLoginCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginCode(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_huawei, "method 'onLoginHw'");
        viewLoginHuawei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginHw(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_weixin, "method 'onLoginWx'");
        viewLoginWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginWx(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onLoginQq'");
        viewLoginQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginQq(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileOneKeyLoginWrap.BottomWrap target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgLoginThird = null;
        target.vgLoginHuawei = null;
        target.tvTipsHw = null;
        target.tvTipsQq = null;
        target.tvTipsWx = null;

        // Detaching the listeners releases the anonymous classes that hold target, so the views no
        // longer reach the wrapper.
        viewLoginPwd.setOnClickListener(null);
        viewLoginPwd = null;
        viewLoginCode.setOnClickListener(null);
        viewLoginCode = null;
        viewLoginHuawei.setOnClickListener(null);
        viewLoginHuawei = null;
        viewLoginWeixin.setOnClickListener(null);
        viewLoginWeixin = null;
        viewLoginQq.setOnClickListener(null);
        viewLoginQq = null;
    }
}
