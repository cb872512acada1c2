/*
 * Binds LoginActivity's view fields to views in its layout, and clears them again in unbind. The
 * one-argument constructor uses the window's decor view as the root to search. The two-argument
 * constructor looks up each id through Butter Knife's Utils helpers, which fail when a view is
 * missing or has the wrong type and put the quoted field description in the error. unbind nulls
 * every field it assigned plus the stored target, and a second call throws IllegalStateException.
 * Construct it only after the layout has been set, because every lookup is required.
 */
package com.dalberix.dxw.uc.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching from the decor view covers the whole window, including the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each description string appears only in the error raised when that id is missing or has a
    // different view type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_title_back_login, "field 'imgBack'", ImageView.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edMobile'", EditText.class);
    target.ivMobileClear = Utils.findRequiredViewAsType(source, R.id.iv_mobile_clear, "field 'ivMobileClear'", ImageView.class);
    // Bound as a plain View with no cast, as are lineLoginPwd and lineLoginCode.
    target.lineLoginPhone = Utils.findRequiredView(source, R.id.line_login_phone, "field 'lineLoginPhone'");
    target.vgPwd = Utils.findRequiredViewAsType(source, R.id.vg_pwd, "field 'vgPwd'", ViewGroup.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edPassword'", EditText.class);
    target.ivPwdClear = Utils.findRequiredViewAsType(source, R.id.iv_pwd_clear, "field 'ivPwdClear'", ImageView.class);
    target.lineLoginPwd = Utils.findRequiredView(source, R.id.line_login_pwd, "field 'lineLoginPwd'");
    target.vgCode = Utils.findRequiredViewAsType(source, R.id.vg_code, "field 'vgCode'", ViewGroup.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.lineLoginCode = Utils.findRequiredView(source, R.id.line_login_code, "field 'lineLoginCode'");
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvPwdRetrieve = Utils.findRequiredViewAsType(source, R.id.text_forget_pwd, "field 'tvPwdRetrieve'", TextView.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_login_tips, "field 'tvLoginTips'", TextView.class);
    target.ivLoginWeixin = Utils.findRequiredViewAsType(source, R.id.iv_login_weixin, "field 'ivLoginWeixin'", ImageView.class);
    target.tvTipsWx = Utils.findRequiredViewAsType(source, R.id.tv_tips_wx, "field 'tvTipsWx'", TextView.class);
    target.ivLoginQq = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'ivLoginQq'", ImageView.class);
    target.tvTipsQq = Utils.findRequiredViewAsType(source, R.id.tv_tips_qq, "field 'tvTipsQq'", TextView.class);
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    target.cbAgreen = Utils.findRequiredViewAsType(source, R.id.cb_agreen, "field 'cbAgreen'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because this.target is set to null before the fields are cleared
    // through it.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, so the activity keeps no
    // references to these views after unbinding.
    target.imgBack = null;
    target.edMobile = null;
    target.ivMobileClear = null;
    target.lineLoginPhone = null;
    target.vgPwd = null;
    target.edPassword = null;
    target.ivPwdClear = null;
    target.lineLoginPwd = null;
    target.vgCode = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.lineLoginCode = null;
    target.btnLogin = null;
    target.tvPwdRetrieve = null;
    target.tvLoginType = null;
    target.tvLoginTips = null;
    target.ivLoginWeixin = null;
    target.tvTipsWx = null;
    target.ivLoginQq = null;
    target.tvTipsQq = null;
    target.tvLoginAgreement = null;
    target.cbAgreen = null;
  }
}
