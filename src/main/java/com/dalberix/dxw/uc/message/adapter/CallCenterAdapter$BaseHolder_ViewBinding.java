/*
 * Connects the views of a call-center message row to the fields of its holder, and later detaches
 * them. The constructor looks up each view under the given root by resource id and stores it in
 * the matching holder field. unbind nulls those same fields so the holder no longer references the
 * row's views. A binding keeps its holder only until the first unbind, and a second unbind fails.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalberix.dxw.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CallCenterAdapter$BaseHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CallCenterAdapter.BaseHolder target;

  @UiThread
  public CallCenterAdapter$BaseHolder_ViewBinding(CallCenterAdapter.BaseHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, fails here with an error
    // that names the field in the quoted text, so the field is never left null.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'txtContent'", HtmlTextView.class);
    target.vgRef = Utils.findRequiredViewAsType(source, R.id.vg_ref, "field 'vgRef'", ViewGroup.class);
    target.tvRef = Utils.findRequiredViewAsType(source, R.id.tv_ref, "field 'tvRef'", HtmlTextView.class);
    target.ivRef = Utils.findRequiredViewAsType(source, R.id.iv_ref, "field 'ivRef'", RoundedImageView.class);
    target.ivRefPlay = Utils.findRequiredViewAsType(source, R.id.iv_ref_play, "field 'ivRefPlay'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content_call_center, "field 'imgContent'", ImageView.class);
    target.layoutImgContent = Utils.findRequiredViewAsType(source, R.id.layout_img_content_call_center, "field 'layoutImgContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallCenterAdapter.BaseHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvConfirm = null;
    target.ivHead = null;
    target.txtContent = null;
    target.vgRef = null;
    target.tvRef = null;
    target.ivRef = null;
    target.ivRefPlay = null;
    target.ivPlay = null;
    target.imgContent = null;
    target.layoutImgContent = null;
  }
}
