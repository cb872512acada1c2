/*
 * Binds ListHeaderWrap's title text and sort row by id, and clears them in unbind. Both
 * ListHeaderWrap constructors use this binding, since each one calls ButterKnife.bind with the
 * view that holds these ids.
 */
package com.dalberix.dxw.cangwei;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FragmentCanWeiTab$ListHeaderWrap_ViewBinding implements Unbinder {
  private FragmentCanWeiTab.ListHeaderWrap target;

  @UiThread
  public FragmentCanWeiTab$ListHeaderWrap_ViewBinding(FragmentCanWeiTab.ListHeaderWrap target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSorts = Utils.findRequiredViewAsType(source, R.id.ll_sorts, "field 'llSorts'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. Nulling target first makes any later call throw.
    FragmentCanWeiTab.ListHeaderWrap target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.llSorts = null;
  }
}
