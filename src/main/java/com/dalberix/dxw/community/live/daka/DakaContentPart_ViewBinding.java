/*
 * Looks up the tab strip, the pager and the bottom container by id, assigns them to
 * DakaContentPart, and nulls them again on unbind.
 */
package com.dalberix.dxw.community.live.daka;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;

public class DakaContentPart_ViewBinding implements Unbinder {
  private DakaContentPart target;

  @UiThread
  public DakaContentPart_ViewBinding(DakaContentPart target, View source) {
    this.target = target;

    // All three views must exist in the root view passed to DakaContentPart; the quoted name is
    // used in the lookup's error message if one is missing.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.vgBottom = Utils.findRequiredViewAsType(source, R.id.vg_bottom, "field 'vgBottom'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DakaContentPart target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
    target.vgBottom = null;
  }
}
