/*
 * ButterKnife binding for FragmentCallCenter. The constructor looks up three views by id in source
 * and stores them in the fragment's fields, and unbind clears those fields again.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.dalberix.dxw.uc.message.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCallCenter_ViewBinding implements Unbinder {
    private FragmentCallCenter target;

    @UiThread
    public FragmentCallCenter_ViewBinding(FragmentCallCenter target, View source) {
        this.target = target;

        target.ivUserDetail = Utils.findRequiredViewAsType(source, R.id.iv_user_detail, "field 'ivUserDetail'", ImageView.class);
        target.tvMenuPop = Utils.findRequiredViewAsType(source, R.id.tv_menu_pop, "field 'tvMenuPop'", TextView.class);
        target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCallCenter target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserDetail = null;
        target.tvMenuPop = null;
        target.ivRole = null;
    }
}
