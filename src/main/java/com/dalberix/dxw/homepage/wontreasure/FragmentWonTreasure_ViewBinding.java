/*
 * Wires the views of a FragmentWonTreasure layout into the fragment's fields and later releases
 * them. The constructor looks up each view by id inside the given root view and casts it to the
 * field's type. unbind drops every reference. It can run only once per binding, because it clears
 * the target first and a second call throws.
 */
package com.dalberix.dxw.homepage.wontreasure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TabCommon;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentWonTreasure_ViewBinding implements Unbinder {
  private FragmentWonTreasure target;

  @UiThread
  public FragmentWonTreasure_ViewBinding(FragmentWonTreasure target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must hold all seven views.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBarLayout.class);
    target.vgTab = Utils.findRequiredViewAsType(source, R.id.vg_tab, "field 'vgTab'", ViewGroup.class);
    target.tbLongbi = Utils.findRequiredViewAsType(source, R.id.tb_longbi, "field 'tbLongbi'", TabCommon.class);
    target.tbHubi = Utils.findRequiredViewAsType(source, R.id.tb_hubi, "field 'tbHubi'", TabCommon.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvViewHisory = Utils.findRequiredViewAsType(source, R.id.tv_view_history, "field 'tvViewHisory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWonTreasure target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of touching the fragment again.
    this.target = null;

    target.tbTitle = null;
    target.vgTab = null;
    target.tbLongbi = null;
    target.tbHubi = null;
    target.slParent = null;
    target.rvList = null;
    target.tvViewHisory = null;
  }
}
