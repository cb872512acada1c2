/*
 * Binds a BanSummaryAdapter.Holder to its row view. The constructor finds the key and value
 * TextViews by id under source and stores them in the holder, and unbind sets both fields and the
 * holder reference to null.
 */
package com.dalberix.dxw.stock.eventindustry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RaiseLimitRevealWrap$BanSummaryAdapter$Holder_ViewBinding implements Unbinder {
  private RaiseLimitRevealWrap.BanSummaryAdapter.Holder target;

  @UiThread
  public RaiseLimitRevealWrap$BanSummaryAdapter$Holder_ViewBinding(
      RaiseLimitRevealWrap.BanSummaryAdapter.Holder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaiseLimitRevealWrap.BanSummaryAdapter.Holder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
