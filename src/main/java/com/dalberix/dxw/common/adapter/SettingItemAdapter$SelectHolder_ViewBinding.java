/*
 * Binds a SettingItemAdapter.SelectHolder with Butter Knife. The name text, the option container
 * and the option text are each looked up by id in the row view and stored in the holder. unbind()
 * sets all three to null and throws if the binding was already cleared.
 */
package com.dalberix.dxw.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SettingItemAdapter$SelectHolder_ViewBinding implements Unbinder {
  private SettingItemAdapter.SelectHolder target;

  @UiThread
  public SettingItemAdapter$SelectHolder_ViewBinding(SettingItemAdapter.SelectHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vgOptioin = Utils.findRequiredViewAsType(source, R.id.vg_option, "field 'vgOptioin'", ViewGroup.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingItemAdapter.SelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vgOptioin = null;
    target.tvOption = null;
  }
}
