/*
 * Finds the name and percent text views of a RelativePlateAdapter.Holder in a row view and stores
 * them in its fields, then sets those fields back to null in unbind. The constructor is meant for
 * the UI thread.
 */
package com.dalberix.dxw.community.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RelativePlateAdapter$Holder_ViewBinding implements Unbinder {
  private RelativePlateAdapter.Holder holder;

  @UiThread
  public RelativePlateAdapter$Holder_ViewBinding(RelativePlateAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativePlateAdapter.Holder holder = this.holder;
    // A null holder means unbind has already run, so a second call fails at once instead of doing
    // nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.tvPercent = null;
  }
}
