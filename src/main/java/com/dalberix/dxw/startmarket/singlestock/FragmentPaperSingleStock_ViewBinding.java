/*
 * Binds the three views FragmentPaperSingleStock declares with @BindView, by looking each one up
 * by id in the given root view, and clears them again on unbind.
 */
package com.dalberix.dxw.startmarket.singlestock;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentPaperSingleStock_ViewBinding implements Unbinder {
  private FragmentPaperSingleStock target;

  @UiThread
  public FragmentPaperSingleStock_ViewBinding(FragmentPaperSingleStock target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has the wrong view type, and the quoted
    // field name appears in that failure message.
    target.vgStockPop = Utils.findRequiredViewAsType(source, R.id.vg_stock_pop, "field 'vgStockPop'", ViewGroup.class);
    target.tbStockFilter = Utils.findRequiredViewAsType(source, R.id.tb_stock_filter, "field 'tbStockFilter'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPaperSingleStock target = this.target;
    // Unbinding works only once: a second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views after unbind.
    target.vgStockPop = null;
    target.tbStockFilter = null;
    target.vpPaper = null;
  }
}
