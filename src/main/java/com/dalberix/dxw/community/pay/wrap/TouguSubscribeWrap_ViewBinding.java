/*
 * Connects the fifteen view fields of TouguSubscribeWrap to views under a source view, and clears
 * them on unbind. ButterKnife.bind in that class finds this class by name and calls this
 * constructor.
 */
package com.dalberix.dxw.community.pay.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TouguSubscribeWrap_ViewBinding implements Unbinder {
  private TouguSubscribeWrap target;

  @UiThread
  public TouguSubscribeWrap_ViewBinding(TouguSubscribeWrap target, View source) {
    this.target = target;

    // The read-description pair is looked up as optional, so a layout without these ids leaves
    // them null instead of failing; the wrap's null check on vgReadDesc relies on this.
    target.vgReadDesc = Utils.findOptionalViewAsType(source, R.id.vg_read_desc, "field 'vgReadDesc'", ViewGroup.class);
    target.tvReadDesc = Utils.findOptionalViewAsType(source, R.id.tv_read_desc, "field 'tvReadDesc'", TextView.class);
    // Every other lookup is required and throws if the id is absent or the view has the wrong
    // type, so these fields are non-null after construction.
    target.tvSubscribeTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'tvSubscribeTitle'", TextView.class);
    target.tvSubscribeDesc = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_desc, "field 'tvSubscribeDesc'", TextView.class);
    target.tvSubscrie = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscrie'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.vgLearn = Utils.findRequiredViewAsType(source, R.id.vg_learn, "field 'vgLearn'", ViewGroup.class);
    target.tvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tvLearn'", TextView.class);
    target.tvLearnVideo = Utils.findRequiredViewAsType(source, R.id.tv_learn_video, "field 'tvLearnVideo'", TextView.class);
    // The split line is taken as a plain View, so no type check or cast applies to it.
    target.vLearnSplit = Utils.findRequiredView(source, R.id.v_learn_split, "field 'vLearnSplit'");
    target.tvProductTips = Utils.findRequiredViewAsType(source, R.id.tv_product_tips, "field 'tvProductTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouguSubscribeWrap target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields, so the binding
    // keeps no link to the wrap.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgReadDesc = null;
    target.tvReadDesc = null;
    target.tvSubscribeTitle = null;
    target.tvSubscribeDesc = null;
    target.tvSubscrie = null;
    target.tvSecond = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.ivIcon = null;
    target.tvOrigin = null;
    target.vgLearn = null;
    target.tvLearn = null;
    target.tvLearnVideo = null;
    target.vLearnSplit = null;
    target.tvProductTips = null;
  }
}
