/*
 * Connects a GuxingContentHolder's four annotated fields to views found by ID in the given source
 * view, and clears them again on unbind. Butter Knife's findRequiredViewAsType fails at bind time
 * if an ID is missing or the view has the wrong type, so the layout must contain all four views.
 * The binding keeps a reference to its target holder until unbind clears it.
 */
package com.dalberix.dxw.stock.detail.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;

public class GuxingContentHolder_ViewBinding implements Unbinder {
  private GuxingContentHolder target;

  @UiThread
  public GuxingContentHolder_ViewBinding(GuxingContentHolder target, View source) {
    this.target = target;

    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayoutUnScroll.class);
    target.vgNoData = Utils.findRequiredViewAsType(source, R.id.vg_no_data, "field 'vgNoData'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuxingContentHolder target = this.target;
    // A second unbind throws, because the target reference was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.tvContentTitle = null;
    target.chContent = null;
    target.vgNoData = null;
  }
}
