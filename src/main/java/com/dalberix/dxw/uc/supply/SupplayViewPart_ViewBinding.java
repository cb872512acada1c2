/*
 * Looks up four views in a source view by id and assigns them to a SupplayViewPart's fields;
 * unbind clears those fields again.
 */
package com.dalberix.dxw.uc.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SupplayViewPart_ViewBinding implements Unbinder {
  private SupplayViewPart target;

  @UiThread
  public SupplayViewPart_ViewBinding(SupplayViewPart target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of another type, and the quoted field
    // name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplayViewPart target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etContent = null;
    target.gvList = null;
    target.tvOk = null;
  }
}
