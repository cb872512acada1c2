/*
 * Binds the five text views of a welfare row holder by id, and releases them on unbind. Each
 * lookup fails if its id is absent or the view is not a TextView, naming the field in the message.
 * unbind drops the references so the row views can be released with the holder.
 */
package com.dalberix.dxw.trade.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TradeWelfareAdapter$Holder_ViewBinding implements Unbinder {
  private TradeWelfareAdapter.Holder target;

  @UiThread
  public TradeWelfareAdapter$Holder_ViewBinding(TradeWelfareAdapter.Holder target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeWelfareAdapter.Holder target = this.target;
    // Throws on a second unbind, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvViewAll = null;
  }
}
