/*
 * Assigns HubiTipsDialog's four bound fields from a root view by id and type. On unbind it nulls
 * them, so the dialog no longer holds the views.
 */
package com.dalberix.dxw.uc.balance.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HubiTipsDialog_ViewBinding implements Unbinder {
	private HubiTipsDialog target;

	@UiThread
	public HubiTipsDialog_ViewBinding(HubiTipsDialog target) {
		// The single-argument form searches the dialog's window decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HubiTipsDialog_ViewBinding(HubiTipsDialog target, View source) {
		this.target = target;

		// Each lookup requires a view with that id and type to exist; the quoted field name labels
		// the error if it does not.
		target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
		target.tvRewordHubi = Utils.findRequiredViewAsType(source, R.id.tv_reward_hubi, "field 'tvRewordHubi'", TextView.class);
		target.lvHubi = Utils.findRequiredViewAsType(source, R.id.lv_hubi, "field 'lvHubi'", ListView.class);
		target.tvHubiDetail = Utils.findRequiredViewAsType(source, R.id.tv_hubi_detail, "field 'tvHubiDetail'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HubiTipsDialog target = this.target;
		// Unbinding twice throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivClose = null;
		target.tvRewordHubi = null;
		target.lvHubi = null;
		target.tvHubiDetail = null;
	}
}
