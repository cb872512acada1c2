/*
 * Looks up the six views of FragmentRankStockList by id in the source view, checks their types and
 * assigns them to its fields; a missing view fails the binding. The back view gets a debounced
 * listener that calls onBack. unbind nulls every field and detaches that listener. A second unbind
 * throws because the target is already gone.
 */
package com.dalberix.dxw.stock.rank;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentRankStockList_ViewBinding implements Unbinder {
  private FragmentRankStockList target;

  /**
   * Held only so unbind can remove the click listener it sets.
   */
  private View backView;

  @UiThread
  public FragmentRankStockList_ViewBinding(final FragmentRankStockList target, View source) {
    this.target = target;

    target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.vgHeaderBannerParent = Utils.findRequiredViewAsType(source, R.id.vg_header_banner_parent, "field 'vgHeaderBannerParent'", ViewGroup.class);
    target.vgBannerContainer = Utils.findRequiredViewAsType(source, R.id.vg_banner_container, "field 'vgBannerContainer'", ViewGroup.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener passes the tap to onBack, so rapid repeated taps do not each close
    // the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRankStockList target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeach = null;
    target.tvCustom = null;
    target.vgHeaderBannerParent = null;
    target.vgBannerContainer = null;
    target.tlTabs = null;
    target.vpPaper = null;

    // Detaching the listener stops later taps from reaching a fragment whose bindings are gone.
    backView.setOnClickListener(null);
    backView = null;
  }
}
