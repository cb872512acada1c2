/*
 * Finds four views of MasukuraWrap's layout by id: vTopSpace as a plain View, two TextViews and a
 * RecyclerView. Construction fails if any of them is missing or has the wrong type. unbind() nulls
 * the four fields and the stored target.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MasukuraWrap_ViewBinding implements Unbinder {
  private MasukuraWrap target;

  @UiThread
  public MasukuraWrap_ViewBinding(MasukuraWrap target, View source) {
    this.target = target;

    target.vTopSpace = Utils.findRequiredView(source, R.id.v_top_space, "field 'vTopSpace'");
    target.tvMasukuraTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvMasukuraTitle'", TextView.class);
    target.tvMasukuraMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMasukuraMore'", TextView.class);
    target.rvMasukura = Utils.findRequiredViewAsType(source, R.id.rv_masukura, "field 'rvMasukura'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled before the fields are cleared. A repeat call finds null
    // and throws instead of clearing twice.
    MasukuraWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopSpace = null;
    target.tvMasukuraTitle = null;
    target.tvMasukuraMore = null;
    target.rvMasukura = null;
  }
}
