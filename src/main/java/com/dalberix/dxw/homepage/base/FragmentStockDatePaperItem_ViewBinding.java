/*
 * Looks up the fragment's stock list and floating image by id in the given root view and assigns
 * them to the target's fields. The lookup fails if either view is missing or of another type.
 * unbind clears them and the target, and a second call throws.
 */
package com.dalberix.dxw.homepage.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class FragmentStockDatePaperItem_ViewBinding implements Unbinder {
  private FragmentStockDatePaperItem target;

  @UiThread
  public FragmentStockDatePaperItem_ViewBinding(FragmentStockDatePaperItem target, View source) {
    this.target = target;

    target.lvStockContent = Utils.findRequiredViewAsType(source, R.id.lv_stock_content, "field 'lvStockContent'", XListView.class);
    target.ivFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'ivFloat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStockDatePaperItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above instead of clearing
    // fields twice.
    this.target = null;

    target.lvStockContent = null;
    target.ivFloat = null;
  }
}
