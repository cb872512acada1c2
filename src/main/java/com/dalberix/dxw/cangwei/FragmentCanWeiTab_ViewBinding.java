/*
 * Binds the fragment's result list and floating header container by id, and clears both in unbind.
 * Binding throws if either view is missing or has the wrong type.
 */
package com.dalberix.dxw.cangwei;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class FragmentCanWeiTab_ViewBinding implements Unbinder {
  private FragmentCanWeiTab target;

  @UiThread
  public FragmentCanWeiTab_ViewBinding(FragmentCanWeiTab target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields are cleared makes a repeated unbind throw instead of
    // running twice.
    FragmentCanWeiTab target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lvList = null;
    target.vgFloatHeader = null;
  }
}
