/*
 * Finds tv_text for a PlayerSpeedHolder when constructed and clears that reference in unbind.
 */
package com.dalberix.dxw.player.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class PlayerSpeedHolder_ViewBinding implements Unbinder {
  private PlayerSpeedHolder target;

  @UiThread
  public PlayerSpeedHolder_ViewBinding(PlayerSpeedHolder target, View source) {
    this.target = target;

    // Throws if the layout has no TextView with the id tv_text.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerSpeedHolder target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
