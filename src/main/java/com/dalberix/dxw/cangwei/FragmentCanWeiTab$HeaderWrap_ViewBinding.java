/*
 * Binds HeaderWrap's four views by id: the recommend group, its title, the recommend grid and the
 * embedded list header view. unbind clears them again. Each lookup throws if its id is missing,
 * and the typed lookups also throw if the view has a different type. HeaderWrap's constructor
 * relies on vgListHeader being set here before it builds its ListHeaderWrap.
 */
package com.dalberix.dxw.cangwei;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCanWeiTab$HeaderWrap_ViewBinding implements Unbinder {
  private FragmentCanWeiTab.HeaderWrap target;

  @UiThread
  public FragmentCanWeiTab$HeaderWrap_ViewBinding(FragmentCanWeiTab.HeaderWrap target, View source) {
    this.target = target;

    target.vgRecommend = Utils.findRequiredViewAsType(source, R.id.vg_recommend, "field 'vgRecommend'", ViewGroup.class);
    target.tvRecommendTitile = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitile'", TextView.class);
    target.gvRecommend = Utils.findRequiredViewAsType(source, R.id.gv_recommend_list, "field 'gvRecommend'", GridView.class);
    target.vgListHeader = Utils.findRequiredView(source, R.id.vg_list_header, "field 'vgListHeader'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled before the fields are cleared.
    FragmentCanWeiTab.HeaderWrap target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vgRecommend = null;
    target.tvRecommendTitile = null;
    target.gvRecommend = null;
    target.vgListHeader = null;
  }
}
