/*
 * Fills the four view fields of a HeaderWrap.LiveRemindWrap from its root view through
 * ButterKnife, and clears them again on unbind. Construction is marked for the UI thread.
 */
package com.dalberix.dxw.community.author.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HeaderWrap$LiveRemindWrap_ViewBinding implements Unbinder {
  private HeaderWrap.LiveRemindWrap target;

  @UiThread
  public HeaderWrap$LiveRemindWrap_ViewBinding(HeaderWrap.LiveRemindWrap target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so the
    // row layout must contain all four ids.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderWrap.LiveRemindWrap target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContent = null;
    target.ivIcon = null;
    target.ivTag = null;
    target.tvContent = null;
  }
}
