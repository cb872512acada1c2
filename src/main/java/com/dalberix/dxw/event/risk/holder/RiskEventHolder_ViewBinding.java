/*
 * Binds RiskEventHolder's six view fields. The constructor finds each id in the source view,
 * checks the type where a class is given, and assigns the view to the holder. unbind() nulls every
 * field and the target, and throws IllegalStateException if it is called again.
 */
package com.dalberix.dxw.event.risk.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class RiskEventHolder_ViewBinding implements Unbinder {
  private RiskEventHolder target;

  @UiThread
  public RiskEventHolder_ViewBinding(RiskEventHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.vgTable = Utils.findRequiredViewAsType(source, R.id.vg_table, "field 'vgTable'", ViewGroup.class);
    // ll_table must be a ListLinearLayout, because the holder sets the table adapter on it.
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", ListLinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskEventHolder target = this.target;
    // Once target is null the bindings are already cleared, so a repeated unbind is rejected
    // rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvType = null;
    target.vgTable = null;
    target.llTable = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
