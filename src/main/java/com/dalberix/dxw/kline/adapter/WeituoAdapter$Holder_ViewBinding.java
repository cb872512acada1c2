/*
 * Wires the desc, price and volume TextViews and the split-line View of a WeituoAdapter.Holder to
 * their layout ids, and clears all four on unbind. The split line is looked up as a plain View, so
 * only its presence is checked, not its type. Unbinding is allowed once per binding.
 */
package com.dalberix.dxw.kline.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class WeituoAdapter$Holder_ViewBinding implements Unbinder {
  private WeituoAdapter.Holder target;

  @UiThread
  public WeituoAdapter$Holder_ViewBinding(WeituoAdapter.Holder target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVolumn = Utils.findRequiredViewAsType(source, R.id.tv_volumn, "field 'tvVolumn'", TextView.class);
    target.vSplitLine = Utils.findRequiredView(source, R.id.v_split_line, "field 'vSplitLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WeituoAdapter.Holder target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvPrice = null;
    target.tvVolumn = null;
    target.vSplitLine = null;
  }
}
