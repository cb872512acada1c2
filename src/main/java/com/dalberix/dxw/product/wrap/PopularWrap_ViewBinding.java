/*
 * Binds and releases PopularWrap's three view fields. The constructor looks up tv_title, tv_view
 * and ll_list in the source view and throws if one is missing or has the wrong type. unbind nulls
 * those fields.
 */
package com.dalberix.dxw.product.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class PopularWrap_ViewBinding implements Unbinder {
  private PopularWrap target;

  @UiThread
  public PopularWrap_ViewBinding(PopularWrap target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message raised when the view is missing
    // or mistyped.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularWrap target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvView = null;
    target.llList = null;
  }
}
