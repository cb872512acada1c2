/*
 * Fills the stock-search fields of an InputPartWrap from the views found by id under the given
 * root, and nulls them all on unbind. Each lookup throws if its id is missing or the view has
 * another type.
 */
package com.dalberix.dxw.simulatetrading.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BaseBuySellViewPart$InputPartWrap_ViewBinding implements Unbinder {
  private BaseBuySellViewPart.InputPartWrap target;

  @UiThread
  public BaseBuySellViewPart$InputPartWrap_ViewBinding(BaseBuySellViewPart.InputPartWrap target,
      View source) {
    this.target = target;

    target.vgInput = Utils.findRequiredViewAsType(source, R.id.vg_input, "field 'vgInput'", ViewGroup.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
    target.ivInputClear = Utils.findRequiredViewAsType(source, R.id.iv_input_clear, "field 'ivInputClear'", ImageView.class);
    target.vgInputResult = Utils.findRequiredViewAsType(source, R.id.vg_input_result, "field 'vgInputResult'", ViewGroup.class);
    target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tvStockCode'", TextView.class);
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is cleared first, so a second unbind finds null and throws instead of
    // clearing again.
    BaseBuySellViewPart.InputPartWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgInput = null;
    target.etStock = null;
    target.ivInputClear = null;
    target.vgInputResult = null;
    target.tvStockCode = null;
    target.tvStockName = null;
  }
}
