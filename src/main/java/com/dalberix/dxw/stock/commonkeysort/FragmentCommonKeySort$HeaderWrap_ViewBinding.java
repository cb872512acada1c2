/*
 * Looks up tl_bar in the inflated source view and stores it in HeaderWrap.titleBar; unbind clears
 * that field and the target reference.
 */
package com.dalberix.dxw.stock.commonkeysort;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class FragmentCommonKeySort$HeaderWrap_ViewBinding implements Unbinder {
  private FragmentCommonKeySort.HeaderWrap target;

  @UiThread
  public FragmentCommonKeySort$HeaderWrap_ViewBinding(FragmentCommonKeySort.HeaderWrap target,
      View source) {
    this.target = target;

    // Throws if tl_bar is absent from the source or is not a TitleBarLayout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tl_bar, "field 'titleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommonKeySort.HeaderWrap target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
