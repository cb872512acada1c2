/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires the back
 * button, then disconnects them on unbind. The constructor looks up each required view by id and
 * casts it to the field's type, then registers a debouncing click listener that calls onBack.
 * unbind nulls every bound field and removes that listener; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.dalberix.dxw.stock.rank;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class FragmentRankBangdanStockListNew_ViewBinding implements Unbinder {
  private FragmentRankBangdanStockListNew target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public FragmentRankBangdanStockListNew_ViewBinding(
      final FragmentRankBangdanStockListNew target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.vgHeaderBannerParent = Utils.findRequiredViewAsType(source, R.id.vg_header_banner_parent, "field 'vgHeaderBannerParent'", ViewGroup.class);
    target.vgBannerContainer = Utils.findRequiredViewAsType(source, R.id.vg_banner_container, "field 'vgBannerContainer'", ViewGroup.class);
    target.vgHeader = Utils.findRequiredViewAsType(source, R.id.vg_header, "field 'vgHeader'", ViewGroup.class);
    target.vgListFloat = Utils.findRequiredViewAsType(source, R.id.vg_list_float, "field 'vgListFloat'", FrameLayout.class);
    target.lvStocks = Utils.findRequiredViewAsType(source, R.id.lv_stocks, "field 'lvStocks'", XListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentRankBangdanStockListNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.tvTitle = null;
    target.tvTeach = null;
    target.tvCustom = null;
    target.vgHeaderBannerParent = null;
    target.vgBannerContainer = null;
    target.vgHeader = null;
    target.vgListFloat = null;
    target.lvStocks = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
