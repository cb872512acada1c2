/*
 * Binding class ButterKnife uses for BottomSubscribeWrap. The constructor finds the bar group,
 * which must exist, and the common and event groups, which may be absent. unbind clears all three
 * after refusing a repeated call.
 */
package com.dalberix.dxw.bigv.author.wrap;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BottomSubscribeWrap_ViewBinding implements Unbinder {
  private BottomSubscribeWrap target;

  @UiThread
  public BottomSubscribeWrap_ViewBinding(BottomSubscribeWrap target, View source) {
    this.target = target;

    target.vgBottomSusbcribe = Utils.findRequiredViewAsType(source, R.id.vg_bottom_subcribe, "field 'vgBottomSusbcribe'", ViewGroup.class);
    // Optional lookups return null instead of throwing when the id is missing, which is why
    // setData checks both fields.
    target.vgCommon = Utils.findOptionalViewAsType(source, R.id.vg_common, "field 'vgCommon'", ViewGroup.class);
    target.vgEvent = Utils.findOptionalViewAsType(source, R.id.vg_event, "field 'vgEvent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSubscribeWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgBottomSusbcribe = null;
    target.vgCommon = null;
    target.vgEvent = null;
  }
}
