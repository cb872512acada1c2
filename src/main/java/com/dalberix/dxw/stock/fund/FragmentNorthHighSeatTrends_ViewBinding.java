/*
 * Butter Knife binding that finds the five views of FragmentNorthHighSeatTrends in the inflated
 * layout by id and assigns them to its fields, throwing if any required view is missing or has the
 * wrong type. unbind nulls the same fields and clears the target, so it can be called only once.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHEditLayout;

public class FragmentNorthHighSeatTrends_ViewBinding implements Unbinder {
    private FragmentNorthHighSeatTrends target;

    @UiThread
    public FragmentNorthHighSeatTrends_ViewBinding(FragmentNorthHighSeatTrends target, View source) {
        this.target = target;

        target.tvSeatDesc = Utils.findRequiredViewAsType(source, R.id.tv_seat_desc, "field 'tvSeatDesc'", TextView.class);
        target.tvSeatTips = Utils.findRequiredViewAsType(source, R.id.tv_seat_tips, "field 'tvSeatTips'", TextView.class);
        target.chSeats = Utils.findRequiredViewAsType(source, R.id.ch_seats, "field 'chSeats'", NewCHEditLayout.class);
        target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentNorthHighSeatTrends target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSeatDesc = null;
        target.tvSeatTips = null;
        target.chSeats = null;
        target.tvFilterDesc = null;
        target.tvFilter = null;
    }
}
