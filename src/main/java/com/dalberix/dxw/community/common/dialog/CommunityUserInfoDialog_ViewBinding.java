/*
 * Connects the dialog's view fields to the views found in its layout and later releases them. The
 * two-argument constructor looks up each id under a given root and stores the view on the target.
 * The one-argument form uses the dialog window's decor view as that root. unbind() nulls every
 * field and works once per binding.
 */
package com.dalberix.dxw.community.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CommunityUserInfoDialog_ViewBinding implements Unbinder {
  private CommunityUserInfoDialog target;

  @UiThread
  public CommunityUserInfoDialog_ViewBinding(CommunityUserInfoDialog target) {
    // Searches the whole window hierarchy, so the ids must already be in the dialog's content when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityUserInfoDialog_ViewBinding(CommunityUserInfoDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type. A layout change therefore shows up at bind time rather than later as a null.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserLv = Utils.findRequiredViewAsType(source, R.id.tv_user_lv, "field 'tvUserLv'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info_1, "field 'tvInfo1'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tvDesc1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info_2, "field 'tvInfo2'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_2, "field 'tvDesc2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info_3, "field 'tvInfo3'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_3, "field 'tvDesc3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityUserInfoDialog target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserLv = null;
    target.ivClose = null;
    target.tvInfo1 = null;
    target.tvDesc1 = null;
    target.tvInfo2 = null;
    target.tvDesc2 = null;
    target.tvInfo3 = null;
    target.tvDesc3 = null;
  }
}
