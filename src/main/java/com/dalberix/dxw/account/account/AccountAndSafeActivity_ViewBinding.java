/*
 * Connects the activity's view fields to their layout views by resource id and clears them again
 * when unbound. The constructor looks up each id under the given root, and a required view that is
 * missing or of the wrong type fails there with the field name in the message. unbind nulls every
 * field and drops the target, so it can run only once.
 */
package com.dalberix.dxw.account.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AccountAndSafeActivity_ViewBinding implements Unbinder {
  private AccountAndSafeActivity target;

  @UiThread
  public AccountAndSafeActivity_ViewBinding(AccountAndSafeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAndSafeActivity_ViewBinding(AccountAndSafeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.vgContent = Utils.findRequiredView(source, R.id.vg_content, "field 'vgContent'");
    target.tvMobileDesc = Utils.findRequiredViewAsType(source, R.id.tv_mobile_desc, "field 'tvMobileDesc'", TextView.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bind_mobile, "field 'tvBindMobile'", TextView.class);
    target.tvWeixinDesc = Utils.findRequiredViewAsType(source, R.id.tv_weixin_desc, "field 'tvWeixinDesc'", TextView.class);
    target.tvBindWeixin = Utils.findRequiredViewAsType(source, R.id.tv_bind_weixin, "field 'tvBindWeixin'", TextView.class);
    target.tvQQDesc = Utils.findRequiredViewAsType(source, R.id.tv_qq_desc, "field 'tvQQDesc'", TextView.class);
    target.tvBindQQ = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'tvBindQQ'", TextView.class);
    target.tvSetPwd = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd, "field 'tvSetPwd'", TextView.class);
    target.tvManagerDevice = Utils.findRequiredViewAsType(source, R.id.tv_manager_device, "field 'tvManagerDevice'", TextView.class);
    target.vgUnRegister = Utils.findRequiredViewAsType(source, R.id.vg_unRegister, "field 'vgUnRegister'", ViewGroup.class);
    target.vgExit = Utils.findRequiredViewAsType(source, R.id.vg_exit, "field 'vgExit'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAndSafeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.vgContent = null;
    target.tvMobileDesc = null;
    target.tvBindMobile = null;
    target.tvWeixinDesc = null;
    target.tvBindWeixin = null;
    target.tvQQDesc = null;
    target.tvBindQQ = null;
    target.tvSetPwd = null;
    target.tvManagerDevice = null;
    target.vgUnRegister = null;
    target.vgExit = null;
  }
}
