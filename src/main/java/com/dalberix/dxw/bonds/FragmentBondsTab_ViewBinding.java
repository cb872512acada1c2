/*
 * Binds the tab page's table layout field to the view with the matching id under the root, and
 * unbind nulls it again; a second unbind throws because the target is already cleared.
 */
package com.dalberix.dxw.bonds;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class FragmentBondsTab_ViewBinding implements Unbinder {
  private FragmentBondsTab target;

  @UiThread
  public FragmentBondsTab_ViewBinding(FragmentBondsTab target, View source) {
    this.target = target;

    // A missing view or one of another type fails at bind time instead of leaving a null field.
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewChLayoutWithDisclaimer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBondsTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chContent = null;
  }
}
