/*
 * Connects the three views of a StockDiagnosisAdapter.Holder to its row layout and later clears
 * them. The constructor looks up each id under the source view and casts it, throwing if any view
 * is absent. unbind nulls the holder's references and can succeed only once.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockDiagnosisAdapter$Holder_ViewBinding implements Unbinder {
  private StockDiagnosisAdapter.Holder target;

  @UiThread
  public StockDiagnosisAdapter$Holder_ViewBinding(StockDiagnosisAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pbScore = Utils.findRequiredViewAsType(source, R.id.pb_score, "field 'pbScore'", ProgressBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDiagnosisAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.pbScore = null;
    target.tvScore = null;
  }
}
