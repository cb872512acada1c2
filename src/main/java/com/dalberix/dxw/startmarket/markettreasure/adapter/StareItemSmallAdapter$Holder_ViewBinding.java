/*
 * Connects a StareItemSmallAdapter.Holder to its parent group, content text and arrow image. Each
 * view is looked up by id, and a missing view or a view of the wrong type makes the lookup fail.
 * unbind nulls the same three fields after checking that it has not already run.
 */
package com.dalberix.dxw.startmarket.markettreasure.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.text.DxwSpanTextView;

public class StareItemSmallAdapter$Holder_ViewBinding implements Unbinder {
  private StareItemSmallAdapter.Holder target;

  @UiThread
  public StareItemSmallAdapter$Holder_ViewBinding(StareItemSmallAdapter.Holder target, View source) {
    this.target = target;

    target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", ViewGroup.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", DxwSpanTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StareItemSmallAdapter.Holder target = this.target;
    // Nulling target first makes any repeated unbind throw, so unbinding happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgParent = null;
    target.tvContent = null;
    target.ivArrow = null;
  }
}
