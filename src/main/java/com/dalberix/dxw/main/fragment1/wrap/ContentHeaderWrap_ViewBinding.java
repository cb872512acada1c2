/*
 * Looks up six views by id inside a given root and stores them in the matching fields of a
 * ContentHeaderWrap, then clears those fields on unbind(). The constructor does every lookup at
 * once, so the root must hold all six ids with the right view types.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ContentHeaderWrap_ViewBinding implements Unbinder {
  private ContentHeaderWrap target;

  @UiThread
  public ContentHeaderWrap_ViewBinding(ContentHeaderWrap target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, with the quoted
    // field name in the message.
    target.vpCentertab = Utils.findRequiredViewAsType(source, R.id.vp_centertab, "field 'vpCentertab'", ViewPager.class);
    target.llCenterDot = Utils.findRequiredViewAsType(source, R.id.ll_centertab_dot, "field 'llCenterDot'", LinearLayout.class);
    target.ivVp = Utils.findRequiredViewAsType(source, R.id.iv_vp, "field 'ivVp'", ImageView.class);
    target.vgLunboParent = Utils.findRequiredViewAsType(source, R.id.vg_lunbo_parent, "field 'vgLunboParent'", ViewGroup.class);
    target.vgLive = Utils.findRequiredViewAsType(source, R.id.vg_live, "field 'vgLive'", ViewGroup.class);
    target.vgRemind = Utils.findRequiredViewAsType(source, R.id.vg_remind, "field 'vgRemind'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentHeaderWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail at the check above.
    this.target = null;

    target.vpCentertab = null;
    target.llCenterDot = null;
    target.ivVp = null;
    target.vgLunboParent = null;
    target.vgLive = null;
    target.vgRemind = null;
  }
}
