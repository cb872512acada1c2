/*
 * Binds the text view of one row in SettingMenuAdapter's popup option list, and nulls it on
 * unbind. The lookup throws if the row view has no txt TextView. A repeated unbind throws, since
 * target is cleared before the field.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SettingMenuAdapter$FilterPopListAdapter$Holder_ViewBinding implements Unbinder {
  private SettingMenuAdapter.FilterPopListAdapter.Holder target;

  @UiThread
  public SettingMenuAdapter$FilterPopListAdapter$Holder_ViewBinding(
      SettingMenuAdapter.FilterPopListAdapter.Holder target, View source) {
    this.target = target;

    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMenuAdapter.FilterPopListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
  }
}
