/*
 * Connects MarketViewPart's five view fields to views in an inflated layout and releases them
 * again. The constructor looks up each id under the source view and casts the result to the
 * field's type. unbind sets the fields to null so the part no longer holds the views, and it may
 * run only once.
 */
package com.dalberix.dxw.startmarket.guess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketViewPart_ViewBinding implements Unbinder {
  private MarketViewPart target;

  @UiThread
  public MarketViewPart_ViewBinding(MarketViewPart target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketViewPart target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.slParent = null;
    target.rvContent = null;
  }
}
