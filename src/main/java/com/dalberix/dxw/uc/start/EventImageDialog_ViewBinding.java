/*
 * Assigns and clears the two bound image views of EventImageDialog. The two-argument constructor
 * looks both ids up under the given view and throws if either is missing or is not an ImageView.
 * unbind nulls them and throws if called a second time.
 */
package com.dalberix.dxw.uc.start;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class EventImageDialog_ViewBinding implements Unbinder {
  private EventImageDialog target;

  @UiThread
  public EventImageDialog_ViewBinding(EventImageDialog target) {
    // Uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventImageDialog_ViewBinding(EventImageDialog target, View source) {
    this.target = target;

    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvert = null;
    target.ivClose = null;
  }
}
