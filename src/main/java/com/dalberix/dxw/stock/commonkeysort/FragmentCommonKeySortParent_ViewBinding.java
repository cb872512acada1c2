/*
 * Binds the parent fragment's header group, content header group and parameter-setting text view
 * from a root view, and clears those fields again when unbind is called.
 */
package com.dalberix.dxw.stock.commonkeysort;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCommonKeySortParent_ViewBinding implements Unbinder {
  private FragmentCommonKeySortParent target;

  @UiThread
  public FragmentCommonKeySortParent_ViewBinding(FragmentCommonKeySortParent target, View source) {
    // The fragment is kept so unbind can reach its fields, and a null here marks the bindings as
    // already cleared.
    this.target = target;

    // Each lookup throws if the id is absent from source, and the quoted field name is used in the
    // error message.
    target.vgHeader = Utils.findRequiredViewAsType(source, R.id.vg_header, "field 'vgHeader'", ViewGroup.class);
    target.vgContentHeader = Utils.findRequiredViewAsType(source, R.id.vg_content_header, "field 'vgContentHeader'", ViewGroup.class);
    target.tvParamSet = Utils.findRequiredViewAsType(source, R.id.tv_param_set, "field 'tvParamSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommonKeySortParent target = this.target;
    // Unbinding is one-shot, so a second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgHeader = null;
    target.vgContentHeader = null;
    target.tvParamSet = null;
  }
}
