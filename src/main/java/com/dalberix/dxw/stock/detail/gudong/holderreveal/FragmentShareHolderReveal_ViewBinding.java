/*
 * Binds the page's views into a FragmentShareHolderReveal by id, wires the back button to onBack,
 * and clears the fields and the click listener on unbind.
 */
package com.dalberix.dxw.stock.detail.gudong.holderreveal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentShareHolderReveal_ViewBinding implements Unbinder {
  private FragmentShareHolderReveal target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public FragmentShareHolderReveal_ViewBinding(final FragmentShareHolderReveal target,
      View source) {
    // Each required lookup fails at once if the layout lacks the id or the view has another type,
    // so unbind can rely on every field having been set.
    this.target = target;

    View view;
    target.tvGudongName = Utils.findRequiredViewAsType(source, R.id.tv_gudong_name, "field 'tvGudongName'", TextView.class);
    target.tvGudongDesc = Utils.findRequiredViewAsType(source, R.id.tv_gudong_desc, "field 'tvGudongDesc'", TextView.class);
    target.tbFilterTime = Utils.findRequiredViewAsType(source, R.id.tb_filter_time, "field 'tbFilterTime'", TabLayout.class);
    target.tvHoldCount = Utils.findRequiredViewAsType(source, R.id.tv_hold_count, "field 'tvHoldCount'", TextView.class);
    target.gvHoldCount = Utils.findRequiredViewAsType(source, R.id.gv_hold_count, "field 'gvHoldCount'", GridView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tlFilterTab = Utils.findRequiredViewAsType(source, R.id.tl_filter_tab, "field 'tlFilterTab'", TabLayout.class);
    target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so onBack is
    // not run twice for one double tap.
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
    FragmentShareHolderReveal target = this.target;
    // Unbinding twice throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGudongName = null;
    target.tvGudongDesc = null;
    target.tbFilterTime = null;
    target.tvHoldCount = null;
    target.gvHoldCount = null;
    target.tvTips = null;
    target.tlFilterTab = null;
    target.vgFloatHeader = null;
    target.rvList = null;

    // Removing the listener releases the anonymous listener's reference to the fragment before the
    // view is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
