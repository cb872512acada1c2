/*
 * Binds views from a layout into the fields of RaiseLimitRevealWrap and clears them again, through
 * ButterKnife's Unbinder contract. The constructor looks up thirteen views by resource id under
 * the given source view and assigns each one to the matching field on the target. unbind nulls
 * those same thirteen fields. The constructor must run first, and unbind can succeed only once.
 */
package com.dalberix.dxw.stock.eventindustry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.library.widget.DxwViewDraw;

public class RaiseLimitRevealWrap_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Once unbind runs it is null, which is how a second
   * unbind call is detected.
   */
  private RaiseLimitRevealWrap target;

  @UiThread
  public RaiseLimitRevealWrap_ViewBinding(RaiseLimitRevealWrap target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent under source or
    // the view is of another class, and the message names the field. A layout that drops or
    // retypes one of these views therefore fails at binding time rather than at first use.
    target.tvRaiseTitle = Utils.findRequiredViewAsType(source, R.id.tv_raise_title, "field 'tvRaiseTitle'", TextView.class);
    target.vgRaise = Utils.findRequiredViewAsType(source, R.id.vg_raise, "field 'vgRaise'", ViewGroup.class);
    target.tvAnalysisContent = Utils.findRequiredViewAsType(source, R.id.tv_analysis_content, "field 'tvAnalysisContent'", TextView.class);
    target.tvAnalysisDesc = Utils.findRequiredViewAsType(source, R.id.tv_analysis_desc, "field 'tvAnalysisDesc'", TextView.class);
    // tvBanTime is typed as DxwViewDraw, not TextView, so the view at this id in the layout must
    // be that class.
    target.tvBanTime = Utils.findRequiredViewAsType(source, R.id.tv_ban_time, "field 'tvBanTime'", DxwViewDraw.class);
    // vIndicator is bound as a plain View, so no type check is made.
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
    target.vgDetailList = Utils.findRequiredViewAsType(source, R.id.vg_detail_list, "field 'vgDetailList'", ViewGroup.class);
    target.tvKaiBan = Utils.findRequiredViewAsType(source, R.id.tv_kai_ban, "field 'tvKaiBan'", TextView.class);
    target.tvFengBan = Utils.findRequiredViewAsType(source, R.id.tv_feng_ban, "field 'tvFengBan'", TextView.class);
    target.llBanList = Utils.findRequiredViewAsType(source, R.id.ll_ban_list, "field 'llBanList'", ListLinearLayout.class);
    target.vgSummary = Utils.findRequiredViewAsType(source, R.id.vg_summary, "field 'vgSummary'", ViewGroup.class);
    target.tvBanSummary = Utils.findRequiredViewAsType(source, R.id.tv_ban_summary, "field 'tvBanSummary'", TextView.class);
    target.llSummaryList = Utils.findRequiredViewAsType(source, R.id.ll_summary_list, "field 'llSummaryList'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaiseLimitRevealWrap target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only a local copy of the target is kept from here on, so this binding no longer references
    // it after unbind.
    this.target = null;

    // Any later access to these fields on the target sees null.
    target.tvRaiseTitle = null;
    target.vgRaise = null;
    target.tvAnalysisContent = null;
    target.tvAnalysisDesc = null;
    target.tvBanTime = null;
    target.vIndicator = null;
    target.vgDetailList = null;
    target.tvKaiBan = null;
    target.tvFengBan = null;
    target.llBanList = null;
    target.vgSummary = null;
    target.tvBanSummary = null;
    target.llSummaryList = null;
  }
}
