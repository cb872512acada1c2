/*
 * Binds the views of FragmentCommunityAuthor. The constructor runs the parent binding first, then
 * looks up each of the eight fields by id in the source view. unbind nulls the same fields and
 * then runs the parent unbind.
 */
package com.dalberix.dxw.community.author;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.home.FragmentBaseCommunity_ViewBinding;

public class FragmentCommunityAuthor_ViewBinding extends FragmentBaseCommunity_ViewBinding {
  private FragmentCommunityAuthor target;

  @UiThread
  public FragmentCommunityAuthor_ViewBinding(FragmentCommunityAuthor target, View source) {
    super(target, source);

    this.target = target;

    // The string names the field for the error raised when the view with that id is missing from
    // the layout.
    target.vgTopTitle = Utils.findRequiredViewAsType(source, R.id.vg_top_title, "field 'vgTopTitle'", ViewGroup.class);
    target.vStatusBg = Utils.findRequiredView(source, R.id.v_status_bg, "field 'vStatusBg'");
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenter'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.vgTabParent = Utils.findRequiredViewAsType(source, R.id.vg_tab_parent, "field 'vgTabParent'", ViewGroup.class);
    target.vgTabContainer = Utils.findRequiredViewAsType(source, R.id.vg_tab_container, "field 'vgTabContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FragmentCommunityAuthor target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTopTitle = null;
    target.vStatusBg = null;
    target.vgTitle = null;
    target.ivBack = null;
    target.tvCenter = null;
    target.tvSetting = null;
    target.vgTabParent = null;
    target.vgTabContainer = null;

    super.unbind();
  }
}
