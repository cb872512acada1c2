/*
 * Fills the activity's six view fields by id from a view hierarchy and clears them on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.dalberix.dxw.stock.warn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DingpanAllActivity_ViewBinding implements Unbinder {
  private DingpanAllActivity target;

  @UiThread
  public DingpanAllActivity_ViewBinding(DingpanAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingpanAllActivity_ViewBinding(DingpanAllActivity target, View source) {
    // The target is kept so that unbind knows which activity's fields to clear.
    this.target = target;

    // Each lookup fails when the id is absent or the view is not of the given class, so the layout
    // must contain all six views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.lvWarnAll = Utils.findRequiredViewAsType(source, R.id.lv_warn_all, "field 'lvWarnAll'", ListView.class);
    target.vgBottomEdit = Utils.findRequiredViewAsType(source, R.id.vg_bottom_edit, "field 'vgBottomEdit'", ViewGroup.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.vgDelete = Utils.findRequiredViewAsType(source, R.id.vg_delete, "field 'vgDelete'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingpanAllActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvEdit = null;
    target.lvWarnAll = null;
    target.vgBottomEdit = null;
    target.cbSelectAll = null;
    target.vgDelete = null;
  }
}
