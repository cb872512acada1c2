/*
 * Fills the three text-view fields of a HexunAuthorizePopWrap from its inflated prompt view,
 * failing if an id is missing or has the wrong type. unbind nulls the fields again and can run
 * only once, because the first call drops the target.
 */
package com.dalberix.dxw.account.account.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HexunAuthorizePopWrap_ViewBinding implements Unbinder {
  private HexunAuthorizePopWrap target;

  @UiThread
  public HexunAuthorizePopWrap_ViewBinding(HexunAuthorizePopWrap target, View source) {
    this.target = target;

    // The field-name string is used only in the error thrown when lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HexunAuthorizePopWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvOk = null;
  }
}
