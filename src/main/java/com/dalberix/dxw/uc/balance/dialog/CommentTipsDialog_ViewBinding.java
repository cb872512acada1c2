/*
 * Connects CommentTipsDialog's tvCancel and tvOk fields to the views with ids tv_cancle and tv_ok,
 * and clears them again on unbind.
 */
package com.dalberix.dxw.uc.balance.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CommentTipsDialog_ViewBinding implements Unbinder {
	private CommentTipsDialog target;

	@UiThread
	public CommentTipsDialog_ViewBinding(CommentTipsDialog target) {
		// With no explicit root given, the lookup searches the dialog's whole window decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommentTipsDialog_ViewBinding(CommentTipsDialog target, View source) {
		this.target = target;

		target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancel'", TextView.class);
		target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CommentTipsDialog target = this.target;
		// A second unbind call fails here, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvCancel = null;
		target.tvOk = null;
	}
}
