/*
 * Binds the three text views of an empty-state block to an EmptyWrap and clears them again on
 * unbind; ButterKnife.bind in EmptyWrap's constructor ends up in this constructor.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BangdanGroupAdapter$EmptyWrap_ViewBinding implements Unbinder {
  private BangdanGroupAdapter.EmptyWrap target;

  @UiThread
  public BangdanGroupAdapter$EmptyWrap_ViewBinding(BangdanGroupAdapter.EmptyWrap target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another type, so any layout
    // passed to EmptyWrap must contain all three views.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangdanGroupAdapter.EmptyWrap target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;
    target.tvTips = null;
    target.tvModify = null;
  }
}
