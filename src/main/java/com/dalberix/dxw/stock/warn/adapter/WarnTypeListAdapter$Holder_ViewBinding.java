/*
 * Connects the four view fields of WarnTypeListAdapter.Holder to their views by resource ID when
 * constructed. unbind clears them again and may run only once, since it drops the holder reference
 * on the first call.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class WarnTypeListAdapter$Holder_ViewBinding implements Unbinder {
  private WarnTypeListAdapter.Holder holder;

  @UiThread
  public WarnTypeListAdapter$Holder_ViewBinding(WarnTypeListAdapter.Holder holder, View view) {
    this.holder = holder;

    // findRequiredViewAsType throws IllegalStateException when the ID is missing or the view has
    // another class, so a layout lacking any of these IDs fails here.
    holder.vgWarnTitle = Utils.findRequiredViewAsType(view, R.id.vg_warn_title, "field 'vgWarnTitle'", ViewGroup.class);
    holder.tvWarnTitle = Utils.findRequiredViewAsType(view, R.id.tv_warn_title, "field 'tvWarnTitle'", TextView.class);
    holder.llWarnContent = Utils.findRequiredViewAsType(view, R.id.ll_warn_content, "field 'llWarnContent'", LinearLayout.class);
    holder.tvWarnDesc = Utils.findRequiredViewAsType(view, R.id.tv_warn_desc, "field 'tvWarnDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the reference before nulling the fields makes a repeated unbind throw instead of
    // running twice.
    WarnTypeListAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vgWarnTitle = null;
    holder.tvWarnTitle = null;
    holder.llWarnContent = null;
    holder.tvWarnDesc = null;
  }
}
