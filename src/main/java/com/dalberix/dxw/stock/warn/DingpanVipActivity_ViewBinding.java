/*
 * Fills the eight view fields of a DingpanVipActivity from a root view and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the root. Each lookup throws if its
 * id is absent or the view is not of the field's type. No listeners are attached here, because the
 * activity wires its own clicks in buildContentView and showVipData, so unbind only nulls fields.
 */
package com.dalberix.dxw.stock.warn;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DingpanVipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where null marks bindings already released.
   */
  private DingpanVipActivity target;

  @UiThread
  public DingpanVipActivity_ViewBinding(DingpanVipActivity target) {
		this(target, target.getWindow().getDecorView());
	}

  @UiThread
  public DingpanVipActivity_ViewBinding(DingpanVipActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTeach = Utils.findRequiredViewAsType(source, R.id.iv_teach, "field 'ivTeach'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    target.lvFouctions = Utils.findRequiredViewAsType(source, R.id.lv_fouctions, "field 'lvFouctions'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingpanVipActivity target = this.target;
    // A second unbind lands here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTeach = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvTips = null;
    target.tvBuy = null;
    target.tvInstructions = null;
    target.lvFouctions = null;
  }
}
