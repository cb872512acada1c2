/*
 * Connects FragmentNorthFilterResult to its layout when constructed. Five views are assigned to
 * fragment fields, the back icon gets a debounced click that calls onBack, and mKeyColor is read
 * from a colour resource. unbind clears the view fields and removes the click listener.
 */
package com.dalberix.dxw.stock.fund;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;

/**
 * Binds the views, the back click and the key color of FragmentNorthFilterResult. unbind releases them.
 */
public class FragmentNorthFilterResult_ViewBinding implements Unbinder {
    private FragmentNorthFilterResult target;
    /**
     * Kept only so that unbind can remove the click listener from the same view.
     */
    private View viewIvBack;

    @UiThread
    public FragmentNorthFilterResult_ViewBinding(final FragmentNorthFilterResult target, View source) {
        this.target = target;

        target.llConditions = Utils.findRequiredViewAsType(source, R.id.ll_conditions, "field 'llConditions'", ListLinearLayout.class);
        target.vgDateSwitch = Utils.findRequiredViewAsType(source, R.id.vg_date_switch, "field 'vgDateSwitch'", ViewGroup.class);
        target.chStocks = Utils.findRequiredViewAsType(source, R.id.ch_stocks, "field 'chStocks'", NewCHLayout.class);
        target.tvStockResult = Utils.findRequiredViewAsType(source, R.id.tv_stock_result, "field 'tvStockResult'", TextView.class);
        target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
        View view;
        // The description names the method, so a missing back icon reports that onBack could not
        // be bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        viewIvBack = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap does not call onBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        Context context = source.getContext();
        // The colour is resolved once from the source view's context. unbind leaves mKeyColor as
        // it is, since it holds no view.
        target.mKeyColor = ContextCompat.getColor(context, R.color.color_f2233b);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentNorthFilterResult target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llConditions = null;
        target.vgDateSwitch = null;
        target.chStocks = null;
        target.tvStockResult = null;
        target.tvModify = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
