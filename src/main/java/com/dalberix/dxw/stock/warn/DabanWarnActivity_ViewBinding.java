/*
 * Fills the activity's two view fields by looking up their ids in a view hierarchy, and sets them
 * back to null on unbind.
 */
package com.dalberix.dxw.stock.warn;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DabanWarnActivity_ViewBinding implements Unbinder {
  private DabanWarnActivity target;

  @UiThread
  public DabanWarnActivity_ViewBinding(DabanWarnActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DabanWarnActivity_ViewBinding(DabanWarnActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvDabanSetting = Utils.findRequiredViewAsType(source, R.id.rv_daban_setting, "field 'rvDabanSetting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DabanWarnActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvDabanSetting = null;
  }
}
