/*
 * Finds the Holder's agreement checkbox and title text in the source view by id, and fails if
 * either is missing or has the wrong type. unbind clears both fields again.
 */
package com.dalberix.dxw.pay.tougu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TouguPayAgreementAdapter$Holder_ViewBinding implements Unbinder {
  private TouguPayAgreementAdapter.Holder holder;

  @UiThread
  public TouguPayAgreementAdapter$Holder_ViewBinding(TouguPayAgreementAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    holder.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouguPayAgreementAdapter.Holder holder = this.holder;
    // The holder reference is nulled on the first unbind, so a second call throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.cbAgreement = null;
    holder.tvAgreement = null;
  }
}
