/*
 * Sets the eleven @BindView fields of FragmentLhbNew from views found under a source view, and
 * clears them again on unbind. Each id is looked up once, in the constructor, through
 * Butterknife's Utils.
 */
package com.dalberix.dxw.lhb.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentLhbNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private FragmentLhbNew target;

  @UiThread
  public FragmentLhbNew_ViewBinding(FragmentLhbNew target, View source) {
    this.target = target;

    // Each lookup needs the id under source with the given type; the quoted text names the field
    // in the error raised when it is missing.
    target.gvTab = Utils.findRequiredViewAsType(source, R.id.gv_tab, "field 'gvTab'", GridView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.vgTop = Utils.findRequiredViewAsType(source, R.id.vg_top, "field 'vgTop'", ViewGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTotalKey = Utils.findRequiredViewAsType(source, R.id.tv_total_key, "field 'tvTotalKey'", TextView.class);
    target.tvTotalVal = Utils.findRequiredViewAsType(source, R.id.tv_total_val, "field 'tvTotalVal'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLhbNew target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.gvTab = null;
    target.tvTop = null;
    target.vgTop = null;
    target.tvDate = null;
    target.tvTotalKey = null;
    target.tvTotalVal = null;
    target.tvSearch = null;
    target.tvTeach = null;
    target.tvShare = null;
    target.tbLayout = null;
    target.vpPaper = null;
  }
}
