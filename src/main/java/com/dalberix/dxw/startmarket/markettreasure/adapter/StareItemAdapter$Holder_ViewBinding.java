/*
 * Connects a StareItemAdapter.Holder to the three views in its row layout. The constructor looks
 * up each view by id and stores it in the holder, failing if a required view is absent or has the
 * wrong type. unbind clears those fields again. ButterKnife.bind in the holder's constructor finds
 * this class by its name.
 */
package com.dalberix.dxw.startmarket.markettreasure.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.text.DxwSpanTextView;

public class StareItemAdapter$Holder_ViewBinding implements Unbinder {
  private StareItemAdapter.Holder target;

  @UiThread
  public StareItemAdapter$Holder_ViewBinding(StareItemAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", DxwSpanTextView.class);
    target.tvUnlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, "field 'tvUnlock'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StareItemAdapter.Holder target = this.target;
    // target is nulled on the first unbind, so a second call throws here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvUnlock = null;
    target.vBottomLine = null;
  }
}
