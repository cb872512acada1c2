/*
 * Binds the five view fields of FragmentAuthorListBase from the fragment's root view and routes
 * iv_back clicks to onBack through a debouncing listener. unbind nulls those fields and detaches
 * the click listener. Only a two-argument constructor is provided, so the caller must pass the
 * source view.
 */
package com.dalberix.dxw.uc.follow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAuthorListBase_ViewBinding implements Unbinder {
    private FragmentAuthorListBase target;

    private View viewBack;

    @UiThread
    public FragmentAuthorListBase_ViewBinding(final FragmentAuthorListBase target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all five views.
        target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
        target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
        target.rvGuest = Utils.findRequiredViewAsType(source, R.id.rv_guest, "field 'rvGuest'", RecyclerView.class);
        // iv_back is looked up only for its click handler; the fragment holds no field for it.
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
        FragmentAuthorListBase target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, late callbacks such as onFinishRequest must check for null
        // before using them.
        target.vgTitle = null;
        target.tvTitle = null;
        target.tvTeach = null;
        target.slParent = null;
        target.rvGuest = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
