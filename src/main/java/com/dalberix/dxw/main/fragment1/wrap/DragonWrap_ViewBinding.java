/*
 * Finds the seven views a DragonWrap needs by id inside its root and stores them in its fields,
 * then clears the same seven fields on unbind(). Any missing id or wrong view type makes the
 * constructor throw, and a second unbind() throws because target is already null.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class DragonWrap_ViewBinding implements Unbinder {
  private DragonWrap target;

  @UiThread
  public DragonWrap_ViewBinding(DragonWrap target, View source) {
    this.target = target;

    target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", ViewGroup.class);
    // vTopSpace is a plain View, so it is looked up without a type check.
    target.vTopSpace = Utils.findRequiredView(source, R.id.v_top_space, "field 'vTopSpace'");
    target.llDragonTabs = Utils.findRequiredViewAsType(source, R.id.ll_dragon_tabs, "field 'llDragonTabs'", LinearLayout.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
    target.llDragonParent = Utils.findRequiredViewAsType(source, R.id.ll_dragon_parent, "field 'llDragonParent'", LinearLayout.class);
    target.llDragons = Utils.findRequiredViewAsType(source, R.id.ll_dragons, "field 'llDragons'", ListLinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DragonWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail at the check above.
    this.target = null;

    target.vgParent = null;
    target.vTopSpace = null;
    target.llDragonTabs = null;
    target.ivIndicator = null;
    target.llDragonParent = null;
    target.llDragons = null;
    target.tvBottom = null;
  }
}
