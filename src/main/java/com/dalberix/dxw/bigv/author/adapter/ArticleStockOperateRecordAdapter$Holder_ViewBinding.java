/*
 * Binds the five text views of an operate-record row onto an
 * ArticleStockOperateRecordAdapter.Holder and releases them again. The constructor fills the
 * holder's fields from the row view, and unbind clears them; a binding can be unbound once only.
 */
package com.dalberix.dxw.bigv.author.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ArticleStockOperateRecordAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private ArticleStockOperateRecordAdapter.Holder holder;

  @UiThread
  public ArticleStockOperateRecordAdapter$Holder_ViewBinding(
      ArticleStockOperateRecordAdapter.Holder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row layout or the view is not a TextView.
    holder.tvLeftKey = Utils.findRequiredViewAsType(source, R.id.tv_left_key, "field 'tvLeftKey'", TextView.class);
    holder.tvLeftValue = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'tvLeftValue'", TextView.class);
    holder.tvLeftExtra = Utils.findRequiredViewAsType(source, R.id.tv_left_extra, "field 'tvLeftExtra'", TextView.class);
    holder.tvRightKey = Utils.findRequiredViewAsType(source, R.id.tv_right_key, "field 'tvRightKey'", TextView.class);
    holder.tvRightValue = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'tvRightValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleStockOperateRecordAdapter.Holder holder = this.holder;
    if (holder == null) {
      // A second unbind call fails here instead of silently nulling the fields again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Clearing the fields means the holder no longer holds references to the row's views.
    holder.tvLeftKey = null;
    holder.tvLeftValue = null;
    holder.tvLeftExtra = null;
    holder.tvRightKey = null;
    holder.tvRightValue = null;
  }
}
