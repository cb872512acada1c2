/*
 * Connects an AccountBindTipsAdapter.Holder to one row's views: the constructor finds tv_num and
 * tv_content in the source view and stores them on the holder, and unbind sets both back to null.
 */
package com.dalberix.dxw.account.account.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AccountBindTipsAdapter$Holder_ViewBinding implements Unbinder {
  private AccountBindTipsAdapter.Holder holder;

  @UiThread
  public AccountBindTipsAdapter$Holder_ViewBinding(AccountBindTipsAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used in that error message.
    holder.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindTipsAdapter.Holder holder = this.holder;
    // The holder field doubles as the bound flag, so a second unbind call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvNum = null;
    holder.tvContent = null;
  }
}
