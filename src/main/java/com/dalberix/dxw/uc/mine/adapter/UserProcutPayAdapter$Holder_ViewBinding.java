/*
 * Connects a UserProcutPayAdapter.Holder to its row view: the constructor looks up the name,
 * price, expiry, pay and tips text views by id and stores them in the holder, and unbind sets
 * those five fields back to null.
 */
package com.dalberix.dxw.uc.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class UserProcutPayAdapter$Holder_ViewBinding implements Unbinder {
  private UserProcutPayAdapter.Holder target;

  @UiThread
  public UserProcutPayAdapter$Holder_ViewBinding(UserProcutPayAdapter.Holder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // Lookups run in this order and stop at the first id that is missing.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProcutPayAdapter.Holder target = this.target;
    // The first call clears target, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvExpire = null;
    target.tvPay = null;
    target.tvTips = null;
  }
}
