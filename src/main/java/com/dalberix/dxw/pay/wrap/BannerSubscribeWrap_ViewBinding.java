/*
 * Assigns each view field of BannerSubscribeWrap from a source view and later clears them. The
 * constructor fills every field by id and expected type. unbind drops the target and nulls the
 * same fields so the views can be released, and it may run only once.
 */
package com.dalberix.dxw.pay.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BannerSubscribeWrap_ViewBinding implements Unbinder {
  private BannerSubscribeWrap target;

  @UiThread
  public BannerSubscribeWrap_ViewBinding(BannerSubscribeWrap target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so a layout missing any of these ids breaks binding at once.
    target.vgParentInner = Utils.findRequiredViewAsType(source, R.id.vg_parent_inner, "field 'vgParentInner'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLastDesc = Utils.findRequiredViewAsType(source, R.id.tv_last_desc, "field 'tvLastDesc'", TextView.class);
    target.tvLastDay = Utils.findRequiredViewAsType(source, R.id.tv_last_day, "field 'tvLastDay'", TextView.class);
    target.tvDayDesc = Utils.findRequiredViewAsType(source, R.id.tv_day_desc, "field 'tvDayDesc'", TextView.class);
    target.tvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'tvLastHour'", TextView.class);
    target.tvLastMinite = Utils.findRequiredViewAsType(source, R.id.tv_last_minite, "field 'tvLastMinite'", TextView.class);
    target.tvLastSeconds = Utils.findRequiredViewAsType(source, R.id.tv_last_seconds, "field 'tvLastSeconds'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerSubscribeWrap target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgParentInner = null;
    target.tvTitle = null;
    target.tvLastDesc = null;
    target.tvLastDay = null;
    target.tvDayDesc = null;
    target.tvLastHour = null;
    target.tvLastMinite = null;
    target.tvLastSeconds = null;
    target.tvSubscribe = null;
  }
}
