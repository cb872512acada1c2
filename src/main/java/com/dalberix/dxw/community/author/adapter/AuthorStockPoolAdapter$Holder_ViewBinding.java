/*
 * Connects the stock pool holder's title, subtitle, right text and grid fields to views found by
 * id in the source view. unbind sets all four back to null. Because the target is cleared first, a
 * second unbind throws IllegalStateException.
 */
package com.dalberix.dxw.community.author.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AuthorStockPoolAdapter$Holder_ViewBinding implements Unbinder {
  private AuthorStockPoolAdapter.Holder target;

  @UiThread
  public AuthorStockPoolAdapter$Holder_ViewBinding(AuthorStockPoolAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorStockPoolAdapter.Holder target = this.target;
    // This check is what stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvRight = null;
    target.gvList = null;
  }
}
