/*
 * Finds the chart layout by id in a source view and assigns it to an IndexGongXianWrap's chLayout;
 * unbind sets that field back to null.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class IndexGongXianWrap_ViewBinding implements Unbinder {
  private IndexGongXianWrap target;

  @UiThread
  public IndexGongXianWrap_ViewBinding(IndexGongXianWrap target, View source) {
    this.target = target;

    target.chLayout = Utils.findRequiredViewAsType(source, R.id.ch_gongxian, "field 'chLayout'", NewChLayoutWithDisclaimer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexGongXianWrap target = this.target;
    // Bindings can be cleared only once: target is set to null on the first call, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chLayout = null;
  }
}
