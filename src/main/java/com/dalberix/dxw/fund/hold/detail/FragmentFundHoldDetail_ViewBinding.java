/*
 * Finds the title, tab layout and pager views of FragmentFundHoldDetail under the given root and
 * assigns them to its fields, failing if any view is missing or of the wrong type. The back arrow
 * gets a debounced click listener that calls onBack. unbind undoes all of this by nulling the
 * fields and removing the listener.
 */
package com.dalberix.dxw.fund.hold.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentFundHoldDetail_ViewBinding implements Unbinder {
    private FragmentFundHoldDetail target;

    /**
     * Kept so that unbind can detach the click listener from the back view.
     */
    private View backView;

    @UiThread
    public FragmentFundHoldDetail_ViewBinding(final FragmentFundHoldDetail target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tlLayout'", TabLayout.class);
        target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentFundHoldDetail target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tlLayout = null;
        target.vpPaper = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
