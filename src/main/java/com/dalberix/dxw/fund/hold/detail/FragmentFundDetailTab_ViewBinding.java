/*
 * Connects FragmentFundDetailTab's chContent field to the ch_content view under the given root,
 * failing if that view is missing or of another type, and clears the field again in unbind.
 */
package com.dalberix.dxw.fund.hold.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class FragmentFundDetailTab_ViewBinding implements Unbinder {
    private FragmentFundDetailTab target;

    @UiThread
    public FragmentFundDetailTab_ViewBinding(FragmentFundDetailTab target, View source) {
        this.target = target;

        target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewChLayoutWithDisclaimer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentFundDetailTab target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chContent = null;
    }
}
