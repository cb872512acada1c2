/*
 * Connects `StockGuxingWrap`'s six annotated fields to views found in the source view by id, and
 * `unbind` releases them again. `ButterKnife.bind` on the wrap is what creates this binding.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class StockGuxingWrap_ViewBinding implements Unbinder {
  private StockGuxingWrap target;

  @UiThread
  public StockGuxingWrap_ViewBinding(StockGuxingWrap target, View source) {
    this.target = target;

    // Butter Knife's `findRequiredViewAsType` throws if the id is absent or the view has another
    // type; the quoted text names the field in that error.
    target.tvFoldGuxing = Utils.findRequiredViewAsType(source, R.id.tv_fold_guxing, "field 'tvFoldGuxing'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderScore = Utils.findRequiredViewAsType(source, R.id.tv_header_score, "field 'tvHeaderScore'", TextView.class);
    target.tvHeaderDesc = Utils.findRequiredViewAsType(source, R.id.tv_header_desc, "field 'tvHeaderDesc'", TextView.class);
    target.rvHeaderContent = Utils.findRequiredViewAsType(source, R.id.rv_header_content, "field 'rvHeaderContent'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockGuxingWrap target = this.target;
    // A second `unbind` fails here, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFoldGuxing = null;
    target.tvHeaderTitle = null;
    target.tvHeaderScore = null;
    target.tvHeaderDesc = null;
    target.rvHeaderContent = null;
    target.llContent = null;
  }
}
