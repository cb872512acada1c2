/*
 * Looks up each of the activity's thirteen annotated views by id under a root view, checks its
 * type and stores it in the matching field, then nulls those fields again on unbind. The
 * one-argument constructor uses the window's decor view as the root, so it needs the content view
 * to be set already.
 */
package com.dalberix.dxw.uc.bindmobile;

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

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the binding as already cleared.
   */
  private BindMobileActivity target;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or has
    // another view type, so layout ids and field types must stay in step.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.tvBindTitle = Utils.findRequiredViewAsType(source, R.id.tv_bind_title, "field 'tvBindTitle'", TextView.class);
    target.tvBindTips = Utils.findRequiredViewAsType(source, R.id.tv_bind_tips, "field 'tvBindTips'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.ivMobileClear = Utils.findRequiredViewAsType(source, R.id.iv_mobile_clear, "field 'ivMobileClear'", ImageView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.vgAgreen = Utils.findRequiredViewAsType(source, R.id.vg_agreen, "field 'vgAgreen'", ViewGroup.class);
    target.cbAgreen = Utils.findRequiredViewAsType(source, R.id.cb_agreen, "field 'cbAgreen'", CheckBox.class);
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be freed even while the activity object is still
    // referenced.
    target.ivBack = null;
    target.tvSkip = null;
    target.tvBindTitle = null;
    target.tvBindTips = null;
    target.etMobile = null;
    target.ivMobileClear = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.btSubmit = null;
    target.vgAgreen = null;
    target.cbAgreen = null;
    target.tvLoginAgreement = null;
    target.tvCustom = null;
  }
}
