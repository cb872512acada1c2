/*
 * Binds the four view fields of FragmentBaseStockIndex from a source view and clears them again in
 * unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.dalberix.dxw.stock.featruestock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;

public class FragmentBaseStockIndex_ViewBinding implements Unbinder {
	private FragmentBaseStockIndex target;

	@UiThread
	public FragmentBaseStockIndex_ViewBinding(FragmentBaseStockIndex target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from the layout or the view has another type, and
		// the field name appears in the message.
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
		target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
		target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragmentBaseStockIndex target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind call fail with the exception above.
		this.target = null;

		target.ivBack = null;
		target.tvCenter = null;
		target.tvTeach = null;
		target.chContent = null;
	}
}
