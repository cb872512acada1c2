/*
 * Attaches the views of a FragmentFullView to its fields and later detaches them. The constructor
 * looks up each view by id under the given root, casts it to the field's type and stores it in the
 * matching field. unbind sets the same fields back to null. A binding holds its target until
 * unbind, and a second unbind on the same binding throws.
 */
package com.dalberix.dxw.startmarket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FullViewActivity$FragmentFullView_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private FullViewActivity.FragmentFullView target;

  @UiThread
  public FullViewActivity$FragmentFullView_ViewBinding(FullViewActivity.FragmentFullView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source, so the layout must contain all
    // ten ids. The quoted field name only labels that error message.
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.blHeader = Utils.findRequiredViewAsType(source, R.id.bl_header, "field 'blHeader'", AppBarLayout.class);
    target.vgStockPop = Utils.findRequiredViewAsType(source, R.id.vg_stock_pop, "field 'vgStockPop'", ViewGroup.class);
    target.vgKLineContainerFull = Utils.findRequiredViewAsType(source, R.id.vg_kline_container_full, "field 'vgKLineContainerFull'", ViewGroup.class);
    target.vgBaopan = Utils.findRequiredViewAsType(source, R.id.vg_baopan, "field 'vgBaopan'", ViewGroup.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    target.vgBottom = Utils.findRequiredViewAsType(source, R.id.vg_bottom, "field 'vgBottom'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullViewActivity.FragmentFullView target = this.target;
    // A second unbind fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views, so any of these fields
    // read after unbind is null.
    target.vgTitle = null;
    target.ivBack = null;
    target.slParent = null;
    target.blHeader = null;
    target.vgStockPop = null;
    target.vgKLineContainerFull = null;
    target.vgBaopan = null;
    target.tbLayout = null;
    target.vpPaper = null;
    target.vgBottom = null;
  }
}
