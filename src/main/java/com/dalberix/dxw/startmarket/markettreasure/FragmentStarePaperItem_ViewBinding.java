/*
 * Binds FragmentStarePaperItem's date label, filter label and XListView by id under the given
 * root, throwing an exception naming the field if any is missing or of the wrong type. unbind
 * clears those three fields and throws IllegalStateException if called again after the bindings
 * were cleared.
 */
package com.dalberix.dxw.startmarket.markettreasure;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class FragmentStarePaperItem_ViewBinding implements Unbinder {
  private FragmentStarePaperItem target;

  @UiThread
  public FragmentStarePaperItem_ViewBinding(FragmentStarePaperItem target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStarePaperItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvFilter = null;
    target.lvContent = null;
  }
}
