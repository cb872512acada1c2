/*
 * Binds the title, tips, date switcher and table views of FragmentNorthFeatureStockMore and routes
 * taps on the back icon to its onBack method; unbind undoes all of this. The constructor must run
 * first, and unbind may run only once. Besides clearing the fields, unbind also removes the click
 * listener.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;

public class FragmentNorthFeatureStockMore_ViewBinding implements Unbinder {
	private FragmentNorthFeatureStockMore target;

	private View backView;

	@UiThread
	public FragmentNorthFeatureStockMore_ViewBinding(final FragmentNorthFeatureStockMore target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
		target.vgDateSwitch = Utils.findRequiredViewAsType(source, R.id.vg_date_switch, "field 'vgDateSwitch'", ViewGroup.class);
		target.chStocks = Utils.findRequiredViewAsType(source, R.id.ch_stocks, "field 'chStocks'", NewCHLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
		// Kept so that unbind can detach the click listener later.
		backView = view;
		// The debouncing listener drops a tap that arrives right after another, so a fast double
		// tap does not call onBack twice.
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
		FragmentNorthFeatureStockMore target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvTips = null;
		target.vgDateSwitch = null;
		target.chStocks = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
