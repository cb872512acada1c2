/*
 * Fills the three text fields of a summary-item Holder from its row view and sets them back to
 * null on unbind, which may run only once per binding.
 */
package com.dalberix.dxw.fund.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentFundDetailTab$Holder_ViewBinding implements Unbinder {
  private FragmentFundDetailTab.Holder target;

  @UiThread
  public FragmentFundDetailTab$Holder_ViewBinding(FragmentFundDetailTab.Holder target, View source) {
    this.target = target;

    // All three ids must exist in the row layout, or construction throws.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFundDetailTab.Holder target = this.target;
    // The target is cleared first, so any later unbind throws instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.tvDesc = null;
  }
}
