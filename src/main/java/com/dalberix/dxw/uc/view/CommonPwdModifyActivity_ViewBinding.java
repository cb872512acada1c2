/*
 * Connects each view field of CommonPwdModifyActivity to the view with the matching id under a
 * root view, and nulls those fields again on unbind. Butter Knife's findRequiredViewAsType throws
 * when an id is missing or the view has another type, and names the field in the message.
 */
package com.dalberix.dxw.uc.view;

import android.view.View;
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

public class CommonPwdModifyActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind. Setting it to null marks the binding as cleared.
   */
  private CommonPwdModifyActivity target;

  @UiThread
  public CommonPwdModifyActivity_ViewBinding(CommonPwdModifyActivity target) {
    // The decor view is the root of the whole window, so the lookups cover the full content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPwdModifyActivity_ViewBinding(CommonPwdModifyActivity target, View source) {
    this.target = target;

    // The class arguments must match the field types, e.g. btnGetCode is a TextView, not a Button.
    // Changing a field's type means changing its argument here too.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_type_tips, "field 'tvTypeTips'", TextView.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.edit_forget_mobile, "field 'edMobile'", EditText.class);
    target.ivMobileClear = Utils.findRequiredViewAsType(source, R.id.iv_mobile_clear, "field 'ivMobileClear'", ImageView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edit_forget_vcode, "field 'edCode'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edit_forget_password, "field 'edPassword'", EditText.class);
    target.ivPwdClear = Utils.findRequiredViewAsType(source, R.id.iv_pwd_clear, "field 'ivPwdClear'", ImageView.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_forget_get_vcode, "field 'btnGetCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_reset_pwd_submit, "field 'btnSubmit'", Button.class);
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    target.cbAgreen = Utils.findRequiredViewAsType(source, R.id.cb_agreen, "field 'cbAgreen'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPwdModifyActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor, so adding a binding needs a matching line in
    // both places.
    target.ivBack = null;
    target.tvType = null;
    target.tvTypeTips = null;
    target.edMobile = null;
    target.ivMobileClear = null;
    target.edCode = null;
    target.edPassword = null;
    target.ivPwdClear = null;
    target.btnGetCode = null;
    target.btnSubmit = null;
    target.tvLoginAgreement = null;
    target.cbAgreen = null;
  }
}
