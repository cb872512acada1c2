/*
 * Finds the top space, title, link and grid views of a WonTreasureWrap by id and stores them on
 * the wrap; unbind clears those four fields. A missing id or a wrong view type fails at bind time.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class WonTreasureWrap_ViewBinding implements Unbinder {
  private WonTreasureWrap target;

  @UiThread
  public WonTreasureWrap_ViewBinding(WonTreasureWrap target, View source) {
    this.target = target;

    target.vTopSpace = Utils.findRequiredView(source, R.id.v_top_space, "field 'vTopSpace'");
    target.tvTreasrueTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTreasrueTitle'", TextView.class);
    target.tvTreasrueMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvTreasrueMore'", TextView.class);
    target.glTreasure = Utils.findRequiredViewAsType(source, R.id.gl_treasrue, "field 'glTreasure'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WonTreasureWrap target = this.target;
    // Bindings clear once; a second unbind throws, and root and activity are left untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopSpace = null;
    target.tvTreasrueTitle = null;
    target.tvTreasrueMore = null;
    target.glTreasure = null;
  }
}
