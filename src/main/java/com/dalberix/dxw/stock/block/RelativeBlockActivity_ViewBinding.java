/*
 * Attaches and detaches the activity's seven view fields. A constructor looks each one up by id
 * under a root view and casts it to the field's type, and unbind later sets them all back to null.
 * The one-argument constructor uses the activity window's decor view as that root, so the content
 * layout must already be set when it runs.
 */
package com.dalberix.dxw.stock.block;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RelativeBlockActivity_ViewBinding implements Unbinder {
  private RelativeBlockActivity target;

  @UiThread
  public RelativeBlockActivity_ViewBinding(RelativeBlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelativeBlockActivity_ViewBinding(RelativeBlockActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and the fields must stay in step.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.vgStockPrice = Utils.findRequiredViewAsType(source, R.id.vg_stock_price, "field 'vgStockPrice'", ViewGroup.class);
    target.tvStockPrice = Utils.findRequiredViewAsType(source, R.id.tv_stock_price, "field 'tvStockPrice'", TextView.class);
    target.tvStockRaise = Utils.findRequiredViewAsType(source, R.id.tv_stock_raise, "field 'tvStockRaise'", TextView.class);
    target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    target.lvBlocks = Utils.findRequiredViewAsType(source, R.id.lv_blocks, "field 'lvBlocks'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativeBlockActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvStockName = null;
    target.vgStockPrice = null;
    target.tvStockPrice = null;
    target.tvStockRaise = null;
    target.tvTeach = null;
    target.lvBlocks = null;
  }
}
