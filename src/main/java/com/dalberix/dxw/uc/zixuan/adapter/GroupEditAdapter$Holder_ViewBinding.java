/*
 * Wires the five row views of a group-edit holder and releases them again. The constructor looks
 * up each view by id inside the row view and stores it in the matching holder field; ButterKnife's
 * lookup throws if a view is missing or has the wrong type. unbind clears the holder reference
 * first and then every field, so a second call throws.
 */
package com.dalberix.dxw.uc.zixuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class GroupEditAdapter$Holder_ViewBinding implements Unbinder {
  private GroupEditAdapter.Holder holder;

  @UiThread
  public GroupEditAdapter$Holder_ViewBinding(GroupEditAdapter.Holder holder, View view) {
    this.holder = holder;
    holder.ivDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.ivOpenState = Utils.findRequiredViewAsType(view, R.id.iv_open_state, "field 'ivOpenState'", ImageView.class);
    holder.ivEdit = Utils.findRequiredViewAsType(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    holder.ivDrag = Utils.findRequiredViewAsType(view, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupEditAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields so that the null check above catches any repeat
    // call.
    this.holder = null;

    holder.ivDelete = null;
    holder.tvName = null;
    holder.ivOpenState = null;
    holder.ivEdit = null;
    holder.ivDrag = null;
  }
}
