/*
 * Fills a WarnDeleteItemAdapter.Holder with the container, checkbox and description text of one
 * warning row, and unbind sets those three fields back to null. A second unbind on the same
 * instance throws.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class WarnDeleteItemAdapter$Holder_ViewBinding implements Unbinder {
  private WarnDeleteItemAdapter.Holder target;

  @UiThread
  public WarnDeleteItemAdapter$Holder_ViewBinding(WarnDeleteItemAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes ButterKnife fail with a message naming the
    // quoted field.
    target.vgWarnItem = Utils.findRequiredViewAsType(source, R.id.vg_warn_item, "field 'vgWarnItem'", ViewGroup.class);
    target.cbCheckState = Utils.findRequiredViewAsType(source, R.id.cb_check_state, "field 'cbCheckState'", CheckBox.class);
    target.tvWarnDesc = Utils.findRequiredViewAsType(source, R.id.tv_warn_desc, "field 'tvWarnDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnDeleteItemAdapter.Holder target = this.target;
    // target is nulled first, which is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgWarnItem = null;
    target.cbCheckState = null;
    target.tvWarnDesc = null;
  }
}
