/*
 * Binds EventCollectActivity's three annotated view fields. The one-argument constructor uses the
 * window's decor view as the search root, and each lookup requires the id to exist with the
 * expected type. unbind nulls those fields and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.dalberix.dxw.homepage.event;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class EventCollectActivity_ViewBinding implements Unbinder {
  private EventCollectActivity target;

  @UiThread
  public EventCollectActivity_ViewBinding(EventCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventCollectActivity_ViewBinding(EventCollectActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when a view is missing or has
    // the wrong type.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBarLayout.class);
    target.lvCollectEvents = Utils.findRequiredViewAsType(source, R.id.lv_collect_events, "field 'lvCollectEvents'", XListView.class);
    target.vgNoData = Utils.findRequiredViewAsType(source, R.id.vg_no_data, "field 'vgNoData'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.lvCollectEvents = null;
    target.vgNoData = null;
  }
}
