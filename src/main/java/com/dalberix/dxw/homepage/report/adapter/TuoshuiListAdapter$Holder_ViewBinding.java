/*
 * Wires the list item's views into a TuoshuiListAdapter.Holder and releases them again. The
 * constructor looks up each view by id in the inflated item and assigns it straight into the
 * holder's package-private fields. unbind sets the same seven fields to null so the holder no
 * longer keeps the views. The constructor must run before unbind, and unbind works only once.
 */
package com.dalberix.dxw.homepage.report.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TuoshuiListAdapter$Holder_ViewBinding implements Unbinder {
  private TuoshuiListAdapter.Holder holder;

  @UiThread
  public TuoshuiListAdapter$Holder_ViewBinding(TuoshuiListAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each required lookup fails at once if the layout lacks the id or the view has a different
    // type, so the layout and the field types must change together.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.glStocks = Utils.findRequiredViewAsType(source, R.id.gl_stocks, "field 'glStocks'", GridLayout.class);
    holder.vgLock = Utils.findRequiredViewAsType(source, R.id.vg_lock, "field 'vgLock'", ViewGroup.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    holder.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TuoshuiListAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the fields, so a second unbind hits the null check
    // above and throws instead of clearing again.
    this.holder = null;

    holder.tvTitle = null;
    holder.tvContent = null;
    holder.glStocks = null;
    holder.vgLock = null;
    holder.tvTime = null;
    holder.tvReadCount = null;
    holder.vBottomLine = null;
  }
}
