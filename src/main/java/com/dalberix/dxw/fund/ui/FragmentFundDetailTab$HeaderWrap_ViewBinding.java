/*
 * Connects the HeaderWrap fields to views found in the header layout and clears them again. The
 * constructor looks each view up by id and type, and unbind sets the fields back to null; unbind
 * works only once per binding.
 */
package com.dalberix.dxw.fund.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FragmentFundDetailTab$HeaderWrap_ViewBinding implements Unbinder {
  private FragmentFundDetailTab.HeaderWrap target;

  @UiThread
  public FragmentFundDetailTab$HeaderWrap_ViewBinding(FragmentFundDetailTab.HeaderWrap target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListLinearLayout.class);
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFundDetailTab.HeaderWrap target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llList = null;
    target.vgTitle = null;
    target.tvTitle = null;
    target.tvDate = null;
  }
}
