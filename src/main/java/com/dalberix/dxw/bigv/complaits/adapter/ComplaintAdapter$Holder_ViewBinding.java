/*
 * Connects the eight view fields of a ComplaintAdapter.Holder to the views with matching ids
 * inside one row, and later clears them. The constructor looks up each view in source and casts
 * it. unbind drops its holder reference before nulling every field, so a second unbind call fails
 * instead of clearing twice.
 */
package com.dalberix.dxw.bigv.complaits.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ComplaintAdapter$Holder_ViewBinding implements Unbinder {
  private ComplaintAdapter.Holder holder;

  @UiThread
  public ComplaintAdapter$Holder_ViewBinding(ComplaintAdapter.Holder holder, View source) {
    this.holder = holder;

    // Throws if source has no view with this id or the view is of another type, naming the field
    // in the message.
    holder.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.vgResult = Utils.findRequiredViewAsType(source, R.id.vg_result, "field 'vgResult'", ViewGroup.class);
    holder.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    holder.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintAdapter.Holder holder = this.holder;
    if (holder == null) {
      // A binding object can be cleared only once.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vgTitle = null;
    holder.tvTitle = null;
    holder.tvTime = null;
    holder.tvStatus = null;
    holder.tvContent = null;
    holder.vgResult = null;
    holder.tvResult = null;
    holder.tvTips = null;
  }
}
