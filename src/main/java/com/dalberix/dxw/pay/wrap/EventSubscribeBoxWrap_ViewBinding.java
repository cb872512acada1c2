/*
 * Connects the view fields of an EventSubscribeBoxWrap to views found by id in a source view, and
 * clears them again on unbind. The constructor looks up each id once. A missing optional id leaves
 * its field null, while a missing or mistyped required id makes the lookup throw. unbind nulls
 * every field it set and then drops its own target, so it can run only once and the wrap must not
 * draw afterwards.
 */
package com.dalberix.dxw.pay.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class EventSubscribeBoxWrap_ViewBinding implements Unbinder {
  private EventSubscribeBoxWrap target;

  @UiThread
  public EventSubscribeBoxWrap_ViewBinding(EventSubscribeBoxWrap target, View source) {
    this.target = target;

    // The read-description group and its text use optional lookups that match their @Nullable
    // fields, so a layout without them binds without error.
    target.vgReadDesc = Utils.findOptionalViewAsType(source, R.id.vg_read_desc, "field 'vgReadDesc'", ViewGroup.class);
    target.tvReadDesc = Utils.findOptionalViewAsType(source, R.id.tv_read_desc, "field 'tvReadDesc'", TextView.class);
    // Each remaining view is required; the quoted string names the field in the exception raised
    // when the id is missing or the view has another type.
    target.vgParentInner = Utils.findRequiredViewAsType(source, R.id.vg_parent_inner, "field 'vgParentInner'", ViewGroup.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.ivEventImg = Utils.findRequiredViewAsType(source, R.id.iv_event_img, "field 'ivEventImg'", ImageView.class);
    target.tvProductIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_intro, "field 'tvProductIntro'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductTips = Utils.findRequiredViewAsType(source, R.id.tv_product_tips, "field 'tvProductTips'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.tvProductOrigin = Utils.findRequiredViewAsType(source, R.id.tv_product_origin, "field 'tvProductOrigin'", TextView.class);
    target.vgEventType = Utils.findRequiredViewAsType(source, R.id.vg_event_type, "field 'vgEventType'", ViewGroup.class);
    target.ivEventType = Utils.findRequiredViewAsType(source, R.id.iv_event_type, "field 'ivEventType'", ImageView.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'tvEventType'", TextView.class);
    target.vgProductGift = Utils.findRequiredViewAsType(source, R.id.vg_product_gift, "field 'vgProductGift'", ViewGroup.class);
    target.tvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'tvGiftDesc'", TextView.class);
    target.tvLastDesc = Utils.findRequiredViewAsType(source, R.id.tv_last_desc, "field 'tvLastDesc'", TextView.class);
    target.tvLastDay = Utils.findRequiredViewAsType(source, R.id.tv_last_day, "field 'tvLastDay'", TextView.class);
    target.tvDayDesc = Utils.findRequiredViewAsType(source, R.id.tv_day_desc, "field 'tvDayDesc'", TextView.class);
    target.tvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'tvLastHour'", TextView.class);
    target.tvLastMinite = Utils.findRequiredViewAsType(source, R.id.tv_last_minite, "field 'tvLastMinite'", TextView.class);
    target.tvLastSeconds = Utils.findRequiredViewAsType(source, R.id.tv_last_seconds, "field 'tvLastSeconds'", TextView.class);
    target.vgSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_subscribe, "field 'vgSubscribe'", ViewGroup.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.tvExpireDesc = Utils.findRequiredViewAsType(source, R.id.tv_expire_desc, "field 'tvExpireDesc'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvSubscribeTips = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_tips, "field 'tvSubscribeTips'", TextView.class);
    target.tvSubscribeUsers = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_users, "field 'tvSubscribeUsers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so its fields can still be cleared after this.target has been
    // reset.
    EventSubscribeBoxWrap target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every view field is null, so setData and setStype must not be called
    // on this wrap again.
    target.vgReadDesc = null;
    target.tvReadDesc = null;
    target.vgParentInner = null;
    target.tvProductTitle = null;
    target.ivEventImg = null;
    target.tvProductIntro = null;
    target.tvProductName = null;
    target.tvProductTips = null;
    target.tvProductPrice = null;
    target.tvProductUnit = null;
    target.tvProductOrigin = null;
    target.vgEventType = null;
    target.ivEventType = null;
    target.tvEventType = null;
    target.vgProductGift = null;
    target.tvGiftDesc = null;
    target.tvLastDesc = null;
    target.tvLastDay = null;
    target.tvDayDesc = null;
    target.tvLastHour = null;
    target.tvLastMinite = null;
    target.tvLastSeconds = null;
    target.vgSubscribe = null;
    target.tvSubscribe = null;
    target.tvExpireDesc = null;
    target.tvSecond = null;
    target.tvSubscribeTips = null;
    target.tvSubscribeUsers = null;
  }
}
