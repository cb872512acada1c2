/*
 * Finds the seven header views that HeaderWrap uses (avatar, paid-tier group, title, expiry date,
 * join button, consult button and description) and stores them in its fields. ButterKnife.bind in
 * the HeaderWrap constructor reaches this class by name. unbind() nulls every field so the wrapper
 * no longer holds views, and calling it twice throws.
 */
package com.dalberix.dxw.community.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCommunityHome$HeaderWrap_ViewBinding implements Unbinder {
  private FragmentCommunityHome.HeaderWrap target;

  @UiThread
  public FragmentCommunityHome$HeaderWrap_ViewBinding(FragmentCommunityHome.HeaderWrap target,
      View source) {
    this.target = target;

    // Each lookup throws if layout_community_home_header lacks the id or the view has another
    // type, so a renamed id fails at bind time, not later.
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.vgPayStatusSuper = Utils.findRequiredViewAsType(source, R.id.vg_pay_status_super, "field 'vgPayStatusSuper'", ViewGroup.class);
    target.tvTitleSuper = Utils.findRequiredViewAsType(source, R.id.tv_title_super, "field 'tvTitleSuper'", TextView.class);
    target.tvExpiredDateSuper = Utils.findRequiredViewAsType(source, R.id.tv_expired_date_super, "field 'tvExpiredDateSuper'", TextView.class);
    target.tvJoinHeaderSuper = Utils.findRequiredViewAsType(source, R.id.tv_join_header_super, "field 'tvJoinHeaderSuper'", TextView.class);
    target.tvConsultStock = Utils.findRequiredViewAsType(source, R.id.tv_consult_stock, "field 'tvConsultStock'", TextView.class);
    target.tvCommunityDesc = Utils.findRequiredViewAsType(source, R.id.tv_community_desc, "field 'tvCommunityDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommunityHome.HeaderWrap target = this.target;
    // target is cleared before the fields, so a repeated call fails here rather than touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields must match the set assigned in the constructor; a field added there and
    // not here keeps its view alive.
    target.ivUserHeader = null;
    target.vgPayStatusSuper = null;
    target.tvTitleSuper = null;
    target.tvExpiredDateSuper = null;
    target.tvJoinHeaderSuper = null;
    target.tvConsultStock = null;
    target.tvCommunityDesc = null;
  }
}
