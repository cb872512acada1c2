/*
 * Looks up each of the grid Holder's five views in the inflated item view by id, checks each
 * against its expected type, and assigns it to the Holder's field. unbind later nulls those
 * fields. The binding keeps its target until unbind runs, which may happen once only: a second
 * call finds the target cleared and throws IllegalStateException.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class GridListAdapter$Holder_ViewBinding implements Unbinder {
  private GridListAdapter.Holder target;

  @UiThread
  public GridListAdapter$Holder_ViewBinding(GridListAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view there has another type. So the item layout must contain all five ids.
    target.ivTopTag = Utils.findRequiredViewAsType(source, R.id.iv_top_tag, "field 'ivTopTag'", ImageView.class);
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopTag = null;
    target.vgContent = null;
    target.tvName = null;
    target.tvPercent = null;
    target.tvText = null;
  }
}
