/*
 * Binds BaopanWrap's two view fields by looking up required views by id in the source view, and
 * unbinds by nulling them. A second unbind throws IllegalStateException because the target
 * reference is cleared first.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BaopanWrap_ViewBinding implements Unbinder {
  private BaopanWrap target;

  @UiThread
  public BaopanWrap_ViewBinding(BaopanWrap target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type.
    target.vfBaoPan = Utils.findRequiredViewAsType(source, R.id.vf_baopan, "field 'vfBaoPan'", ViewFlipper.class);
    target.tvWarnSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_warn_subscribe, "field 'tvWarnSubscribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaopanWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind hit the exception
    // above.
    this.target = null;

    target.vfBaoPan = null;
    target.tvWarnSubscribe = null;
  }
}
