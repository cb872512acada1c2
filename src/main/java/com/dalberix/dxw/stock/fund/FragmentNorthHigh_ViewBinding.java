/*
 * Butter Knife binding that finds the four TextViews of FragmentNorthHigh in the inflated layout
 * and assigns them to its fields, throwing if any required view is missing or has the wrong type.
 * unbind nulls them and clears the target, so a second call throws.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentNorthHigh_ViewBinding implements Unbinder {
    private FragmentNorthHigh target;

    @UiThread
    public FragmentNorthHigh_ViewBinding(FragmentNorthHigh target, View source) {
        this.target = target;

        target.tvFeatureStocks = Utils.findRequiredViewAsType(source, R.id.tv_featured_stocks, "field 'tvFeatureStocks'", TextView.class);
        target.tvDianosisStocks = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_stocks, "field 'tvDianosisStocks'", TextView.class);
        target.tvFeaturedPick = Utils.findRequiredViewAsType(source, R.id.tv_featured_pick, "field 'tvFeaturedPick'", TextView.class);
        target.tvSeatTrends = Utils.findRequiredViewAsType(source, R.id.tv_seat_trends, "field 'tvSeatTrends'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentNorthHigh target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFeatureStocks = null;
        target.tvDianosisStocks = null;
        target.tvFeaturedPick = null;
        target.tvSeatTrends = null;
    }
}
