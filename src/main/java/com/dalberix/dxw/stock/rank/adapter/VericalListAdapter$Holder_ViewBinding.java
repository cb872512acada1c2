/*
 * Fills the five view fields of a VericalListAdapter.Holder from the row layout and clears them
 * again. The constructor looks up every id at once, and unbind may run only once after it.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class VericalListAdapter$Holder_ViewBinding implements Unbinder {
  private VericalListAdapter.Holder holder;

  @UiThread
  public VericalListAdapter$Holder_ViewBinding(VericalListAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup throws, naming the quoted field, if source lacks the id or holds a view of
    // another class there, so a layout change fails at bind time.
    holder.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    holder.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    holder.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VericalListAdapter.Holder holder = this.holder;
    // A second unbind finds holder already null and throws, so bindings cannot be cleared twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvRank = null;
    holder.tvName = null;
    holder.ivChange = null;
    holder.tvChange = null;
    holder.tvPercent = null;
  }
}
