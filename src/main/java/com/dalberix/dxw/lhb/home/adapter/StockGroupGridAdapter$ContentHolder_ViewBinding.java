/*
 * Binds a StockGroupGridAdapter.ContentHolder to its item view: the constructor looks up tv_name,
 * iv_tag and tv_desc in the source view and casts each to its field's type, and unbind sets those
 * fields back to null so the holder no longer refers to the views.
 */
package com.dalberix.dxw.lhb.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockGroupGridAdapter$ContentHolder_ViewBinding implements Unbinder {
  private StockGroupGridAdapter.ContentHolder target;

  @UiThread
  public StockGroupGridAdapter$ContentHolder_ViewBinding(StockGroupGridAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockGroupGridAdapter.ContentHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivTag = null;
    target.tvDesc = null;
  }
}
