/*
 * Finds the filter RecyclerView and the chart layout by id in a source view and assigns them to an
 * IndexChengFenWrap's fields; unbind sets both fields back to null.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class IndexChengFenWrap_ViewBinding implements Unbinder {
  private IndexChengFenWrap target;

  @UiThread
  public IndexChengFenWrap_ViewBinding(IndexChengFenWrap target, View source) {
    this.target = target;

    // The layout must contain both views: findRequiredViewAsType throws when an id is missing or
    // the view has another type.
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_chengfen_filter, "field 'rvFilter'", RecyclerView.class);
    target.chLayout = Utils.findRequiredViewAsType(source, R.id.ch_chengfen, "field 'chLayout'", NewChLayoutWithDisclaimer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexChengFenWrap target = this.target;
    // Target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilter = null;
    target.chLayout = null;
  }
}
