/*
 * Binds a FragmentFundList's title bar, back icon, title text and content layout from a root view,
 * and clears those fields again on unbind. The constructor must run on the UI thread before the
 * fragment uses the fields. unbind may run only once, since it drops the target and a second call
 * throws.
 */
package com.dalberix.dxw.fund.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class FragmentFundList_ViewBinding implements Unbinder {
  private FragmentFundList target;

  @UiThread
  public FragmentFundList_ViewBinding(FragmentFundList target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing from source, so all
    // four views must exist in the layout.
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewChLayoutWithDisclaimer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFundList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.chContent = null;
  }
}
