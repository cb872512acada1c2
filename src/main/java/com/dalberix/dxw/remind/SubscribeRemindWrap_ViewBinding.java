/*
 * Binds and releases SubscribeRemindWrap's five view fields. The constructor resolves each id in
 * the source view, using typed lookups for four fields and a plain View lookup for v_bottom. A
 * missing or mistyped view throws. unbind nulls the fields, and a second unbind throws
 * IllegalStateException.
 */
package com.dalberix.dxw.remind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.DxwViewFipper;

public class SubscribeRemindWrap_ViewBinding implements Unbinder {
  private SubscribeRemindWrap target;

  @UiThread
  public SubscribeRemindWrap_ViewBinding(SubscribeRemindWrap target, View source) {
    this.target = target;

    target.vfContent = Utils.findRequiredViewAsType(source, R.id.vf_content, "field 'vfContent'", DxwViewFipper.class);
    target.vgRemindTextParent = Utils.findRequiredViewAsType(source, R.id.vg_remind_text_parent, "field 'vgRemindTextParent'", ViewGroup.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // vBottom is declared as View, so the untyped lookup needs no type check.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeRemindWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches any repeated unbind.
    this.target = null;

    target.vfContent = null;
    target.vgRemindTextParent = null;
    target.tvRemind = null;
    target.ivClose = null;
    target.vBottom = null;
  }
}
