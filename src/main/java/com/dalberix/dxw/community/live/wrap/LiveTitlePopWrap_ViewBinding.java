/*
 * Binds the title and date text views of a LiveTitlePopWrap from an inflated popup layout and
 * clears them again on unbind().
 */
package com.dalberix.dxw.community.live.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LiveTitlePopWrap_ViewBinding implements Unbinder {
  private LiveTitlePopWrap target;

  @UiThread
  public LiveTitlePopWrap_ViewBinding(LiveTitlePopWrap target, View source) {
    this.target = target;

    // Both ids must exist in `source` as TextViews, or the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTitlePopWrap target = this.target;
    // A second unbind() throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
  }
}
