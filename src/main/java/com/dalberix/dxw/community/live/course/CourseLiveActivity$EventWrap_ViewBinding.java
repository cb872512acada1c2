/*
 * Wires an EventWrap's eighteen view fields to views under a source view, and releases them later.
 * The fields cover the event price row, the remaining-count and countdown groups, and the
 * subscribe button. EventWrap's constructor calls ButterKnife.bind, which reaches this
 * constructor, and each lookup requires the id to exist with the stated type. unbind nulls the
 * same eighteen fields and clears the stored target, so it may run once; a second call finds the
 * target gone and throws.
 */
package com.dalberix.dxw.community.live.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CourseLiveActivity$EventWrap_ViewBinding implements Unbinder {
  private CourseLiveActivity.EventWrap target;

  @UiThread
  public CourseLiveActivity$EventWrap_ViewBinding(CourseLiveActivity.EventWrap target,
      View source) {
    this.target = target;

    // The activity passes its vg_event group as source, and findViewById also matches the view's
    // own id, so vgEvent ends up as the source view itself.
    target.vgEvent = Utils.findRequiredViewAsType(source, R.id.vg_event, "field 'vgEvent'", ViewGroup.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvEventPrice = Utils.findRequiredViewAsType(source, R.id.tv_event_price, "field 'tvEventPrice'", TextView.class);
    target.tvEventUnit = Utils.findRequiredViewAsType(source, R.id.tv_event_unit, "field 'tvEventUnit'", TextView.class);
    target.tvEventOrign = Utils.findRequiredViewAsType(source, R.id.tv_event_origin, "field 'tvEventOrign'", TextView.class);
    target.tvEventRaise = Utils.findRequiredViewAsType(source, R.id.tv_event_raise, "field 'tvEventRaise'", TextView.class);
    target.tvLastDesc = Utils.findRequiredViewAsType(source, R.id.tv_last_desc, "field 'tvLastDesc'", TextView.class);
    target.vgLastNum = Utils.findRequiredViewAsType(source, R.id.vg_last_num, "field 'vgLastNum'", ViewGroup.class);
    target.tvLastNum = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tvLastNum'", TextView.class);
    target.vgLastTime = Utils.findRequiredViewAsType(source, R.id.vg_last_time, "field 'vgLastTime'", ViewGroup.class);
    target.tvLastDay = Utils.findRequiredViewAsType(source, R.id.tv_last_day, "field 'tvLastDay'", TextView.class);
    target.tvDayDesc = Utils.findRequiredViewAsType(source, R.id.tv_day_desc, "field 'tvDayDesc'", TextView.class);
    target.tvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'tvLastHour'", TextView.class);
    // EventWrap.refreshCountdown shows or hides tvLastDay and tvDayDesc together, and always
    // writes two-digit text into the hour, minute and second views.
    target.tvLastMinite = Utils.findRequiredViewAsType(source, R.id.tv_last_minite, "field 'tvLastMinite'", TextView.class);
    target.tvLastSeconds = Utils.findRequiredViewAsType(source, R.id.tv_last_seconds, "field 'tvLastSeconds'", TextView.class);
    target.vgEventSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_event_subscribe, "field 'vgEventSubscribe'", ViewGroup.class);
    target.tvEventSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_event_subscribe, "field 'tvEventSubscribe'", TextView.class);
    target.tvEventDesc = Utils.findRequiredViewAsType(source, R.id.tv_event_desc, "field 'tvEventDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLiveActivity.EventWrap target = this.target;
    // The null check makes a repeated unbind throw instead of quietly nulling an EventWrap that
    // was already released. The target is cleared before its fields, so the binding keeps no
    // reference afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgEvent = null;
    target.tvPriceType = null;
    target.tvEventPrice = null;
    target.tvEventUnit = null;
    target.tvEventOrign = null;
    target.tvEventRaise = null;
    target.tvLastDesc = null;
    target.vgLastNum = null;
    target.tvLastNum = null;
    target.vgLastTime = null;
    target.tvLastDay = null;
    target.tvDayDesc = null;
    target.tvLastHour = null;
    target.tvLastMinite = null;
    target.tvLastSeconds = null;
    target.vgEventSubscribe = null;
    target.tvEventSubscribe = null;
    target.tvEventDesc = null;
  }
}
