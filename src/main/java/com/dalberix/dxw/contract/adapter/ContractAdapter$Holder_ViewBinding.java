/*
 * Binds the five views of a contract row holder by id from the row's root view, failing on any
 * that is missing or of the wrong type, and later clears those fields again. The constructor does
 * the binding, and unbind may run only once, since a second call finds the target already nulled
 * and throws.
 */
package com.dalberix.dxw.contract.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class ContractAdapter$Holder_ViewBinding implements Unbinder {
  private ContractAdapter.Holder target;

  @UiThread
  public ContractAdapter$Holder_ViewBinding(ContractAdapter.Holder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.llAgreementList = Utils.findRequiredViewAsType(source, R.id.ll_agreement_list, "field 'llAgreementList'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind throw instead of nulling the
    // same holder twice.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvSign = null;
    target.llAgreementList = null;
  }
}
