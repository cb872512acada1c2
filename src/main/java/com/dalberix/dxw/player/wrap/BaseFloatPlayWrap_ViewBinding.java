/*
 * Fills the float wrap's two view fields by looking up their ids in the inflated layout, and
 * clears them on unbind. ButterKnife.bind(target, floatView) creates this object, and a missing id
 * or wrong view type throws at that point.
 */
package com.dalberix.dxw.player.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BaseFloatPlayWrap_ViewBinding implements Unbinder {
  private BaseFloatPlayWrap target;

  @UiThread
  public BaseFloatPlayWrap_ViewBinding(BaseFloatPlayWrap target, View source) {
    this.target = target;

    // The target's fields are package-private, so this class must stay in the same package.
    target.vgVideoContainer = Utils.findRequiredViewAsType(source, R.id.vg_video_container, "field 'vgVideoContainer'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFloatPlayWrap target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgVideoContainer = null;
    target.ivClose = null;
  }
}
