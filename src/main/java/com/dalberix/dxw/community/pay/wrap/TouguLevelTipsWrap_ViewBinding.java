/*
 * Connects the six view fields of TouguLevelTipsWrap to views found under a source view, and
 * clears them again on unbind. ButterKnife.bind in that class finds this class by name and calls
 * this constructor.
 */
package com.dalberix.dxw.community.pay.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TouguLevelTipsWrap_ViewBinding implements Unbinder {
  private TouguLevelTipsWrap target;

  @UiThread
  public TouguLevelTipsWrap_ViewBinding(TouguLevelTipsWrap target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the wrap's fields are non-null once binding succeeds.
    target.tvSubscribeTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'tvSubscribeTitle'", TextView.class);
    target.tvSubscribeDesc = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_desc, "field 'tvSubscribeDesc'", TextView.class);
    target.vgPrice = Utils.findRequiredViewAsType(source, R.id.vg_price, "field 'vgPrice'", ViewGroup.class);
    target.tvSubscrie = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscrie'", TextView.class);
    target.vgLearn = Utils.findRequiredViewAsType(source, R.id.vg_learn, "field 'vgLearn'", ViewGroup.class);
    target.tvProductTips = Utils.findRequiredViewAsType(source, R.id.tv_product_tips, "field 'tvProductTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouguLevelTipsWrap target = this.target;
    // A second unbind call throws instead of passing silently. The target reference is cleared
    // before the fields, so the binding keeps no link to the wrap afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubscribeTitle = null;
    target.tvSubscribeDesc = null;
    target.vgPrice = null;
    target.tvSubscrie = null;
    target.vgLearn = null;
    target.tvProductTips = null;
  }
}
