/*
 * Connects PushTipsDialog's close icon, content text and two buttons to their layout ids, and
 * releases them on unbind.
 */
package com.dalberix.dxw.uc.balance.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class PushTipsDialog_ViewBinding implements Unbinder {
	private PushTipsDialog target;

	@UiThread
	public PushTipsDialog_ViewBinding(PushTipsDialog target) {
		// Uses the dialog's window decor view as the search root.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PushTipsDialog_ViewBinding(PushTipsDialog target, View source) {
		this.target = target;

		target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
		// Each lookup requires a view of that id and type under source; the quoted name identifies
		// the field in the failure message.
		target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancel'", TextView.class);
		target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PushTipsDialog target = this.target;
		// A second unbind throws; after the first call, all four fields are null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivClose = null;
		target.tvContent = null;
		target.tvCancel = null;
		target.tvOk = null;
	}
}
