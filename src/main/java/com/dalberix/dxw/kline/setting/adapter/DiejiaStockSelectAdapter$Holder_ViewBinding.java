/*
 * Connects a DiejiaStockSelectAdapter.Holder's fields to the views in its row layout and later
 * disconnects them, following ButterKnife's Unbinder contract. The constructor looks up each view
 * by id, and the required lookups throw if a view is absent or of the wrong type.
 */
package com.dalberix.dxw.kline.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DiejiaStockSelectAdapter$Holder_ViewBinding implements Unbinder {
  private DiejiaStockSelectAdapter.Holder target;

  @UiThread
  public DiejiaStockSelectAdapter$Holder_ViewBinding(DiejiaStockSelectAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiejiaStockSelectAdapter.Holder target = this.target;
    // A second unbind() throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelect = null;
    target.vBottomLine = null;
  }
}
