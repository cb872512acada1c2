/*
 * Binds the three views of a FragmentCommunityContent.BannerWrap from its inflated layout and
 * releases them again. The constructor looks up each view by resource ID and assigns it to the
 * wrapper's fields. unbind drops the stored wrapper before nulling those fields, so each binding
 * can be released only once.
 */
package com.dalberix.dxw.community.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCommunityContent$BannerWrap_ViewBinding implements Unbinder {
  private FragmentCommunityContent.BannerWrap target;

  @UiThread
  public FragmentCommunityContent$BannerWrap_ViewBinding(FragmentCommunityContent.BannerWrap target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the layout has no view with this ID or the view is of another
    // type.
    target.vgCommunityJoin = Utils.findRequiredViewAsType(source, R.id.vg_community_join, "field 'vgCommunityJoin'", ViewGroup.class);
    target.tvJoinDesc = Utils.findRequiredViewAsType(source, R.id.tv_join_desc, "field 'tvJoinDesc'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommunityContent.BannerWrap target = this.target;
    // A second unbind finds the target already cleared and throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgCommunityJoin = null;
    target.tvJoinDesc = null;
    target.tvJoin = null;
  }
}
