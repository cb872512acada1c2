/*
 * Binds the community fragment's layout views into fields of FragmentBaseCommunity with
 * ButterKnife, and clears them on unbind. Construction looks up all eight ids in source and
 * requires each view to exist and to have the given class; otherwise the lookup throws. unbind
 * clears its own reference first, so a second call throws rather than nulling the fields twice.
 */
package com.dalberix.dxw.community.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dalberix.dxw.R;

public class FragmentBaseCommunity_ViewBinding implements Unbinder {
  private FragmentBaseCommunity target;

  @UiThread
  public FragmentBaseCommunity_ViewBinding(FragmentBaseCommunity target, View source) {
    this.target = target;

    target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", FrameLayout.class);
    target.llHeaderParent = Utils.findRequiredViewAsType(source, R.id.ll_header_parent, "field 'llHeaderParent'", LinearLayout.class);
    target.blHeader = Utils.findRequiredViewAsType(source, R.id.bl_header, "field 'blHeader'", AppBarLayout.class);
    target.vgScrollOutPrent = Utils.findRequiredViewAsType(source, R.id.vg_scroll_out_parent, "field 'vgScrollOutPrent'", ViewGroup.class);
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    target.vgTabFloat = Utils.findRequiredViewAsType(source, R.id.vg_tab_float, "field 'vgTabFloat'", ViewGroup.class);
    target.vgBottomParent = Utils.findRequiredViewAsType(source, R.id.vg_bottom_parent, "field 'vgBottomParent'", ViewGroup.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBaseCommunity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds none of the bound views.
    target.vgParent = null;
    target.llHeaderParent = null;
    target.blHeader = null;
    target.vgScrollOutPrent = null;
    target.llTabs = null;
    target.vgTabFloat = null;
    target.vgBottomParent = null;
    target.vpContent = null;
  }
}
