/*
 * Attaches the seven views of a stock content row to a FupanAdapter.ContentHolder, looking each up
 * by resource id in the inflated row, and detaches them again on unbind. The constructor fills the
 * holder's fields, and unbind nulls them all. ButterKnife's required lookup throws if an id is
 * absent from the layout, so the row layout must contain every id listed here.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * content item
 */public class FupanAdapter$ContentHolder_ViewBinding implements Unbinder {
  private FupanAdapter.ContentHolder target;

  @UiThread
  public FupanAdapter$ContentHolder_ViewBinding(FupanAdapter.ContentHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the requested class, so a
    // layout edit that changes a widget's type also fails here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvBan = Utils.findRequiredViewAsType(source, R.id.tv_ban, "field 'tvBan'", TextView.class);
    target.tvBkName = Utils.findRequiredViewAsType(source, R.id.tv_bk_name, "field 'tvBkName'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FupanAdapter.ContentHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPercent = null;
    target.tvBan = null;
    target.tvBkName = null;
    target.tvTop = null;
    target.vBottomLine = null;
    target.ivArrow = null;
  }
}
