/*
 * Binds FragmentSingleStockTab's filter row and stock table by id from the given root view, and
 * clears both references on unbind.
 */
package com.dalberix.dxw.startmarket.singlestock;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class FragmentSingleStockTab_ViewBinding implements Unbinder {
  private FragmentSingleStockTab target;

  @UiThread
  public FragmentSingleStockTab_ViewBinding(FragmentSingleStockTab target, View source) {
    this.target = target;

    // The lookup fails at once if either id is missing or has another view type, and names the
    // field in the message.
    target.vgFilter = Utils.findRequiredViewAsType(source, R.id.vg_filter, "field 'vgFilter'", LinearLayout.class);
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewChLayoutWithDisclaimer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSingleStockTab target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgFilter = null;
    target.chContent = null;
  }
}
