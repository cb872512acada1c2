/*
 * Butter Knife binding that looks up lv_content in source as a ListView and assigns it to the
 * fragment's lvContent. unbind nulls that field and the target reference, and throws
 * IllegalStateException if it is called again.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentNorthHighFeatureStocks_ViewBinding implements Unbinder {
  private FragmentNorthHighFeatureStocks target;

  @UiThread
  public FragmentNorthHighFeatureStocks_ViewBinding(FragmentNorthHighFeatureStocks target,
      View source) {
    this.target = target;

    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNorthHighFeatureStocks target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContent = null;
  }
}
