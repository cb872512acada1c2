/*
 * Connects the seven manager header views of a FragmentFundManagerDetail.TopHeader to that
 * header's fields, looking each up by id in the inflated root and casting it, and later nulls them
 * all. TopHeader's constructor triggers this through ButterKnife.bind right after inflating its
 * layout, so the fields are set before bindData runs.
 */
package com.dalberix.dxw.fund.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FragmentFundManagerDetail$TopHeader_ViewBinding implements Unbinder {
  private FragmentFundManagerDetail.TopHeader target;

  @UiThread
  public FragmentFundManagerDetail$TopHeader_ViewBinding(FragmentFundManagerDetail.TopHeader target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // llInfos must be the project's ListLinearLayout, not a plain LinearLayout, because bindData
    // calls its adapter and event-listener setters.
    target.llInfos = Utils.findRequiredViewAsType(source, R.id.ll_infos, "field 'llInfos'", ListLinearLayout.class);
    target.ivPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'ivPower'", ImageView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ivArrowIntro = Utils.findRequiredViewAsType(source, R.id.iv_arrow_intro, "field 'ivArrowIntro'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFundManagerDetail.TopHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind hit the null check above and throw instead
    // of passing silently.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.llInfos = null;
    target.ivPower = null;
    target.tvPower = null;
    target.tvIntro = null;
    target.ivArrowIntro = null;
  }
}
