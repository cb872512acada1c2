/*
 * Binds FundChiCangWrap's title text and holdings table fields from an inflated view;
 * ButterKnife.bind looks up this class for that target. unbind clears both fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.dalberix.dxw.fund.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;

public class FundChiCangWrap_ViewBinding implements Unbinder {
    private FundChiCangWrap target;

    @UiThread
    public FundChiCangWrap_ViewBinding(FundChiCangWrap target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another view type, and names
        // the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayoutUnScroll.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FundChiCangWrap target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.chContent = null;
    }
}
