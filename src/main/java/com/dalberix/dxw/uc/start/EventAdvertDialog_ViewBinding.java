/*
 * Links each @BindView field of EventAdvertDialog to its view in the dialog layout and clears the
 * links again. The two-argument constructor, which ButterKnife.bind(target, source) calls with the
 * inflated content view, looks up every id under source and assigns the typed view to the matching
 * field. The one-argument form searches the window's decor view instead. unbind detaches the
 * target and nulls the same fields, so it can succeed only once for each binding.
 */
package com.dalberix.dxw.uc.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class EventAdvertDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the binding as already cleared.
   */
  private EventAdvertDialog target;

  @UiThread
  public EventAdvertDialog_ViewBinding(EventAdvertDialog target) {
    // Uses the whole window's view tree as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventAdvertDialog_ViewBinding(EventAdvertDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or its view is not of the requested
    // class; the quoted string names the field in that error.
    target.tvHeader1 = Utils.findRequiredViewAsType(source, R.id.tv_header_1, "field 'tvHeader1'", TextView.class);
    target.vgHeader2 = Utils.findRequiredViewAsType(source, R.id.vg_header_2, "field 'vgHeader2'", ViewGroup.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.vgEventType = Utils.findRequiredViewAsType(source, R.id.vg_event_type, "field 'vgEventType'", ViewGroup.class);
    target.ivEventType = Utils.findRequiredViewAsType(source, R.id.iv_event_type, "field 'ivEventType'", ImageView.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'tvEventType'", TextView.class);
    target.vgProductGift = Utils.findRequiredViewAsType(source, R.id.vg_product_gift, "field 'vgProductGift'", ViewGroup.class);
    target.tvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'tvGiftDesc'", TextView.class);
    target.vgLastTime = Utils.findRequiredViewAsType(source, R.id.vg_last_time, "field 'vgLastTime'", ViewGroup.class);
    target.tvLastDesc = Utils.findRequiredViewAsType(source, R.id.tv_last_desc, "field 'tvLastDesc'", TextView.class);
    target.tvLastDay = Utils.findRequiredViewAsType(source, R.id.tv_last_day, "field 'tvLastDay'", TextView.class);
    target.tvDayDesc = Utils.findRequiredViewAsType(source, R.id.tv_day_desc, "field 'tvDayDesc'", TextView.class);
    target.tvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'tvLastHour'", TextView.class);
    target.tvLastMinite = Utils.findRequiredViewAsType(source, R.id.tv_last_minite, "field 'tvLastMinite'", TextView.class);
    target.tvLastSeconds = Utils.findRequiredViewAsType(source, R.id.tv_last_seconds, "field 'tvLastSeconds'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvSubscribeTips = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_tips, "field 'tvSubscribeTips'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAdvertDialog target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to its views, matching the fields assigned
    // in the constructor.
    target.tvHeader1 = null;
    target.vgHeader2 = null;
    target.tvAuthorName = null;
    target.ivAuthorAvatar = null;
    target.vgContent = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.vgEventType = null;
    target.ivEventType = null;
    target.tvEventType = null;
    target.vgProductGift = null;
    target.tvGiftDesc = null;
    target.vgLastTime = null;
    target.tvLastDesc = null;
    target.tvLastDay = null;
    target.tvDayDesc = null;
    target.tvLastHour = null;
    target.tvLastMinite = null;
    target.tvLastSeconds = null;
    target.tvPay = null;
    target.tvSubscribeTips = null;
    target.ivClose = null;
  }
}
