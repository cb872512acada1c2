/*
 * Sets LiveWatchGuestWrap's rvLiveGuest from the view with id rv_live_guest, and fails at
 * construction if that view is missing or is not a RecyclerView. unbind() clears the field and the
 * stored target. A second unbind() throws IllegalStateException.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LiveWatchGuestWrap_ViewBinding implements Unbinder {
  private LiveWatchGuestWrap target;

  @UiThread
  public LiveWatchGuestWrap_ViewBinding(LiveWatchGuestWrap target, View source) {
    this.target = target;

    target.rvLiveGuest = Utils.findRequiredViewAsType(source, R.id.rv_live_guest, "field 'rvLiveGuest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveWatchGuestWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLiveGuest = null;
  }
}
