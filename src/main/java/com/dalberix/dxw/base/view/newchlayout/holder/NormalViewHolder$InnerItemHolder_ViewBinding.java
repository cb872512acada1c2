/*
 * Looks up the five child views of one right-hand table cell under the source view and assigns
 * them to the fields of an InnerItemHolder, each lookup throwing when the id is missing or the
 * view has another type; unbind clears them again.
 */
package com.dalberix.dxw.base.view.newchlayout.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.DxwViewDraw;

public class NormalViewHolder$InnerItemHolder_ViewBinding implements Unbinder {
  private NormalViewHolder.InnerItemHolder target;

  @UiThread
  public NormalViewHolder$InnerItemHolder_ViewBinding(NormalViewHolder.InnerItemHolder target, View source) {
    this.target = target;

    target.ivAvatra = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatra'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContentExtra = Utils.findRequiredViewAsType(source, R.id.tv_content_extra, "field 'tvContentExtra'", TextView.class);
    target.vDraw = Utils.findRequiredViewAsType(source, R.id.v_draw, "field 'vDraw'", DxwViewDraw.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalViewHolder.InnerItemHolder target = this.target;
    // Only one unbind is allowed per binding: the target reference is dropped just below, so a
    // second call lands here and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatra = null;
    target.tvContent = null;
    target.tvContentExtra = null;
    target.vDraw = null;
    target.ivIcon = null;
  }
}
