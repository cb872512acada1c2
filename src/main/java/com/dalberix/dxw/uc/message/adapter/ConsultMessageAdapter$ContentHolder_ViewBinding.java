/*
 * Connects the eight view fields of a ConsultMessageAdapter.ContentHolder to the child views of
 * one inflated row, and disconnects them later. The constructor looks up each view by id in the
 * source view and stores it in the holder, cast to the field's type. unbind drops its own
 * reference to the holder first and then nulls every field, so the views can be released. A second
 * unbind call fails rather than silently repeating the work.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ConsultMessageAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ConsultMessageAdapter.ContentHolder target;

  @UiThread
  public ConsultMessageAdapter$ContentHolder_ViewBinding(ConsultMessageAdapter.ContentHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // vBottomLine is declared as a plain View, so it is looked up by id without any cast.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultMessageAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivAvatar = null;
    target.ivTag = null;
    target.tvMsgCount = null;
    target.tvContent = null;
    target.llTags = null;
    target.tvTime = null;
    target.vBottomLine = null;
  }
}
