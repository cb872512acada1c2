/*
 * Extends the shared row binding with the four views that only right-hand rows have: the text
 * container and the refusal markers. Binding and unbinding chain to the base, so the shared fields
 * are handled in one place.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CallCenterAdapter$RightViewHolder_ViewBinding extends CallCenterAdapter$BaseHolder_ViewBinding {
  private CallCenterAdapter.RightViewHolder target;

  @UiThread
  public CallCenterAdapter$RightViewHolder_ViewBinding(CallCenterAdapter.RightViewHolder target,
      View source) {
    // The base binds the shared fields first, so they are all set before the right-hand ones are
    // looked up.
    super(target, source);

    this.target = target;

    target.vgTextContentParent = Utils.findRequiredViewAsType(source, R.id.vg_text_content_parent, "field 'vgTextContentParent'", ViewGroup.class);
    target.ivRefuseText = Utils.findRequiredViewAsType(source, R.id.iv_refuse_text, "field 'ivRefuseText'", ImageView.class);
    target.ivRefuseImg = Utils.findRequiredViewAsType(source, R.id.iv_refuse_img, "field 'ivRefuseImg'", ImageView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
  }

  @Override
  public void unbind() {
    CallCenterAdapter.RightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTextContentParent = null;
    target.ivRefuseText = null;
    target.ivRefuseImg = null;
    target.tvRefuse = null;

    // This binding clears its own fields first. The base then clears the shared fields and applies
    // its own repeated-call check.
    super.unbind();
  }
}
