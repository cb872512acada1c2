/*
 * Fills the four view fields of a ComplaintPopWrap from the inflated popup layout and clears them
 * on unbind. unbind works only once, because it nulls its own target reference before clearing the
 * fields.
 */
package com.dalberix.dxw.bigv.complaits.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ComplaintPopWrap_ViewBinding implements Unbinder {
  private ComplaintPopWrap target;

  @UiThread
  public ComplaintPopWrap_ViewBinding(ComplaintPopWrap target, View source) {
    this.target = target;

    target.vgRefuseMsg = Utils.findRequiredViewAsType(source, R.id.vg_refuse_msg, "field 'vgRefuseMsg'", ViewGroup.class);
    // The field ivRefreshMsg is bound to the view with id iv_refuse_msg; a missing or mistyped
    // view makes the lookup throw.
    target.ivRefreshMsg = Utils.findRequiredViewAsType(source, R.id.iv_refuse_msg, "field 'ivRefreshMsg'", ImageView.class);
    target.vgComplaint = Utils.findRequiredViewAsType(source, R.id.vg_complaint, "field 'vgComplaint'", ViewGroup.class);
    target.vgReport = Utils.findRequiredViewAsType(source, R.id.vg_report, "field 'vgReport'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintPopWrap target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vgRefuseMsg = null;
    target.ivRefreshMsg = null;
    target.vgComplaint = null;
    target.vgReport = null;
  }
}
