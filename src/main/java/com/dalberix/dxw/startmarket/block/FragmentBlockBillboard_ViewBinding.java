/*
 * Looks up the fragment's tab bar, filter row, list layout and bottom container by id in the given
 * root view and assigns them to the fragment's fields; unbind sets them back to null so the
 * fragment stops holding the views.
 */
package com.dalberix.dxw.startmarket.block;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;

public class FragmentBlockBillboard_ViewBinding implements Unbinder {
  private FragmentBlockBillboard target;

  @UiThread
  public FragmentBlockBillboard_ViewBinding(FragmentBlockBillboard target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has a different type, so the layout
    // must contain all four ids with these view types.
    target.tlBlockFilter = Utils.findRequiredViewAsType(source, R.id.tl_block_filter, "field 'tlBlockFilter'", TabLayout.class);
    target.vgFilter = Utils.findRequiredViewAsType(source, R.id.vg_filter, "field 'vgFilter'", LinearLayout.class);
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayout.class);
    target.vgBottom = Utils.findRequiredViewAsType(source, R.id.vg_bottom, "field 'vgBottom'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBlockBillboard target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBlockFilter = null;
    target.vgFilter = null;
    target.chContent = null;
    target.vgBottom = null;
  }
}
