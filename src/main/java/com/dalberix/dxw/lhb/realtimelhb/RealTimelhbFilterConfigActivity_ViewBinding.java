/*
 * Binds the title bar and filter RecyclerView fields of RealTimelhbFilterConfigActivity to the
 * views with matching ids. The one-argument constructor searches the activity window's decor view,
 * and the other searches a supplied root. Both lookups are required, so an absent or wrongly typed
 * view fails binding. unbind nulls both fields and the target, and throws IllegalStateException on
 * a second call.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class RealTimelhbFilterConfigActivity_ViewBinding implements Unbinder {
  private RealTimelhbFilterConfigActivity target;

  @UiThread
  public RealTimelhbFilterConfigActivity_ViewBinding(RealTimelhbFilterConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimelhbFilterConfigActivity_ViewBinding(RealTimelhbFilterConfigActivity target,
      View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBarLayout.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimelhbFilterConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.rvFilter = null;
  }
}
