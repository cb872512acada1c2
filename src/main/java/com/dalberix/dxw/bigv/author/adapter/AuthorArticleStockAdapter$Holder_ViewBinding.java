/*
 * Binds the seven views of an article stock row onto an AuthorArticleStockAdapter.Holder: an info
 * container, name, code, status, a profit key/value pair and a nested ListLinearLayout. The
 * constructor fills the holder's fields from the row view, and unbind clears them; a binding can
 * be unbound only once.
 */
package com.dalberix.dxw.bigv.author.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class AuthorArticleStockAdapter$Holder_ViewBinding implements Unbinder {
  private AuthorArticleStockAdapter.Holder holder;

  @UiThread
  public AuthorArticleStockAdapter$Holder_ViewBinding(AuthorArticleStockAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // vg_info is looked up as a plain ViewGroup, so any container type in the layout satisfies the
    // check. A missing id fails with an exception naming the field.
    holder.vgInfo = Utils.findRequiredViewAsType(source, R.id.vg_info, "field 'vgInfo'", ViewGroup.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    holder.tvProfitKey = Utils.findRequiredViewAsType(source, R.id.tv_profit_key, "field 'tvProfitKey'", TextView.class);
    holder.tvProfitValue = Utils.findRequiredViewAsType(source, R.id.tv_profit_value, "field 'tvProfitValue'", TextView.class);
    // ll_list must be a ListLinearLayout, because the holder later gives it an adapter.
    holder.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.holder be nulled first, which marks the binding as cleared before
    // the fields are reset.
    AuthorArticleStockAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vgInfo = null;
    holder.tvName = null;
    holder.tvCode = null;
    holder.tvStatus = null;
    holder.tvProfitKey = null;
    holder.tvProfitValue = null;
    // Clearing llList drops the holder's reference to the nested list view, but not the nested
    // adapter the holder keeps.
    holder.llList = null;
  }
}
