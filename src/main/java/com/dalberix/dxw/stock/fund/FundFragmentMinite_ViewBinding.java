/*
 * Binds the three popup views of FundFragmentMinite on top of the base minute-chart binding and
 * releases them again. The constructor lets the base binding attach its views first, then looks up
 * vgPop, tvTime and llPop by id. unbind clears these three fields and then hands over to the base
 * unbind.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.kline.ui.FragmentKLineMinite_ViewBinding;

public class FundFragmentMinite_ViewBinding extends FragmentKLineMinite_ViewBinding {
  private FundFragmentMinite target;

  @UiThread
  public FundFragmentMinite_ViewBinding(FundFragmentMinite target, View source) {
    super(target, source);

    this.target = target;

    target.vgPop = Utils.findRequiredViewAsType(source, R.id.vg_pop, "field 'vgPop'", ViewGroup.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", ListLinearLayout.class);
  }

  @Override
  public void unbind() {
    FundFragmentMinite target = this.target;
    // A second call throws here, before the base unbind could run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgPop = null;
    target.tvTime = null;
    target.llPop = null;

    super.unbind();
  }
}
