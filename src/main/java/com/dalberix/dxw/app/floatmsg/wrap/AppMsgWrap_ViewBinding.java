/*
 * Links AppMsgWrap's annotated fields to views in the inflated layout and clears them again. The
 * constructor looks up each of the eight ids in the source view and casts the result to the
 * field's type. Utils.findRequiredViewAsType throws when a view is missing or has another type,
 * naming the field in its message. unbind nulls the same eight fields.
 */
package com.dalberix.dxw.app.floatmsg.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AppMsgWrap_ViewBinding implements Unbinder {
  private AppMsgWrap target;

  @UiThread
  public AppMsgWrap_ViewBinding(AppMsgWrap target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivTagV = Utils.findRequiredViewAsType(source, R.id.iv_tag_v, "field 'ivTagV'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMsgWrap target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivAvatar = null;
    target.ivTagV = null;
    target.tvCount = null;
    target.tvName = null;
    target.tvTips = null;
    target.tvRight = null;
    target.tvContent = null;
  }
}
