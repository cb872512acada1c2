/*
 * Looks up the two trade-authority TextViews of UserBaseInfoActivity by id and assigns them, then
 * clears them on unbind. The one-argument constructor searches the activity's decor view, and a
 * missing or mistyped view fails with the quoted field name.
 */
package com.dalberix.dxw.uc.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class UserBaseInfoActivity_ViewBinding implements Unbinder {
  private UserBaseInfoActivity target;

  @UiThread
  public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target, View source) {
    this.target = target;

    target.tvTradeAuthority = Utils.findRequiredViewAsType(source, R.id.tv_trade_authority, "field 'tvTradeAuthority'", TextView.class);
    target.tvTradeKechuang = Utils.findRequiredViewAsType(source, R.id.tv_trade_kechuang, "field 'tvTradeKechuang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBaseInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTradeAuthority = null;
    target.tvTradeKechuang = null;
  }
}
