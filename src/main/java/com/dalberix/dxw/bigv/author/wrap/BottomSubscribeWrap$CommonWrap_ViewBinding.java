/*
 * Binding class ButterKnife uses for BottomSubscribeWrap.CommonWrap, found by the nested class
 * name joined with $. The constructor fills the seven price and subscribe views from the group
 * passed to CommonWrap, and unbind clears them.
 */
package com.dalberix.dxw.bigv.author.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BottomSubscribeWrap$CommonWrap_ViewBinding implements Unbinder {
  private BottomSubscribeWrap.CommonWrap target;

  @UiThread
  public BottomSubscribeWrap$CommonWrap_ViewBinding(BottomSubscribeWrap.CommonWrap target,
      View source) {
    this.target = target;

    // All seven lookups are required, so the common layout must contain each id or construction
    // throws.
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    // The field tvOrignPrice is bound to the id tv_price_origin; the names differ, so search by id
    // when editing the layout.
    target.tvOrignPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tvOrignPrice'", TextView.class);
    target.tvTrainTime = Utils.findRequiredViewAsType(source, R.id.tv_train_time, "field 'tvTrainTime'", TextView.class);
    target.vgSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_subscribe, "field 'vgSubscribe'", ViewGroup.class);
    target.tvCourseSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_course_subscribe, "field 'tvCourseSubscribe'", TextView.class);
    target.tvTrainDesc = Utils.findRequiredViewAsType(source, R.id.tv_train_desc, "field 'tvTrainDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSubscribeWrap.CommonWrap target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoursePrice = null;
    target.tvPriceUnit = null;
    target.tvOrignPrice = null;
    target.tvTrainTime = null;
    target.vgSubscribe = null;
    target.tvCourseSubscribe = null;
    target.tvTrainDesc = null;
  }
}
