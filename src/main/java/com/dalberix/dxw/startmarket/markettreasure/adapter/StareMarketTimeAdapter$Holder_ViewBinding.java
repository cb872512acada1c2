/*
 * Connects the five views of a StareMarketTimeAdapter.Holder: day header group, date, dashed line,
 * time and content text. Each is looked up by id and must exist with the given type. unbind clears
 * all five after checking that it has not already run.
 */
package com.dalberix.dxw.startmarket.markettreasure.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.text.DxwSpanTextView;
import com.dalberix.library.widget.DxwDashView;

public class StareMarketTimeAdapter$Holder_ViewBinding implements Unbinder {
  private StareMarketTimeAdapter.Holder target;

  @UiThread
  public StareMarketTimeAdapter$Holder_ViewBinding(StareMarketTimeAdapter.Holder target,
      View source) {
    this.target = target;

    target.vgHeader = Utils.findRequiredViewAsType(source, R.id.vg_header, "field 'vgHeader'", ViewGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.dvLine = Utils.findRequiredViewAsType(source, R.id.dv_line, "field 'dvLine'", DxwDashView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", DxwSpanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StareMarketTimeAdapter.Holder target = this.target;
    // Prevents a double unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgHeader = null;
    target.tvDate = null;
    target.dvLine = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
