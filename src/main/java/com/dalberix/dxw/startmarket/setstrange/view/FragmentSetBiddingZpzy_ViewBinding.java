/*
 * Looks up the fragment's float image by id and assigns it to ivFloat; unbind clears that field
 * and the stored target.
 */
package com.dalberix.dxw.startmarket.setstrange.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentSetBiddingZpzy_ViewBinding implements Unbinder {
  private FragmentSetBiddingZpzy target;

  @UiThread
  public FragmentSetBiddingZpzy_ViewBinding(FragmentSetBiddingZpzy target, View source) {
    this.target = target;

    target.ivFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'ivFloat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSetBiddingZpzy target = this.target;
    // A second unbind finds the target already null and throws, so unbind must be called only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFloat = null;
  }
}
